/*
 * Lazily creates one shared holder that picks the Bukkit-backed integration when
 * BukkitAdapter.checkInject succeeds and the dummy otherwise.
 */
package su.ixneren.lib.handlers.injection;

import su.ixneren.lib.handlers.injection.type.BukkitInjection;
import su.ixneren.lib.handlers.injection.type.DummyInjection;
import su.ixneren.lib.handlers.injection.type.IInjection;

public class PluginIntegration {

    private final IInjection integration;
    private static PluginIntegration instance;

    private PluginIntegration() {
        // The choice is made once; if the plugin becomes available later, the already created
        // instance keeps the dummy.
        if (BukkitAdapter.checkInject())
            this.integration = new BukkitInjection();
        else
            this.integration = new DummyInjection();
    }

    public static PluginIntegration getInstance() {
        return instance == null ? instance = new PluginIntegration() : instance;
    }

    public IInjection getIntegration() {
        return integration;
    }
}
