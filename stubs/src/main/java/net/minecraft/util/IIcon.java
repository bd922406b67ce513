// Stand-in for Minecraft 1.7.10's IIcon (Minecraft is not to be had here): a sprite's place in its atlas.
package net.minecraft.util;

public interface IIcon {

    float getMinU();

    float getMaxU();

    float getMinV();

    float getMaxV();
}
