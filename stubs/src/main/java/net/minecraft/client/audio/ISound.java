// Stand-in for Minecraft 1.7.10's ISound (Minecraft is not to be had here).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound {

    ResourceLocation getPositionedSoundLocation();
}
