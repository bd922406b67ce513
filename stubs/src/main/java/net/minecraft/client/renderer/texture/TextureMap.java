// Stand-in for Minecraft 1.7.10's TextureMap (Minecraft is not to be had here): the block and item
// atlases.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureMap {

    public static final ResourceLocation locationItemsTexture = new ResourceLocation("textures/atlas/items.png");
}
