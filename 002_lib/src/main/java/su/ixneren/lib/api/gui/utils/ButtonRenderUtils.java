/*
 * Draws framed GUI buttons and reports whether the mouse is over them. drawButton and
 * drawGradientButton first fill the background, flat or gradient. Both then hand off to
 * drawButtonShadows, which runs the hover test against the screen's mouse position and layer. It
 * then draws a stroke around the edge, white when hovered and black otherwise, plus an inner
 * bevel, and returns the hover flag. drawDueButton builds on drawGradientButton and centres a
 * label followed by a currency amount across the button.
 */
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.handlers.currency.Currency;

public class ButtonRenderUtils {

    public static boolean drawDueButton(GuiScreenMeta gui, float xPos, float yPos, float width, float height, int requiredLayer, float currencyHeight, float fontSize, Currency currency, int amount, String text, Color colorOne, Color colorTwo, float currencySpaceBetween, String color) {
        // Centres the currency vertically in the button: with yPos 100, height 40 and
        // currencyHeight 16 this gives 112.
        float currencyYPos = yPos + height / 2 - currencyHeight / 2;
        float spaceBetween = ScaleManager.get(10);

        float textWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, fontSize);
        // Only the return value of this first call is used here, as the currency width needed for
        // layout. The currency is placed by the second call, which passes true.
        float currencyWidth = RenderUtils.drawCurrencyDue(xPos, currencyYPos, currencyHeight, fontSize, currency, amount, false, currencySpaceBetween, color);

        float totalWidth = textWidth + spaceBetween + currencyWidth;

        // Centres the whole label, gap and currency group. With xPos 0, width 200, textWidth 60, a
        // 10-unit gap and currencyWidth 30, the total is 100 and the label starts at 50.
        float textStartX = xPos + width / 2 - totalWidth / 2;

        // The background, stroke and bevel are drawn before the label and currency so those two
        // land on top.
        boolean hover = drawGradientButton(gui, xPos, yPos, width, height, requiredLayer, colorOne, colorTwo);
        // Lifts the label by currencyHeight * 0.09375 above the currency's top; for currencyHeight
        // 16 that is 1.5 units.
        CustomFontRenderer.drawString(FontTypes.minecraftFive, text, textStartX, currencyYPos - currencyHeight * 0.0625f * 1.5f);

        // The currency starts right after the label plus the gap, so both share the centred start
        // computed above.
        RenderUtils.drawCurrencyDue(textStartX + textWidth + spaceBetween, currencyYPos, currencyHeight, fontSize, currency, amount, true, currencySpaceBetween, color);

        return hover;
    }

    public static boolean drawGradientButton(GuiScreenMeta gui, float xPos, float yPos, float width, float height, int requiredLayer, Color colorOne, Color colorTwo) {
        // The gradient uses the GUI's z level and the two colours as packed RGB ints. The stroke
        // and bevel are then drawn over it.
        RenderUtils.drawGradientRect(
                xPos,
                yPos,
                gui.getZLevel(),
                xPos + width,
                yPos + height,
                colorOne.getRGB(),
                colorTwo.getRGB()
        );

        return drawButtonShadows(gui, xPos, yPos, width, height, requiredLayer);
    }

    public static boolean drawButton(GuiScreenMeta gui, float xPos, float yPos, float width, float height, int requiredLayer, Color backgroundColor) {
        RenderUtils.drawColoredRect(
                xPos,
                yPos,
                xPos + width,
                yPos + height,
                backgroundColor
        );

        return drawButtonShadows(gui, xPos, yPos, width, height, requiredLayer);
    }

    /**
     * The hover result comes from RenderUtils.isHover, given the box, the GUI's mouse coordinates,
     * and both the required and current layer. The same flag picks the stroke colour and is
     * returned, so callers can treat the button as hovered exactly when it shows a white stroke.
     */
    public static boolean drawButtonShadows(GuiScreenMeta gui, float xPos, float yPos, float width, float height, int requiredLayer) {
        float strokeSize = ScaleManager.get(5);

        boolean isHover = RenderUtils.isHover(
                xPos, yPos, width, height,
                gui.mouseX, gui.mouseY, requiredLayer, gui.layer
        );

        Color strokeColor = isHover ? Color.WHITE : Color.BLACK;

        // The top and bottom strokes span the full width. The side strokes below fill only the
        // height between them, so the corners are not drawn twice.
        RenderUtils.drawColoredRectWidthHeight(
                xPos,
                yPos,
                width,
                strokeSize,
                strokeColor,
                1F
        );

        RenderUtils.drawColoredRectWidthHeight(
                xPos,
                yPos + height - strokeSize,
                width,
                strokeSize,
                strokeColor,
                1F
        );

        RenderUtils.drawColoredRect(
                xPos,
                yPos + strokeSize,
                xPos + strokeSize,
                yPos + height - strokeSize,
                strokeColor,
                1F
        );

        RenderUtils.drawColoredRect(
                xPos + width - strokeSize,
                yPos + strokeSize,
                xPos + width,
                yPos + height - strokeSize,
                strokeColor,
                1F
        );

        // The parameters are reused as the inner area inside the stroke: with a 5-unit stroke, a
        // 100 by 40 button becomes 90 by 30 starting 5 units in.
        xPos += strokeSize;
        yPos += strokeSize;

        width -= strokeSize * 2;
        height -= strokeSize * 2;

        float shadowSize = ScaleManager.get(5);
        float shadowOpacity = 0.4F;

        // Black bottom and right strips with white top and left strips, all at 0.4 opacity, form
        // the bevel. The right strip stops shadowSize above the bottom and the left strip starts
        // shadowSize below the top, so no corner is blended twice.
        RenderUtils.drawColoredRect(
                xPos,
                yPos + height - shadowSize,
                xPos + width,
                yPos + height,
                Color.BLACK,
                shadowOpacity
        );

        RenderUtils.drawColoredRect(
                xPos + width - shadowSize,
                yPos,
                xPos + width,
                yPos + height - shadowSize,
                Color.BLACK,
                shadowOpacity
        );

        RenderUtils.drawColoredRect(
                xPos,
                yPos,
                xPos + width,
                yPos + shadowSize,
                Color.WHITE,
                shadowOpacity
        );

        RenderUtils.drawColoredRect(
                xPos,
                yPos + shadowSize,
                xPos + shadowSize,
                yPos + height,
                Color.WHITE,
                shadowOpacity
        );

        return isHover;
    }
}
