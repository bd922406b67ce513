// Stand-in for Grimoire's GrimmixController (io.github.crucible.grimoire), which is not served.
package io.github.crucible.grimoire.common.api.grimmix;

import io.github.crucible.grimoire.common.api.grimmix.lifecycle.IConfigBuildingEvent;

public abstract class GrimmixController {

    /** Called by Grimoire while it collects the mixin configurations of every grimmix. */
    public void buildMixinConfigs(IConfigBuildingEvent event) {
    }
}
