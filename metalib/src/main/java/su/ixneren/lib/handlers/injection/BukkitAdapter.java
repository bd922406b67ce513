package su.ixneren.lib.handlers.injection;

import java.io.InputStream;

import org.apache.logging.log4j.Level;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.lib.MetaLib;
import su.ixneren.lib.handlers.injection.type.IInjection;

@GradleSideOnly(GradleSide.SERVER)
public class BukkitAdapter {

    private static IInjection injection;
    private static boolean loading = false, inject = false;

    public static void init() throws IllegalAccessException, InstantiationException {
        Class<?> clazz = InjectionUtils.injectClass( "mCore", BukkitAdapter.class);
        assert clazz != null;
        // The loaded class needs an accessible no-arg constructor and must implement IInjection,
        // or newInstance or the cast throws.
        injection = (IInjection) clazz.newInstance();
    }

    public static IInjection getInjection() {
        return injection;
    }

    /**
     * Runs init until it succeeds. loading is set before the attempt and cleared on the path where
     * injection already exists and when init throws; the exception is logged and the call returns
     * false.
     */
    public static boolean autoInject() {
        if (inject)
            return true;
        try {
            if (injection == null && !loading) {
                loading = true;
                init();
                inject = true;
                return true;
            } else if (injection == null)
                return true;
            else
                MetaLib.logger.log(Level.ERROR, "Can't connect to plugin");
            loading = false;
        } catch (Exception e) {
            loading = false;
            MetaLib.logger.log(Level.ERROR, "Can't connect to plugin", e);
        }
        return false;
    }

    public static boolean checkInject() {
        // Looks up Bukkit's class file through this class's loader. A null stream means no
        // injection is attempted and false is returned.
        InputStream is = BukkitAdapter.class.getClassLoader().getResourceAsStream("org/bukkit/Bukkit.class");
        if (is == null)
            return false;
        autoInject();
        return inject;
    }
}
