package su.ixneren.lib.handlers.injection;

import java.util.ServiceLoader;

import org.bukkit.Bukkit;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.lib.handlers.injection.type.IInjection;

@GradleSideOnly(GradleSide.SERVER)
public final class InjectionUtils {

    /**
     * Returns the class that the named Bukkit plugin lists as its IInjection service (a
     * META-INF/services entry read through the plugin's class loader). That loader reaches the
     * anchor's classes through its parent, as on a hybrid server, so the class implements the
     * anchor's IInjection. Fails when the plugin is absent or disabled or lists none.
     */
    public static Class<?> injectClass(String pluginName, Class<?> anchor) {
        if (!Bukkit.getPluginManager().isPluginEnabled(pluginName))
            throw new IllegalStateException("Plugin " + pluginName + " is not enabled");
        ClassLoader pluginLoader = Bukkit.getPluginManager().getPlugin(pluginName).getClass().getClassLoader();
        return ServiceLoader.load(IInjection.class, pluginLoader).iterator().next().getClass();
    }

    private InjectionUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
