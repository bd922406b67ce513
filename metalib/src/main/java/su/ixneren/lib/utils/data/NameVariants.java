/*
 * Bundles an identifier, a serializable color and several word forms of a name, with helpers that
 * pick a count-appropriate form and expose the color as an AWT Color or hex string; Lombok
 * supplies accessors, constructor and builder.
 */
package su.ixneren.lib.utils.data;

import java.awt.Color;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import su.ixneren.lib.utils.ColorUtils;
import su.ixneren.lib.utils.NameUtils;
import su.ixneren.lib.utils.SerializableColor;

@Data
@AllArgsConstructor
@Builder
public class NameVariants {
    private final String id;
    private final SerializableColor serializableColor;
    private final String name;
    private final String singleName;
    private final String doubleName;
    private final String pluralName;

    /**
     * NameUtils picks among singleName, doubleName and pluralName by amount; the plain name field
     * is not consulted.
     */
    public String getCorrectName(int amount) {
        return NameUtils.getCorrectName(amount, singleName, doubleName, pluralName);
    }

    public String getTextColor() {
        return ColorUtils.colorToHex(serializableColor.getColor());
    }

    public Color getColor() {
        return serializableColor.getColor();
    }
}
