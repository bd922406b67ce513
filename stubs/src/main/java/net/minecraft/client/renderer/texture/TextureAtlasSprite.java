// Stand-in for Minecraft 1.7.10's TextureAtlasSprite (Minecraft is not to be had here): one icon of a
// TextureMap, placed by the map's stitching.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {

    private final String iconName;
    private float minU;
    private float maxU;
    private float minV;
    private float maxV;

    protected TextureAtlasSprite(String iconName) {
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    /** Places the sprite at x, y (in pixels) with the given size on an atlas of atlasWidth x atlasHeight. */
    void initSprite(int atlasWidth, int atlasHeight, int x, int y, int width, int height) {
        minU = (float) x / atlasWidth;
        maxU = (float) (x + width) / atlasWidth;
        minV = (float) y / atlasHeight;
        maxV = (float) (y + height) / atlasHeight;
    }

    @Override
    public float getMinU() {
        return minU;
    }

    @Override
    public float getMaxU() {
        return maxU;
    }

    @Override
    public float getMinV() {
        return minV;
    }

    @Override
    public float getMaxV() {
        return maxV;
    }
}
