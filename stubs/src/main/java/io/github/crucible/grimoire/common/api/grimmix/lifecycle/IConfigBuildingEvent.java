// Stand-in for Grimoire's configuration building event (io.github.crucible.grimoire), which is not served.
package io.github.crucible.grimoire.common.api.grimmix.lifecycle;

import io.github.crucible.grimoire.common.api.mixin.IMixinConfigurationBuilder;

public interface IConfigBuildingEvent {

    /** Starts a mixin configuration stored under the given path, e.g. "modid/mixins.modid.json". */
    IMixinConfigurationBuilder createBuilder(String configurationPath);
}
