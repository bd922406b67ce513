/*
 * Each CustomFont constructor adds the new instance to the shared static fonts list. initialize
 * walks that list and draws a one-space string at 0,0 with each font through CustomFontRenderer.
 */
package su.ixneren.lib.api.fonts;

import java.util.ArrayList;
import java.util.List;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
import su.ixneren.lib.Reference;

@GradleSideOnly(GradleSide.CLIENT)
public class CustomFont {

    public float size;
    public String font;
    public String locationId;

    /**
     * Every constructor appends to this list, even for a font and size already present. Nothing
     * here removes entries.
     */
    public static List<CustomFont> fonts = new ArrayList<>();

    public float getSize() {
        return size;
    }

    public String getFont() {
        return font;
    }

    public CustomFont(String font, float size) {
        this.font = font;
        this.size = size;
        this.locationId = Reference.MOD_ID;

        fonts.add(this);
    }

    public CustomFont(String font, float size, String locationId) {
        // Delegating first means the font is registered with the mod id, and then its locationId
        // is overwritten.
        this(font, size);

        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public static void initialize() {
        for (CustomFont font : fonts) {
            CustomFontRenderer.drawString(font, " ", 0, 0);
        }
    }
}
