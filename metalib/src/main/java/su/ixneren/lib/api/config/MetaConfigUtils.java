/*
 * Reads and writes a JSON config for a class marked MetaConfig. loadStaticMapConfig builds the
 * file path from the annotation and ConfigHandler.configDir. It then either reads the file with
 * Gson into the static fields that getConfigFields selects, or, when the file is absent, writes
 * those fields' present values with their comment lines. Loading and writing use the same field
 * list, so the keys written are the keys read back.
 */
package su.ixneren.lib.api.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;

import su.ixneren.lib.MetaLib;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigField;
import su.ixneren.lib.handlers.config.ConfigHandler;

/**
 * Keeps the static MetaConfigField fields of a MetaConfig class in a JSON file under the config
 * directory, each field under its own name with its comment above it.
 */
public final class MetaConfigUtils {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Fills the fields from config/<dir>/<name>.json; when the file is absent, writes the fields'
     * current values to it as the defaults. A field missing from the file keeps its value.
     */
    public static void loadStaticMapConfig(Class<?> configClass) {
        // A class without MetaConfig gives null here, and the next line then throws a
        // NullPointerException before the try, so that error reaches the caller.
        MetaConfig config = configClass.getAnnotation(MetaConfig.class);
        File file = new File(new File(ConfigHandler.configDir, config.dir()), config.name() + ".json");
        try {
            if (file.exists()) {
                JsonObject json = JsonParser.parseString(FileUtils.readFileToString(file, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Field field : getConfigFields(configClass)) {
                    JsonElement value = json.get(field.getName());
                    if (value != null) {
                        // The generic type lets Gson rebuild parameterised values such as
                        // List<String> with their element type; the target is null because the
                        // fields are static.
                        field.set(null, GSON.fromJson(value, field.getGenericType()));
                    }
                }
            } else {
                StringBuilder text = new StringBuilder("{");
                for (Field field : getConfigFields(configClass)) {
                    String comment = field.getAnnotation(MetaConfigField.class).comment();
                    // A comma goes before every entry but the first: a length above 1 means an
                    // entry already follows the "{". The first field adds "\n", and each later one
                    // adds ",\n".
                    text.append(text.length() > 1 ? ",\n" : "\n");
                    if (!comment.isEmpty()) {
                        // Comments are written as // lines, which strict JSON lacks;
                        // JsonParser.parseString reads leniently and skips them when the file is
                        // loaded next time.
                        text.append("  // ").append(comment).append("\n");
                    }
                    text.append("  ").append(GSON.toJson(field.getName())).append(": ")
                        .append(GSON.toJson(field.get(null), field.getGenericType()).replace("\n", "\n  "));
                }
                // FileUtils.writeStringToFile creates the missing config/<dir> directories along
                // with the file.
                FileUtils.writeStringToFile(file, text.append("\n}\n").toString(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // A read, parse or write error is only logged. Fields set from the file before the
            // error keep their new values, and the rest keep their old ones.
            MetaLib.logger.error("Failed to load config " + file, e);
        }
    }

    private static Field[] getConfigFields(Class<?> configClass) {
        return Arrays.stream(configClass.getDeclaredFields())
            .filter(field -> Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(MetaConfigField.class))
            .peek(field -> field.setAccessible(true))
            .toArray(Field[]::new);
    }

    private MetaConfigUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
