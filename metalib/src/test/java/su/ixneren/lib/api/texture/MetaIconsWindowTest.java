/*
 * Builds an icon atlas from two icons, one named in the icons config and one registered by code
 * after start. It then draws both plus an unknown name on a screen and samples the captured frame.
 * An unknown name resolves to the shared INVALID icon, which draws red.
 */
package su.ixneren.lib.api.texture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.lib.api.texture.icons.IMetaIcon;
import su.ixneren.lib.api.texture.icons.MetaIcon;
import su.ixneren.lib.api.texture.icons.MetaIconRegistry;
import su.ixneren.lib.api.texture.icons.MetaIconsTextureMap;

/** Job 20: the meta icons atlas (window). */
class MetaIconsWindowTest {

    @TempDir
    File gameDir;
    @TempDir
    File resources;

    @Test
    void configuredAndRegisteredIconsGetSpritesAndUnknownOnesDrawRed() throws Exception {
        // The icons are 16x16 and 8x8, so sprites of different sizes share the atlas.
        TextureWindow.write(resources, "assets/metatest/textures/icons/green.png", TextureWindow.png(16, 16, 0xFF00FF00));
        TextureWindow.write(resources, "assets/metatest/textures/icons/blue.png", TextureWindow.png(8, 8, 0xFF0000FF));
        // Green comes only from the config file, read at start, while blue is registered later.
        // Both paths must end up stitched.
        TextureWindow.write(gameDir, "config/metalib/icons.json", "{\"array\": [\"metatest:green\"]}".getBytes(StandardCharsets.UTF_8));
        Minecraft mc = TextureWindow.start(gameDir, resources).getMinecraft();
        // This runs before the atlas is first bound, so the stitch that bind triggers can still
        // include blue.
        MetaIconRegistry.register("metatest:blue");
        // The atlas the client registered at start stitches when it is first used with the window open.
        mc.getTextureManager().bindTexture(MetaIconsTextureMap.locationMetaIconsTexture);

        IMetaIcon green = MetaIconRegistry.get("metatest:green");
        IMetaIcon blue = MetaIconRegistry.get(new ResourceLocation("metatest:blue"));
        assertNotSame(MetaIcon.INVALID, green);
        assertNotSame(MetaIcon.INVALID, blue);
        // Lookups by string and by ResourceLocation share one registry, and a miss returns the
        // single INVALID instance rather than null.
        assertSame(MetaIcon.INVALID, MetaIconRegistry.get("metatest:unknown"));

        mc.displayGuiScreen(new GuiScreen() {
            @Override
            public void drawScreen(int mouseX, int mouseY, float partialTicks) {
                // The three 20x20 icons sit left to right at x 10, 40 and 70.
                green.render(10, 10, 20, 20);
                blue.render(40, 10, 20, 20);
                MetaIconRegistry.get("metatest:unknown").render(70, 10, 20, 20);
            }
        });
        BufferedImage frame = mc.captureFrame();
        // Each sampled point falls inside one icon, in order: green, blue, then red for the
        // unknown name.
        assertEquals(0x00FF00, frame.getRGB(40, 40) & 0xFFFFFF);
        assertEquals(0x0000FF, frame.getRGB(100, 40) & 0xFFFFFF);
        assertEquals(0xFF0000, frame.getRGB(160, 40) & 0xFFFFFF);
    }
}
