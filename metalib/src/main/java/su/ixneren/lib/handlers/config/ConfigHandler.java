package su.ixneren.lib.handlers.config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds every JSON config; each ConfigObject adds itself to configs when constructed.
 */
public class ConfigHandler {

    public static final List<ConfigObject<?>> configs = new ArrayList<>();

    /**
     * The Forge configuration directory, set in preInit.
     */
    public static File configDir;

    public static void preInit(File configDir) {
        ConfigHandler.configDir = configDir;
    }

    public static void init() {
        initConfigs(false);
    }

    /**
     * Loads (or creates) and saves every config, then runs its onLoad.
     */
    public static void initConfigs(boolean reloading) {
        for (ConfigObject<?> config : configs) {
            config.init(reloading);
        }
    }
}
