/*
 * Contract for texture data: read the image from a stream, read the resource metadata, then upload
 * both to a given OpenGL texture id.
 */
package su.ixneren.lib.api.texture.data;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public interface TextureData {

    void loadTextureData(InputStream inputStream) throws IOException;
    void loadTextureToOpenGL(int id);
    void loadMetaData(IResourceManager resourceManager, ResourceLocation textureLocation);

}
