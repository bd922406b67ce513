/*
 * Loads most simple textures off the main thread. loadTexture swaps in a shared 1x1 transparent
 * placeholder, and the PNG and its metadata are decoded on a four-thread pool. The GL upload is
 * then handed to addScheduledTask. Locations in the sync set, dynamic/ paths, one unicode font
 * page and draconicevolution armor models keep the original synchronous load. When the background
 * read fails, the location joins the sync set and func_110551_a is called again. If that call
 * fails too, the texture uses a shared 1x1 red placeholder.
 */
package su.ixneren.lib.mixins.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.lib.api.texture.data.PngDecoderImageData;
import su.ixneren.lib.api.texture.data.TextureData;
import su.ixneren.lib.utils.data.MetaPair;

@Mixin(SimpleTexture.class)
public abstract class MixinSimpleTexture extends AbstractTexture {
    @Final
    @Shadow
    protected ResourceLocation field_110568_b;

    private static final boolean DEBUG = false;

    /**
     * This pool is shared by every texture, so at most four decodes run at once.
     */
    private static final Executor TEXTURE_EXECUTOR = Executors.newFixedThreadPool(4);

    /** The list of resources that NEED TO IN SYNC LOAD */
    private static final Set<ResourceLocation> RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST = new HashSet<>();

    /**
     * Holds -1 until getEmptyTextureId first creates the texture; after that it holds the single
     * shared id.
     */
    private static int emptyTextureId = -1;

    private static int errorTextureId = -1;
    /**
     * Each buffer holds one RGBA pixel, built once at class initialization.
     */
    private static final ByteBuffer EMPTY_IMAGE_BUFFER = getImageBufferFromRGBA(0, 0, 0, 0);
    private static final ByteBuffer ERROR_IMAGE_BUFFER = getImageBufferFromRGBA(255, 0, 0, 255);

    /**
     * The GL id held before the placeholder swap. It is deleted after a successful upload unless
     * it is -1 or the empty placeholder.
     */
    private int oldGlTextureId = -1;

    static {
        RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.add(new ResourceLocation("metalib:mcfonts/minecraft_five.png"));
        RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.add(new ResourceLocation("metalib:mcfonts/minecraft_rus.png"));
        RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.add(new ResourceLocation("minecraft:textures/font/ascii_sga.png"));
        RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.add(new ResourceLocation("metalib:mcfonts/meta_font.png"));
        RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.add(new ResourceLocation("minecraft:textures/font/ascii_fatest.png"));

        RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.add(new ResourceLocation("minecraft:textures/font/loading_screen.png"));
        RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.add(new ResourceLocation("metaclient:textures/gui/loading_screen/oneblock/logo.png"));
        RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.add(new ResourceLocation("minecraft:textures/gui/background/oneblock.png"));
        RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.add(new ResourceLocation("metaclient:textures/gui/main_menu/parallax.png"));
    }

    @Shadow
    public abstract void func_110551_a(IResourceManager resourceManager) throws IOException;

    @Inject(
            method = "loadTexture",
            at = @At("HEAD"),
            cancellable = true
    )
    public void loadTexture(IResourceManager resourceManager, CallbackInfo ci) {
        // Returning without cancelling lets the original loadTexture run.
        if (field_110568_b == null || shouldLoadInSync(field_110568_b)) {
            return;
        }

        oldGlTextureId = glTextureId;
        // The texture can be bound at once and draws transparent until the real image is uploaded.
        glTextureId = getEmptyTextureId();

        debug("start CompletableFuture %s%n", field_110568_b);

        // Read and decode errors are caught inside the task and become a pair whose second value
        // is true. The future therefore completes normally, and whenComplete only logs.
        CompletableFuture<MetaPair<TextureData, Boolean>> textureDataFuture = CompletableFuture.supplyAsync(() -> {
            try (InputStream inputStream = resourceManager.getResource(field_110568_b).getInputStream()) {
                TextureData textureData = new PngDecoderImageData();

                textureData.loadTextureData(inputStream);
                textureData.loadMetaData(resourceManager, field_110568_b);

                return new MetaPair<>(textureData, false);
            } catch (Exception e) {
                debug("Exception. CompletableFuture %s%n", field_110568_b);
                debug(e);
                return new MetaPair<>((TextureData) null, true);
            }
        }, TEXTURE_EXECUTOR).whenComplete((result, throwable) -> {
            if (throwable != null) {
                debug("Throwable whenComplete. CompletableFuture %s%n", field_110568_b);
                debug(throwable);
            }
        });

        // This returns without waiting; the upload happens later.
        loadTextureInMainThread(textureDataFuture, resourceManager);

        // Cancelling skips the original synchronous load.
        ci.cancel();
    }

    private void loadTextureInMainThread(CompletableFuture<MetaPair<TextureData, Boolean>> textureDataCompletableFuture, IResourceManager resourceManager){
        // The callback only queues loadTextureIntoMinecraft through addScheduledTask, so the GL
        // work is not done on the pool thread.
        textureDataCompletableFuture.thenAcceptAsync(data -> Minecraft.getMinecraft().addScheduledTask(()-> loadTextureIntoMinecraft(data, resourceManager)));
    }

    private void loadTextureIntoMinecraft(MetaPair<TextureData, Boolean> data, IResourceManager resourceManager){
        // Setting glTextureId to -1 drops the placeholder without deleting it. Adding the location
        // to the sync set means loadTexture, on this call and every later one, lets the original
        // load run.
        if (data.second) {
            try {
                glTextureId = -1;
                RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.add(field_110568_b);
                func_110551_a(resourceManager);
            } catch (IOException e) {
                glTextureId = getErrorTextureId();
                debug("Error when reloading normal methods %s%n", field_110568_b);
                debug(e);
            }
            return;
        }

        if (data.first == null) {
            glTextureId = getErrorTextureId();
            return;
        }

        // The upload happens only while the empty placeholder is still set. If deleteGlTexture
        // reset the id to -1 in the meantime, the decoded data is dropped.
        if (glTextureId == emptyTextureId) {
            if (oldGlTextureId != -1 && oldGlTextureId != emptyTextureId) {
                TextureUtil.deleteTexture(oldGlTextureId);
            }

            // A fresh id is generated, so the shared placeholder is never overwritten.
            glTextureId = TextureUtil.glGenTextures();
            data.first.loadTextureToOpenGL(getGlTextureId());

            debug("okey load, %s, id: %s%n", field_110568_b, glTextureId);
        } else {
            debug("empty id after load, %s%n", field_110568_b);
        }
    }


    /**
     * The shared placeholders are never deleted: a texture that holds one only lets it go.
     */
    @Override
    public void deleteGlTexture() {
        if (glTextureId == emptyTextureId || glTextureId == errorTextureId) {
            glTextureId = -1;
        } else {
            super.deleteGlTexture();
        }
    }

    /**
     * The checks run in order. The set also grows at runtime in loadTextureIntoMinecraft, so a
     * location that failed once stays synchronous.
     */
    private static boolean shouldLoadInSync(ResourceLocation textureLocation) {
        if (RESOURCE_LOCATIONS_SYNC_DEFAULT_LIST.contains(textureLocation)) {
            return true;
        }
        if (textureLocation.getResourcePath().startsWith("dynamic/")) {
            return true;
        }
        if (textureLocation.getResourcePath().contains("textures/font/unicode_page_04.png")) {
            return true;
        }

        return textureLocation.getResourceDomain().equals("draconicevolution") && textureLocation.getResourcePath().startsWith("textures/models/armor");
    }

    /**
     * The placeholder is created on the first call. Because this issues GL calls, that first call
     * needs a current GL context.
     */
    private static int getEmptyTextureId() {
        if (emptyTextureId == -1) {
            emptyTextureId = TextureUtil.glGenTextures();

            loadTextureFromBuffer(emptyTextureId, EMPTY_IMAGE_BUFFER);
        }

        return emptyTextureId;
    }

    private static int getErrorTextureId() {
        if (errorTextureId == -1) {
            errorTextureId = TextureUtil.glGenTextures();

            loadTextureFromBuffer(errorTextureId, ERROR_IMAGE_BUFFER);
        }

        return errorTextureId;
    }

    /**
     * flip sets the limit to 4 and the position to 0, so glTexImage2D reads all four bytes from
     * the start.
     */
    private static ByteBuffer getImageBufferFromRGBA(int red, int green, int blue, int alpha) {
        ByteBuffer buffer = BufferUtils.createByteBuffer(4);

        buffer.put((byte) red);   // Красный
        buffer.put((byte) green); // Зеленый
        buffer.put((byte) blue);  // Синий
        buffer.put((byte) alpha); // Альфа

        buffer.flip();

        return buffer;
    }

    private static void loadTextureFromBuffer(int glId, ByteBuffer buffer) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, glId);

        // Uploads a 1x1 image. With REPEAT wrapping, any texture coordinate samples the single
        // pixel.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 1, 1, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);

        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
    }

    private static void debug(String format, Object... args) {
        if (DEBUG) {
            System.out.printf(format + "%n", args);
        }
    }

    private static void debug(Throwable throwable) {
        if (DEBUG) throwable.printStackTrace();
    }
}
