// Stand-in for Forge's Configuration (Minecraft Forge 1.7.10), which is not served.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A .cfg file of categories holding typed properties:
 * <pre>
 * "category name" {
 *     # comment [default: value]
 *     S:key=value
 * }
 * </pre>
 * Values read from the file win over the defaults passed to the getters; save writes every
 * category back with its comments.
 */
public class Configuration {

    private static final String ALLOWED_CHARS = "._-";

    private final File file;
    private final Map<String, Category> categories = new LinkedHashMap<>();

    /**
     * Unlike Forge, whose constructor reads the file at once, this constructor reads nothing until
     * load is called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file if it exists; a missing file leaves the configuration empty. */
    public void load() {
        categories.clear();
        if (!file.exists()) return;
        try {
            Category current = null;
            for (String rawLine : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = rawLine.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                // Only single-line properties are read; Forge's list properties, written across
                // lines between < and >, are not read as lists here.
                if (current != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
                    int equals = line.indexOf('=');
                    Property property = current.property(unquote(line.substring(2, equals)));
                    property.type = line.charAt(0);
                    property.value = line.substring(equals + 1);
                } else if (line.endsWith("{")) {
                    current = category(unquote(line.substring(0, line.length() - 1).trim()));
                } else if (line.equals("}")) {
                    // Forge goes back to the parent category on a closing brace, while here any
                    // property lines before the next opening brace belong to no category and are
                    // dropped.
                    current = null;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add("# Configuration file");
        for (Category category : categories.values()) {
            lines.add("");
            if (category.comment != null) {
                lines.add("##########################################################################################################");
                lines.add("# " + category.name);
                lines.add("#--------------------------------------------------------------------------------------------------------#");
                lines.add("# " + category.comment);
                lines.add("##########################################################################################################");
                lines.add("");
            }
            lines.add(quote(category.name) + " {");
            for (Property property : category.properties.values()) {
                if (property.comment != null) {
                    lines.add("    # " + property.comment);
                }
                lines.add("    " + property.type + ":" + quote(property.name) + "=" + property.value);
            }
            lines.add("}");
        }
        lines.add("");
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }

    public void addCustomCategoryComment(String category, String comment) {
        category(category).comment = comment;
    }

    /** The stored value, or the default (which is then stored) when the key is missing. */
    public String getString(String name, String category, String defaultValue, String comment) {
        Property property = property(category, name, 'S', defaultValue, comment);
        return property.value;
    }

    /** The stored value, or the default when the key is missing or not a boolean. */
    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property property = property(category, name, 'B', String.valueOf(defaultValue), comment);
        if (property.value.equalsIgnoreCase("true") || property.value.equalsIgnoreCase("false")) {
            return Boolean.parseBoolean(property.value);
        }
        // Forge returns the default but keeps the stored text, while this overwrites a value that
        // is not a boolean, so the next save writes the default.
        property.value = String.valueOf(defaultValue);
        return defaultValue;
    }

    private Property property(String category, String name, char type, String defaultValue, String comment) {
        Property property = category(category).properties.get(name);
        if (property == null) {
            property = category(category).property(name);
            property.value = defaultValue;
        }
        property.type = type;
        property.comment = comment + " [default: " + defaultValue + "]";
        return property;
    }

    private Category category(String name) {
        return categories.computeIfAbsent(name, Category::new);
    }

    private static String quote(String name) {
        for (char c : name.toCharArray()) {
            if (!Character.isLetterOrDigit(c) && ALLOWED_CHARS.indexOf(c) < 0) {
                return "\"" + name + "\"";
            }
        }
        return name;
    }

    private static String unquote(String name) {
        return name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }

    private static final class Category {
        final String name;
        String comment;
        final Map<String, Property> properties = new LinkedHashMap<>();

        Category(String name) {
            this.name = name;
        }

        Property property(String name) {
            return properties.computeIfAbsent(name, Property::new);
        }
    }

    private static final class Property {
        final String name;
        char type = 'S';
        String value = "";
        String comment;

        Property(String name) {
            this.name = name;
        }
    }
}
