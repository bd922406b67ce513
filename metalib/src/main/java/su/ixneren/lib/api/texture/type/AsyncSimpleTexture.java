package su.ixneren.lib.api.texture.type;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import su.ixneren.lib.api.texture.data.BufferedImageTextureData;
import su.ixneren.lib.api.texture.data.PngDecoderImageData;
import su.ixneren.lib.api.texture.data.TextureData;

/**
 * SimpleTexture whose image is decoded on a shared pool and uploaded to OpenGL on the first
 * getGlTextureId call after the data is ready. Until then, callers get the id with no image
 * uploaded.
 */
@SideOnly(Side.CLIENT)
public class AsyncSimpleTexture extends SimpleTexture {

    private static final Logger log = LogManager.getLogger(AsyncSimpleTexture.class);

    /**
     * Make all textures in Minecraft asynchronous
     */
    public static boolean ALL_TEXTURES_ASYNC = true;

    /**
     * One fixed pool of 4 threads is shared by every instance. It runs both the decode step and
     * the step that hands the upload back.
     */
    private static final ExecutorService EXECUTOR_SERVICE = Executors.newFixedThreadPool(4);


    /**
     * Both fields are volatile because pool threads write them and the render thread reads them.
     */
    private volatile TextureData textureData;
    private volatile boolean textureUploadedToOpenGL;
    /**
     * Bumped by resetStatus. A pool task writes the fields above, under the lock on this, only
     * while the id it captured is still the current one.
     */
    private int textureLoadId;
    private CompletableFuture<Void> textureLoadingFuture = null;

    public AsyncSimpleTexture(ResourceLocation textureLocation) {
        super(textureLocation);
    }

    /**
     * Old state is cleared first so that a leftover upload flag from a previous load cannot block
     * the new data.
     */
    @Override
    public void loadTexture(IResourceManager resourceManager) {
        resetStatus();
        startLoadingTexture(resourceManager);
    }

    @Override
    public int getGlTextureId() {
        // Upload happens lazily here, so an id is returned even while decoding is still in
        // progress.
        handleTextureUpload();
        return super.getGlTextureId();
    }

    private void handleTextureUpload() {
        // Returns early both after a successful upload and after a failed load, which sets the
        // flag with no data.
        if (textureUploadedToOpenGL || textureData == null) {
            return;
        }
        if (textureLocation != null) {
            deleteGlTexture();
        }
        // This calls super, not this.getGlTextureId. The override would re-enter this method before
        // the flag is set and recurse forever.
        int id = super.getGlTextureId();
        textureData.loadTextureToOpenGL(id);
        // The flag is set only after the upload, so an exception in loadTextureToOpenGL causes the
        // upload to be retried on the next call.
        textureUploadedToOpenGL = true;
    }

    private synchronized void resetStatus() {
        textureLoadId++;
        if (textureLoadingFuture != null) {
            // Cancelling a load that has not finished also keeps the dependent upload stage from
            // running. A load already running goes on; the new textureLoadId keeps it from
            // writing the fields.
            textureLoadingFuture.cancel(true);
            textureLoadingFuture = null;
        }
        textureData = null;
        textureUploadedToOpenGL = false;
    }

    private void startLoadingTexture(IResourceManager resourceManager) {
        int loadId = textureLoadId;
        textureLoadingFuture = CompletableFuture.runAsync(
                () -> loadAsync(resourceManager, loadId),
                EXECUTOR_SERVICE
        );
        // The upload is passed to addScheduledTask rather than run on a pool thread, because
        // handleTextureUpload makes GL calls. This stage runs only if the load completes normally,
        // which loadAsync ensures by catching every Exception.
        textureLoadingFuture.thenRunAsync(
                () -> Minecraft.getMinecraft().addScheduledTask(this::handleTextureUpload),
                EXECUTOR_SERVICE
        );
    }

    /**
     * Any failure leaves no data and marks the texture uploaded. Nothing more is tried until the
     * next loadTexture. A load superseded by a later loadTexture leaves the fields alone.
     */
    private void loadAsync(IResourceManager resourceManager, int loadId) {
        try {
            loadTextureData(resourceManager, loadId);
        } catch (Exception e) {
            log.error("Failed to load texture from location " + textureLocation, e);
            synchronized (this) {
                if (loadId == textureLoadId) {
                    textureData = null;
                    textureUploadedToOpenGL = true;
                }
            }
        }
    }

    /**
     * The PNG decoder is tried first. On an IOException the resource is opened again and read with
     * BufferedImageTextureData. A second IOException goes up to loadAsync. The data is kept only
     * if this load is still the current one.
     */
    private void loadTextureData(IResourceManager resourceManager, int loadId) throws IOException {
        TextureData data;
        try {
            data = loadDataIntoMemory(
                new PngDecoderImageData(),
                resourceManager.getResource(textureLocation), resourceManager
            );
        } catch (IOException e) {
            log.warn(String.format("Attempted to load a corrupted PNG file %s", textureLocation), e);
            data = loadDataIntoMemory(
                new BufferedImageTextureData(),
                resourceManager.getResource(textureLocation), resourceManager
            );
        }
        synchronized (this) {
            if (loadId == textureLoadId) {
                textureData = data;
            }
        }
    }

    /**
     * The stream stays open until both the pixels and the metadata are read. The passed object is
     * filled and then returned.
     */
    private TextureData loadDataIntoMemory(TextureData textureData, IResource resource, IResourceManager resourceManager) throws IOException {
        try (InputStream inputStream = resource.getInputStream()) {
            textureData.loadTextureData(inputStream);
            textureData.loadMetaData(resourceManager, textureLocation);
        }
        return textureData;
    }
}
