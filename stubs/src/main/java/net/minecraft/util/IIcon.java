// Stand-in for Minecraft 1.7.10's IIcon (Minecraft is not to be had here): a sprite in a texture
// atlas.
package net.minecraft.util;

public interface IIcon {
}
