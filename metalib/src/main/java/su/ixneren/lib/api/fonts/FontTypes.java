/*
 * Declares three shared fonts at size 30. Loading this class constructs them, which registers each
 * one in CustomFont.fonts.
 */
package su.ixneren.lib.api.fonts;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

@GradleSideOnly(GradleSide.CLIENT)
public class FontTypes {
  public static CustomFont minecraftFive = new CustomFont("MinecraftFive.otf", 30.0F),
    minecraftRus = new CustomFont("MinecraftRus.ttf", 30.0F),
    minecraftSeven = new CustomFont("MinecraftSeven.ttf", 30.0F);
}
