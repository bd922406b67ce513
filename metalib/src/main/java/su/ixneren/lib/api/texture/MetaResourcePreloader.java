/*
 * Keeps static sets of texture locations and asset directories and, on every resource manager
 * reload, loads each into Minecraft's texture manager ahead of use. Single locations go straight
 * to preload. A directory is found on the classpath and walked recursively, and each .png under it
 * becomes a location that is preloaded the same way. Both sets are HashSets, so a repeated
 * location is stored once and iteration order is unspecified.
 */
package su.ixneren.lib.api.texture;

import com.google.common.io.Resources;

import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.MetaLib;

public class MetaResourcePreloader implements IResourceManagerReloadListener {

    private static final HashSet<ResourceLocation> RESOURCE_LOCATIONS = new HashSet<>();
    private static final HashSet<ResourceLocation> RESOURCE_DIRECTORIES = new HashSet<>();

    /**
     * Only recorded here; loading happens at the next resource reload.
     */
    public static void addLocation(ResourceLocation resourceLocation) {
        RESOURCE_LOCATIONS.add(resourceLocation);
    }

    public static void addDirectory(ResourceLocation resourceLocation) {
        RESOURCE_DIRECTORIES.add(resourceLocation);
    }

    @Override
    public void onResourceManagerReload(IResourceManager iResourceManager) {
        for (ResourceLocation resourceLocation : RESOURCE_LOCATIONS) {
            preload(resourceLocation);
        }
        for (ResourceLocation resourceLocation : RESOURCE_DIRECTORIES) {
            preLoadDirectory(resourceLocation);
        }
    }

    /**
     * Creates a SimpleTexture only when the texture manager has none for the location, so loaded
     * textures are kept; any exception is printed and the rest of the reload goes on.
     */
    public static void preload(ResourceLocation location) {
        try {
            TextureManager textureManager = Minecraft.getMinecraft().getTextureManager();

            if (location == null || textureManager.getTexture(location) == null) {
                SimpleTexture texture = new SimpleTexture(location);
                textureManager.loadTexture(location, texture);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void preLoadDirectory(ResourceLocation location) {
        for (ResourceLocation r : getResourceLocationsInDirectory(location)) {
            preload(r);
        }
    }

    private List<ResourceLocation> getResourceLocationsInDirectory(ResourceLocation location) {
        List<ResourceLocation> resourceLocations = new ArrayList<>();
        try {
            // Resolves against the classpath: domain mod with path textures/gui gives
            // assets/mod/textures/gui. A missing resource throws into the outer catch, which gives
            // an empty list.
            String pathString = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
            URI uri = Resources.getResource(pathString).toURI();
            // A jar's file system is opened here and closed when this block ends, so every path
            // must be used inside it; a directory needs none.
            try (FileSystem fs = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Collections.emptyMap()) : null) {
                Path path;
                if (uri.getScheme().equals("jar")) {
                    path = fs.getPath(pathString);
                } else {
                    path = Paths.get(uri);
                }
                Files.walkFileTree(
                    path, new SimpleFileVisitor<Path>() {
                        @Override
                        public FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs) {
                            String fileName = file.toString();
                            if (fileName.endsWith(".png")) {
                                // Names keep their subdirectories: a/b.png under mod:textures/gui
                                // becomes mod:textures/gui/a/b.png, and files without the .png
                                // suffix are skipped.
                                resourceLocations.add(
                                    new ResourceLocation(
                                        location.getResourceDomain(),
                                        location.getResourcePath() + "/" + path.relativize(file)
                                    )
                                );
                            }
                            return FileVisitResult.CONTINUE;
                        }
                    }
                );
            } catch (FileSystemNotFoundException ignored) {}
        } catch (Exception ignored) {
            // Any other failure, including a jar file system that cannot be opened, is only
            // logged, and whatever was collected before it is still returned.
            MetaLib.logger.info("Error preloading location: " + location.toString());
        }
        return resourceLocations;
    }
}
