/*
 * Exposes three font renderers as constants. Each is fetched once by id from the
 * MinecraftFontHandler singleton when this class is first initialized, and that lookup also
 * constructs the handler if it does not exist yet.
 */
package su.ixneren.lib.api.mcfonts;

import net.minecraft.client.gui.FontRenderer;

public final class McFonts {
    private McFonts() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static final FontRenderer DEFAULT = MinecraftFontHandler.getInstance().getFontRenderer("default");
    public static final FontRenderer RUS = MinecraftFontHandler.getInstance().getFontRenderer("minecraft_rus");
    public static final FontRenderer FIVE = MinecraftFontHandler.getInstance().getFontRenderer("minecraft_five");
}
