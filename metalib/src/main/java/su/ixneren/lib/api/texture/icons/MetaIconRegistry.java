/*
 * Collects icon names from the icons config and from register calls. On each MetaIconRegisterEvent
 * it registers all of them into the event's texture map and caches the results by name.
 */
package su.ixneren.lib.api.texture.icons;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.config.MetaConfigUtils;

public class MetaIconRegistry {

    private static final Map<String, IMetaIcon> cache = new HashMap<>();
    private static final List<String> additionalArray = new ArrayList<>();

    static {
        // Loads the config list when the class is first used, before any event reads it.
        MetaConfigUtils.loadStaticMapConfig(MetaIconsConfig.class);
    }

    public static void register(String name) {
        additionalArray.add(name);
    }

    public static void register(String... names) {
        for (String name : names) {
            register(name);
        }
    }

    public static void register(Collection<String> names) {
        additionalArray.addAll(names);
    }

    public static IMetaIcon get(String name) {
        // Unknown names, and names added after the last event, give MetaIcon.INVALID.
        return cache.getOrDefault(name, MetaIcon.INVALID);
    }

    public static IMetaIcon get(ResourceLocation location) {
        // Looks up by the location's string form, such as mod:gui/button.
        return get(location.toString());
    }

    @SubscribeEvent
    public void registerIcons(MetaIconRegisterEvent event) {
        for (String s : MetaIconsConfig.array) {
            cache.put(s, event.textureMap.registerMetaIcon(s));
        }
        for (String s : additionalArray) {
            cache.put(s, event.textureMap.registerMetaIcon(s));
        }

    }


}
