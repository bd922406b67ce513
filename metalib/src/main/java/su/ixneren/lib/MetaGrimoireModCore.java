package su.ixneren.lib;

import io.github.crucible.grimoire.common.api.grimmix.Grimmix;
import io.github.crucible.grimoire.common.api.grimmix.GrimmixController;
import io.github.crucible.grimoire.common.api.grimmix.lifecycle.IConfigBuildingEvent;
import io.github.crucible.grimoire.common.api.mixin.ConfigurationType;

@Grimmix(id = "metalib")
public class MetaGrimoireModCore extends GrimmixController {


    /**
     * Registers one required mixin config. Mixins under su.ixneren.lib.mixins.common load on both
     * sides and mixins under .client load only on the client.
     */
    @Override
    public void buildMixinConfigs(IConfigBuildingEvent event) {
        event.createBuilder("metalib/mixins.metalib.json")
                .mixinPackage("su.ixneren.lib.mixins")
                .commonMixins("common.*")
                .clientMixins("client.*")
                .refmap("examplemod.refmap.json")
                .verbose(true)
                .required(true)
                .configurationType(ConfigurationType.MOD)
                .build();
    }
}
