/*
 * Names three placement choices: default, centered and left.
 */
package su.ixneren.lib.api.fonts;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

@GradleSideOnly(GradleSide.CLIENT)
public enum PlaceType {
    DEFAULT, CENTERED, LEFT;
}
