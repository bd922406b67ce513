// Stand-in for Minecraft 1.7.10's TextureMap (Minecraft is not to be had here): an atlas of icons read from
// <domain>:<basePath>/<name>.png. Loading it posts TextureStitchEvent.Pre, then stitches the icons registered
// so far side by side in one row and uploads the atlas; an icon whose image is missing gets the missing texture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

public class TextureMap extends AbstractTexture {

    private final String basePath;
    private final Map<String, TextureAtlasSprite> mapRegisteredSprites = new LinkedHashMap<>();

    /** The stand-in stitches every atlas alike: the texture type and skipFirst change nothing here. */
    public TextureMap(int textureType, String basePath, boolean skipFirst) {
        this.basePath = basePath;
    }

    public IIcon registerIcon(String iconName) {
        TextureAtlasSprite sprite = mapRegisteredSprites.get(iconName);
        if (sprite == null) {
            sprite = new TextureAtlasSprite(iconName);
            mapRegisteredSprites.put(iconName, sprite);
        }
        return sprite;
    }

    @Override
    public void loadTexture(IResourceManager resourceManager) {
        mapRegisteredSprites.clear();
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(this));

        List<BufferedImage> images = new ArrayList<>();
        int width = 0;
        int height = 1;
        for (TextureAtlasSprite sprite : mapRegisteredSprites.values()) {
            BufferedImage image = readIcon(resourceManager, sprite.getIconName());
            images.add(image);
            width += image.getWidth();
            height = Math.max(height, image.getHeight());
        }
        BufferedImage atlas = new BufferedImage(Math.max(width, 1), height, BufferedImage.TYPE_INT_ARGB);
        int x = 0;
        int index = 0;
        for (TextureAtlasSprite sprite : mapRegisteredSprites.values()) {
            BufferedImage image = images.get(index++);
            atlas.getGraphics().drawImage(image, x, 0, null);
            sprite.initSprite(atlas.getWidth(), atlas.getHeight(), x, 0, image.getWidth(), image.getHeight());
            x += image.getWidth();
        }
        TextureUtil.uploadTextureImageAllocate(getGlTextureId(), atlas, false, false);
    }

    private BufferedImage readIcon(IResourceManager resourceManager, String iconName) {
        ResourceLocation name = new ResourceLocation(iconName);
        ResourceLocation location = new ResourceLocation(name.getResourceDomain(), basePath + "/" + name.getResourcePath() + ".png");
        try (InputStream stream = resourceManager.getResource(location).getInputStream()) {
            BufferedImage image = ImageIO.read(stream);
            if (image != null) {
                return image;
            }
        } catch (IOException e) {
            // The missing texture stands for it, as below.
        }
        return TextureUtil.missingImage();
    }
}
