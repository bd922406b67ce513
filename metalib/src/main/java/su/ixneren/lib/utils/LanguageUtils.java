package su.ixneren.lib.utils;

import cpw.mods.fml.common.registry.LanguageRegistry;

public class LanguageUtils {

    /**
     * Adds a translation of the key to the game's language table, so StatCollector translates it.
     */
    public static void addTranslation(String key, String value) {
        LanguageRegistry.instance().addStringLocalization(key, value);
    }
}
