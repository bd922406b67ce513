// Stand-in for Minecraft 1.7.10's SimpleResource (Minecraft is not to be had here): a resource on the classpath
// and its .mcmeta file, whose "texture" section (blur, clamp) is read.
package net.minecraft.client.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.TextureMetadataSection;

/**
 * A classpath resource whose .mcmeta file is parsed anew on every metadata call.
 */
public class SimpleResource implements IResource {

    private final ClassLoader loader;
    private final String path;

    public SimpleResource(ClassLoader loader, String path) {
        this.loader = loader;
        this.path = path;
    }

    @Override
    public InputStream getInputStream() {
        return loader.getResourceAsStream(path);
    }

    @Override
    public boolean hasMetadata() {
        return loader.getResource(path + ".mcmeta") != null;
    }

    @Override
    public IMetadataSection getMetadata(String sectionName) {
        if (!hasMetadata()) {
            return null;
        }
        JsonObject metadata;
        try (Reader reader = new InputStreamReader(loader.getResourceAsStream(path + ".mcmeta"), StandardCharsets.UTF_8)) {
            metadata = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException("Invalid metadata of " + path, e);
        }
        JsonObject section = metadata.getAsJsonObject(sectionName);
        // Any section but texture gives null in this stub, unlike Minecraft, which also parses
        // sections such as animation.
        if (section == null || !sectionName.equals("texture")) {
            return null;
        }
        return new TextureMetadataSection(section.has("blur") && section.get("blur").getAsBoolean(),
            section.has("clamp") && section.get("clamp").getAsBoolean());
    }
}
