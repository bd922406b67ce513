// Stand-in for Minecraft 1.7.10's TextureManager (Minecraft is not to be had here): textures by
// location, loaded on first bind or on loadTexture; one that fails to load is the missing texture.
// Without a window (no OpenGL) textures are only registered, and loaded once a window opens.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TextureManager {

    private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<>();
    private final Map<ITextureObject, Boolean> uploaded = new HashMap<>();
    private final IResourceManager resourceManager;

    public TextureManager(IResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void bindTexture(ResourceLocation location) {
        ITextureObject texture = mapTextureObjects.get(location);
        if (texture == null) {
            texture = new SimpleTexture(location);
            loadTexture(location, texture);
        }
        texture = upload(location, texture);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getGlTextureId());
    }

    /**
     * Registers the texture and loads it when a window is open. Returns false when it did not load
     * and the missing texture stands for it.
     */
    public boolean loadTexture(ResourceLocation location, ITextureObject texture) {
        mapTextureObjects.put(location, texture);
        if (!Minecraft.getMinecraft().isDisplayCreated()) {
            return true;
        }
        return upload(location, texture) == texture;
    }

    public ITextureObject getTexture(ResourceLocation location) {
        return mapTextureObjects.get(location);
    }

    private ITextureObject upload(ResourceLocation location, ITextureObject texture) {
        if (uploaded.containsKey(texture)) {
            return uploaded.get(texture) ? texture : TextureUtil.missingTexture;
        }
        try {
            texture.loadTexture(resourceManager);
            uploaded.put(texture, true);
            return texture;
        } catch (IOException | RuntimeException e) {
            uploaded.put(texture, false);
            if (texture != TextureUtil.missingTexture) {
                upload(location, TextureUtil.missingTexture);
            }
            return TextureUtil.missingTexture;
        }
    }
}
