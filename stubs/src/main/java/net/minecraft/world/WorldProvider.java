// Stand-in for Minecraft 1.7.10's WorldProvider (Minecraft is not to be had here).
package net.minecraft.world;

public class WorldProvider {

    public int dimensionId;
}
