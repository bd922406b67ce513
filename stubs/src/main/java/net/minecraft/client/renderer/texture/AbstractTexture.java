// Stand-in for Minecraft 1.7.10's AbstractTexture (Minecraft is not to be had here): holds the
// OpenGL name, made on first use.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements ITextureObject {

    public int glTextureId = -1;

    @Override
    public int getGlTextureId() {
        if (glTextureId == -1) {
            glTextureId = TextureUtil.glGenTextures();
        }
        return glTextureId;
    }

    public void deleteGlTexture() {
        if (glTextureId != -1) {
            TextureUtil.deleteTexture(glTextureId);
            glTextureId = -1;
        }
    }
}
