package su.ixneren.lib.api.jsonchat;

/**
 * The chat colours; the JSON name is the lower-case constant name, e.g. "dark_blue".
 */
public enum PartColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE
}
