/*
 * Server-only static lookups between player names and UUIDs. Each call fetches the current
 * integration from PluginIntegration and passes its argument straight through, so results follow
 * whichever integration is active at call time.
 */
package su.ixneren.lib.handlers.injection;

import java.util.UUID;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

@GradleSideOnly(GradleSide.SERVER)
public final class PlayerHandler {

    public static String getUUID(String userNick) {
        // String.valueOf turns a null UUID into the text "null".
        return String.valueOf(PluginIntegration.getInstance().getIntegration().getUUID(userNick));
    }

    /**
     * The integration's UUID itself, so the dummy integration gives null.
     */
    public static UUID getUUIDType(String userNick) {
        return PluginIntegration.getInstance().getIntegration().getUUID(userNick);
    }

    public static String getName(UUID uuid) {
        return PluginIntegration.getInstance().getIntegration().getName(uuid);
    }

    public static String getNameType(String uuid) {
        // A malformed uuid string makes UUID.fromString throw IllegalArgumentException before the
        // integration is asked.
        return PluginIntegration.getInstance().getIntegration().getName(UUID.fromString(uuid));
    }

    private PlayerHandler() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
