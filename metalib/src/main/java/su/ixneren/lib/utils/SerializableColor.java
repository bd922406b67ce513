package su.ixneren.lib.utils;

import java.awt.Color;

/**
 * A colour kept as its hex text, e.g. "#FFAA00", so that it is written to and read from JSON as
 * it is.
 */
public class SerializableColor {

    private final String hex;

    public SerializableColor(String hex) {
        this.hex = hex;
    }

    public Color getColor() {
        return Color.decode(hex);
    }
}
