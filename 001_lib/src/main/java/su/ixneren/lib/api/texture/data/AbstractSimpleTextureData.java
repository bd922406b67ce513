package su.ixneren.lib.api.texture.data;

import java.io.IOException;

import lombok.Data;

import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.data.TextureMetadataSection;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.MetaLib;

/**
 * Base for texture data whose blur and clamp flags come from the texture's "texture" metadata
 * section. Lombok generates the accessors.
 */
@Data
public abstract class AbstractSimpleTextureData implements TextureData {

    boolean blur;
    boolean clam;

    @Override
    public void loadMetaData(IResourceManager resourceManager, ResourceLocation textureLocation) {
        try {

            IResource resource = resourceManager.getResource(textureLocation);

            // When there is no metadata, or reading it fails, the flags keep their previous
            // values. Failures are logged, not thrown.
            if (resource.hasMetadata()) {
                TextureMetadataSection textureMetaData = (TextureMetadataSection) resource.getMetadata("texture");
                if (textureMetaData != null) {
                    this.setBlur(textureMetaData.getTextureBlur());
                    this.setClam(textureMetaData.getTextureClamp());
                }
            }
        } catch (IOException | RuntimeException exception) {
            MetaLib.logger.warn("Failed reading metadata of: " + resourceManager, exception);
        }
    }

}
