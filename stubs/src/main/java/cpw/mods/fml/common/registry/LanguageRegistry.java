// Stand-in for FML's LanguageRegistry (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry {

    private static final LanguageRegistry INSTANCE = new LanguageRegistry();
    private final Map<String, String> translations = new HashMap<>();

    public static LanguageRegistry instance() {
        return INSTANCE;
    }

    public void addStringLocalization(String key, String value) {
        translations.put(key, value);
    }
}
