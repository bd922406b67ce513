// Stand-in for Minecraft 1.7.10's IMetadataSection (Minecraft is not to be had here): one section of a .mcmeta file.
package net.minecraft.client.resources.data;

public interface IMetadataSection {
}
