// Stand-in for Forge's TextureStitchEvent (Minecraft Forge 1.7.10), which is not served.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.renderer.texture.TextureMap;

public class TextureStitchEvent extends Event {

    public final TextureMap map;

    public TextureStitchEvent(TextureMap map) {
        this.map = map;
    }

    /** Posted before the map stitches: icons registered now are part of the atlas. */
    public static class Pre extends TextureStitchEvent {

        public Pre(TextureMap map) {
            super(map);
        }
    }
}
