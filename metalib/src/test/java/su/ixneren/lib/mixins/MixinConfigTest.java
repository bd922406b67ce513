/*
 * Checks that MetaGrimoireModCore carries the metalib Grimmix id. Given a ConfigBuildingEvent, it
 * must register a required mixin config for the su.ixneren.lib.mixins package, with an empty
 * common mixin list and each listed name among the client mixins.
 */
package su.ixneren.lib.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import io.github.crucible.grimoire.common.api.grimmix.Grimmix;
import io.github.crucible.grimoire.common.core.ConfigBuildingEvent;

import org.junit.jupiter.api.Test;

import su.ixneren.lib.MetaGrimoireModCore;

/** Job 2: Grimoire builds the mixin config from MetaGrimoireModCore. */
class MixinConfigTest {

    @Test
    void grimoireBuildsTheMixinConfigWithTheClientMixins() {
        assertEquals("metalib", MetaGrimoireModCore.class.getAnnotation(Grimmix.class).id());
        ConfigBuildingEvent event = new ConfigBuildingEvent();
        new MetaGrimoireModCore().buildMixinConfigs(event);

        // Fetches the configuration registered under this path; the checks below read its package,
        // required flag and mixin arrays.
        JsonObject config = event.getConfiguration("metalib/mixins.metalib.json");
        assertEquals("su.ixneren.lib.mixins", config.get("package").getAsString());
        assertTrue(config.get("required").getAsBoolean());
        assertEquals(0, config.getAsJsonArray("mixins").size());
        String client = config.getAsJsonArray("client").toString();
        for (String mixin : new String[] {"GuiContainerAccessor", "MixinConnectionState", "MixinEntity",
                "MixinGameSettings", "MixinGuiContainerCreative", "MixinNetworkManager", "MixinPlayerListPacket",
                "MixinSimpleTexture"}) {
            // Each name is matched with its quotes and the client. prefix, so a name that is only
            // part of a longer entry does not pass.
            assertTrue(client.contains("\"client." + mixin + "\""), mixin);
        }
    }
}
