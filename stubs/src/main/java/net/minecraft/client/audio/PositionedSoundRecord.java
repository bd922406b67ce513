// Stand-in for Minecraft 1.7.10's PositionedSoundRecord (Minecraft is not to be had here): a sound
// by location, volume and pitch.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {

    private final ResourceLocation location;
    private final float volume;
    private final float pitch;

    public PositionedSoundRecord(ResourceLocation location, float volume, float pitch) {
        this.location = location;
        this.volume = volume;
        this.pitch = pitch;
    }

    /**
     * A sound not bound to a place, as the menus play it: volume 0.25 at the given pitch.
     */
    public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch) {
        return new PositionedSoundRecord(location, 0.25F, pitch);
    }

    @Override
    public ResourceLocation getPositionedSoundLocation() {
        return location;
    }
}
