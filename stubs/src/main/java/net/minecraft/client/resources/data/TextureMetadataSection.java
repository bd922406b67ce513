// Stand-in for Minecraft 1.7.10's TextureMetadataSection (Minecraft is not to be had here): the "texture"
// section of a .mcmeta file.
package net.minecraft.client.resources.data;

public class TextureMetadataSection implements IMetadataSection {

    private final boolean textureBlur;
    private final boolean textureClamp;

    public TextureMetadataSection(boolean textureBlur, boolean textureClamp) {
        this.textureBlur = textureBlur;
        this.textureClamp = textureClamp;
    }

    public boolean getTextureBlur() {
        return textureBlur;
    }

    public boolean getTextureClamp() {
        return textureClamp;
    }
}
