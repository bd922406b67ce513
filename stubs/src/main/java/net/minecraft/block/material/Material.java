// Stand-in for Minecraft 1.7.10's Material (Minecraft is not to be had here).
package net.minecraft.block.material;

public class Material {

    public static final Material ground = new Material();
    public static final Material rock = new Material();
}
