package su.ixneren.lib.handlers.injection;

import java.util.Iterator;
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
     * anchor's IInjection. Null when the plugin is absent or disabled or lists none.
     */
    public static Class<?> injectClass(String pluginName, Class<?> anchor) {
        if (!Bukkit.getPluginManager().isPluginEnabled(pluginName))
            return null;
        ClassLoader pluginLoader = Bukkit.getPluginManager().getPlugin(pluginName).getClass().getClassLoader();
        Iterator<IInjection> injections = ServiceLoader.load(IInjection.class, pluginLoader).iterator();
        return injections.hasNext() ? injections.next().getClass() : null;
    }

    private InjectionUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
