/*
 * Exercises asynchronous textures: decoding runs on a pool and the result is uploaded on the
 * client thread at the next use. Its metadata sets the GL filter and wrap. A corrupt PNG falls
 * back to ImageIO, a load that finishes late must not replace a newer one, and the preloader
 * registers textures at a resource reload. The window and the resource folder are set up once and
 * shared by all tests, so each test uses its own file or a fresh texture object.
 */
package su.ixneren.lib.api.texture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.util.concurrent.Uninterruptibles;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.lib.api.texture.data.BufferedImageTextureData;
import su.ixneren.lib.api.texture.type.AsyncSimpleTexture;
import su.ixneren.lib.api.texture.util.AsyncTextureUtil;
import su.ixneren.lib.mixins.client.MixinSimpleTexture;

/** Job 19: textures loaded on the pool and uploaded on the client thread (window). */
class TexturesWindowTest {

    /**
     * Static temp folders live for the whole class, matching the one window opened in start.
     */
    @TempDir
    static File gameDir;
    @TempDir
    static File resources;
    static Minecraft mc;

    @BeforeAll
    static void start() throws Exception {
        // The mcmeta asks for blur and clamp, which the first test reads back as GL_LINEAR and
        // GL_CLAMP.
        TextureWindow.write(resources, "assets/metatest/textures/green.png", TextureWindow.png(4, 4, 0xFF00FF00));
        TextureWindow.write(resources, "assets/metatest/textures/green.png.mcmeta",
            "{\"texture\": {\"blur\": true, \"clamp\": true}}".getBytes(StandardCharsets.UTF_8));
        byte[] corrupt = TextureWindow.png(2, 2, 0xFF0000FF);
        // Flipping bits in one byte keeps a file that the first decoder cannot read, forcing the
        // fallback path.
        corrupt[29] ^= 0x55;
        TextureWindow.write(resources, "assets/metatest/textures/corrupt.png", corrupt);
        // Files both directly under dir and one folder deeper test that a directory preload is
        // recursive.
        TextureWindow.write(resources, "assets/metatest/textures/preload/single.png", TextureWindow.png(1, 1, 0xFFFFFFFF));
        TextureWindow.write(resources, "assets/metatest/textures/preload/dir/a.png", TextureWindow.png(1, 1, 0xFFFFFFFF));
        TextureWindow.write(resources, "assets/metatest/textures/preload/dir/sub/b.png", TextureWindow.png(1, 1, 0xFFFFFFFF));
        // Starts only after every file is written, so the context class loader serves the folder
        // complete.
        mc = TextureWindow.start(gameDir, resources).getMinecraft();
    }

    /**
     * The first bind registers the texture and starts its pool load. The wait below returns once
     * decoded data is present, not uploaded.
     */
    private static AsyncSimpleTexture loadAsync(ResourceLocation location) throws Exception {
        AsyncTextureUtil.bindTexture(location);
        AsyncSimpleTexture texture = (AsyncSimpleTexture) mc.getTextureManager().getTexture(location);
        awaitData(texture);
        return texture;
    }

    /** Waits, at most 5 s, until the pool has put the texture's decoded data in place. */
    private static void awaitData(AsyncSimpleTexture texture) throws Exception {
        // The decoded data is private, so reflection reads it. A null value means the pool has not
        // finished.
        Field data = AsyncSimpleTexture.class.getDeclaredField("textureData");
        data.setAccessible(true);
        // The loop ends quietly at 5 s, so a load that never finishes shows up as a failed
        // assertion in the caller.
        for (long deadline = System.currentTimeMillis() + 5000; data.get(texture) == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(5);
        }
    }

    @Test
    void asyncTextureIsUploadedOnTheNextGetWithItsMetadata() throws Exception {
        ResourceLocation location = new ResourceLocation("metatest:textures/green.png");
        AsyncSimpleTexture texture = loadAsync(location);
        // The second bind is the next get, which uploads the waiting data on this thread.
        AsyncTextureUtil.bindTexture(location);

        // RGBA 0x00FF00FF is opaque green, the colour the file was written with.
        assertEquals(0x00FF00FF, TextureWindow.texel(texture.getGlTextureId())[0]);
        assertEquals(GL11.GL_LINEAR, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER));
        assertEquals(GL11.GL_CLAMP, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S));
    }

    @Test
    void corruptPngFallsBackToImageIo() throws Exception {
        AsyncSimpleTexture texture = loadAsync(new ResourceLocation("metatest:textures/corrupt.png"));
        Field data = AsyncSimpleTexture.class.getDeclaredField("textureData");
        data.setAccessible(true);
        // The stored data being BufferedImageTextureData shows ImageIO decoded the file after the
        // first decoder failed.
        assertTrue(data.get(texture) instanceof BufferedImageTextureData);

        // Opaque blue with no mcmeta, so the defaults GL_NEAREST and GL_REPEAT apply.
        assertEquals(0x0000FFFF, TextureWindow.texel(texture.getGlTextureId())[0]);
        assertEquals(GL11.GL_NEAREST, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER));
        assertEquals(GL11.GL_REPEAT, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S));
    }

    @Test
    void aLoadStillRunningWhenTheTextureIsLoadedAgainLeavesTheNewImage() throws Exception {
        AsyncSimpleTexture texture = new AsyncSimpleTexture(new ResourceLocation("metatest:textures/green.png"));
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // A one-element array lets the lambda hand its thread out to the test.
        Thread[] first = new Thread[1];
        // This load's resource manager blocks until released and then returns the white
        // single.png, so it finishes after the second load.
        texture.loadTexture(location -> {
            first[0] = Thread.currentThread();
            started.countDown();
            // Waiting is bounded at 10 s so a failed test cannot hang the pool thread forever.
            Uninterruptibles.awaitUninterruptibly(release, 10, TimeUnit.SECONDS);
            return mc.getResourceManager().getResource(new ResourceLocation("metatest:textures/preload/single.png"));
        });
        // The second load starts only once the first is certainly in flight.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        texture.loadTexture(mc.getResourceManager());
        // The green data from the second load is in place before the stale load is let go.
        awaitData(texture);
        release.countDown();
        // Waits until the first thread has no frame from AsyncSimpleTexture or its nested classes,
        // so the stale load has fully finished before the check.
        for (long deadline = System.currentTimeMillis() + 5000; Arrays.stream(first[0].getStackTrace())
            .anyMatch(frame -> frame.getClassName().startsWith(AsyncSimpleTexture.class.getName())) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(5);
        }

        // Green, not white, means the late load did not overwrite the newer image.
        assertEquals(0x00FF00FF, TextureWindow.texel(texture.getGlTextureId())[0]);
    }

    @Test
    void simpleTextureMixinHandsBackThePlaceholderAtOnceAndTheImageAfter() throws Exception {
        // An anonymous subclass stands in for a vanilla texture. The two overrides do nothing, so
        // only the mixin's injected handler runs.
        MixinSimpleTexture texture = new MixinSimpleTexture() {
            {
                // The location the mixin reads to know which file to load.
                field_110568_b = new ResourceLocation("metatest:textures/green.png");
            }

            @Override
            public void func_110551_a(IResourceManager resourceManager) {
            }

            @Override
            public void loadTexture(IResourceManager resourceManager) {
            }
        };
        // The callback is cancellable, so the handler can stop the vanilla load.
        CallbackInfo ci = new CallbackInfo("loadTexture", true);
        texture.loadTexture(mc.getResourceManager(), ci);
        // Cancelled means the vanilla load was skipped and the async path took over.
        assertTrue(ci.isCancelled());
        int placeholder = texture.getGlTextureId();
        // The placeholder is one texel wide and its first texel is all zeros.
        assertEquals(0, TextureWindow.texel(placeholder)[0]);
        assertEquals(1, TextureWindow.texel(placeholder)[1]);

        // Frames run for up to 5 s so the client thread can swap in the real texture.
        for (long deadline = System.currentTimeMillis() + 5000; texture.getGlTextureId() == placeholder && System.currentTimeMillis() < deadline; ) {
            mc.runFrame();
            Thread.sleep(5);
        }
        assertNotEquals(placeholder, texture.getGlTextureId());
        assertEquals(0x00FF00FF, TextureWindow.texel(texture.getGlTextureId())[0]);
        // Width 4 matches green.png, so the final texture is the real image.
        assertEquals(4, TextureWindow.texel(texture.getGlTextureId())[1]);
    }

    @Test
    void preloaderRegistersListedTexturesAndEveryPngOfADirectoryAtAReload() {
        // Entries are only recorded here. The reload below is what registers them.
        MetaResourcePreloader.addLocation(new ResourceLocation("metatest:textures/preload/single.png"));
        MetaResourcePreloader.addDirectory(new ResourceLocation("metatest:textures/preload/dir"));
        ((SimpleReloadableResourceManager) mc.getResourceManager()).reloadResources();

        TextureManager textures = mc.getTextureManager();
        assertNotNull(textures.getTexture(new ResourceLocation("metatest:textures/preload/single.png")));
        assertNotNull(textures.getTexture(new ResourceLocation("metatest:textures/preload/dir/a.png")));
        // The file two folders down is registered too, so directory scanning recurses.
        assertNotNull(textures.getTexture(new ResourceLocation("metatest:textures/preload/dir/sub/b.png")));
    }
}
