/*
 * Holds the configurable list of icon names that MetaIconRegistry registers on every stitch of the
 * meta icons atlas.
 */
package su.ixneren.lib.api.texture.icons;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metalib", name = "icons")
public class MetaIconsConfig {

    @MetaConfigField(comment = "Список иконок для регистрации")
    public static List<String> array = new ArrayList<>();


}
