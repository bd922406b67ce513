/*
 * Draws scaled GUI buttons: a gradient or flat fill framed by a border and inner bevel, a grey
 * header-style button, and a "due" button whose label and currency are centred together. The fill
 * helpers draw their rectangle first and then delegate to drawButtonShadows, which paints the
 * frame and returns the hover flag they pass back. Stroke, bevel and gap sizes come from
 * ScaleManager.get, so ScaleManager must be refreshed before any of these run.
 */
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.IMetaButtonRenderer;
import su.ixneren.lib.handlers.currency.Currency;

public class ButtonRenderUtils {

    /**
     * Centres the group "text, gap, currency" inside the button. With width 200, text 60, gap 10
     * and currency 50, the total is 120, the text starts at xPos+40 and the currency at xPos+110.
     */
    public static boolean drawDueButton(IMetaButtonRenderer gui,
                                        float xPos, float yPos,
                                        float width, float height,
                                        int requiredLayer,
                                        float currencyHeight,
                                        float fontSize,
                                        Currency currency, int amount,
                                        String text,
                                        Color colorOne,
                                        Color colorTwo,
                                        float currencySpaceBetween,
                                        String color) {

        // Top of the currency box so that it sits vertically centred in the button.
        float currencyYPos = yPos + (height / 2) - (currencyHeight / 2);
        float spaceBetween = ScaleManager.get(10f);

        float textWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, fontSize);
        // The return value of this first call, made with false, serves only as the currency width
        // for centring.
        float currencyWidth = RenderUtils.drawCurrencyDue(xPos, currencyYPos, currencyHeight, fontSize, currency, amount, false, currencySpaceBetween, color);

        float totalWidth = textWidth + spaceBetween + currencyWidth;

        // Центрируем
        float textStartX = xPos + (width / 2) - (totalWidth / 2f);


        // The fill and frame are drawn before the label and currency so that those end up on top.
        boolean hover = drawGradientButton(gui, xPos, yPos, width, height, requiredLayer, colorOne, colorTwo);

        // Raises the text by 0.09375 of the currency height relative to the currency box, which is
        // 3 units for a height of 32.
        CustomFontRenderer.drawString(FontTypes.minecraftFive, text, textStartX, currencyYPos - ((currencyHeight * 0.0625f * 1.5f)), fontSize);

        RenderUtils.drawCurrencyDue(textStartX + textWidth + spaceBetween, currencyYPos, currencyHeight, fontSize, currency, amount, true, currencySpaceBetween, color);

        return hover;
    }

    /**
     * Same as the full overload with hover checking on.
     */
    public static boolean drawGradientButton(IMetaButtonRenderer gui, float xPos, float yPos, float width, float height, int requiredLayer, Color colorOne, Color colorTwo) {
        return drawGradientButton(gui, xPos, yPos, width, height, requiredLayer, colorOne, colorTwo, true);
    }

    public static boolean drawGradientButton(IMetaButtonRenderer gui, float xPos, float yPos, float width, float height, int requiredLayer, Color colorOne, Color colorTwo, boolean needCheckHover) {

        RenderUtils.drawGradientRect(xPos,
                yPos,
                gui.getZLevel(),
                xPos + width,
                yPos + height,
                colorOne.getRGB(),
                colorTwo.getRGB());

        return drawButtonShadows(gui, xPos, yPos, width, height, requiredLayer, needCheckHover);
    }

    /**
     * Same as the full overload with hover checking on.
     */
    public static boolean drawButton(IMetaButtonRenderer gui, float xPos, float yPos, float width, float height, int requiredLayer, Color backgroundColor) {
        return drawButton(gui, xPos, yPos, width, height, requiredLayer, backgroundColor, true);
    }

    public static boolean drawButton(IMetaButtonRenderer gui, float xPos, float yPos, float width, float height, int requiredLayer, Color backgroundColor, boolean needCheckHover) {
        RenderUtils.drawColoredRect(xPos,
                yPos,
                xPos + width,
                yPos + height,
                backgroundColor);

        return drawButtonShadows(gui, xPos, yPos, width, height, requiredLayer, needCheckHover);
    }

    /**
     * Same as the full overload with hover checking on.
     */
    public static boolean drawButtonShadows(IMetaButtonRenderer gui, float xPos, float yPos, float width, float height, int requiredLayer) {
        return drawButtonShadows(gui, xPos, yPos, width, height, requiredLayer, true);
    }

    /**
     * When needCheckHover is false, the && skips RenderUtils.isHover entirely, so the border is
     * black and the method returns false.
     */
    public static boolean drawButtonShadows(IMetaButtonRenderer gui, float xPos, float yPos, float width, float height, int requiredLayer, boolean needCheckHover) {
        float strokeSize = ScaleManager.get(5f);

        boolean isHover = needCheckHover && RenderUtils.isHover(xPos, yPos, width, height, gui.getMouseX(), gui.getMouseY(), requiredLayer, gui.getLayer());
        Color strokeColor = isHover ? Color.WHITE : Color.BLACK;

        // The top and bottom strips span the full width, while the side strips below fill only the
        // height between them, so the corners are not painted twice. An opacity of 100*0.01 is
        // 1.0.
        RenderUtils.drawColoredRectWidthHeight(xPos,
                yPos,
                width,
                strokeSize,
                strokeColor, 100 * 0.01f);

        RenderUtils.drawColoredRectWidthHeight(xPos,
                yPos + height - strokeSize,
                width,
                strokeSize,
                strokeColor, 100 * 0.01f);

        RenderUtils.drawColoredRect(xPos,
                yPos + strokeSize,
                xPos + strokeSize,
                yPos + height - strokeSize,
                strokeColor, 100 * 0.01f);

        RenderUtils.drawColoredRect(xPos + width - strokeSize,
                yPos + strokeSize,
                xPos + width,
                yPos + height - strokeSize,
                strokeColor, 100 * 0.01f);

        // Moves the bevel inside the border. A width of 100 with a 5-unit stroke leaves 90.
        xPos += strokeSize;
        yPos += strokeSize;

        width -= strokeSize * 2;
        height -= strokeSize * 2;

        float shadowSize = ScaleManager.get(5f);
        float shadowOpacity = 40 * 0.01f;

        // Black strips at 40% opacity go along the bottom and right, and white strips along the
        // top and left. The white strips come last, so they overlay the black ones at the
        // top-right and bottom-left corners.
        RenderUtils.drawColoredRect(xPos,
                yPos + height - shadowSize,
                xPos + width,
                yPos + height,
                Color.BLACK, shadowOpacity);

        RenderUtils.drawColoredRect(xPos + width - shadowSize,
                yPos,
                xPos + width,
                yPos + height - shadowSize,
                Color.BLACK, shadowOpacity);

        RenderUtils.drawColoredRect(xPos,
                yPos,
                xPos + width,
                yPos + shadowSize,
                Color.WHITE, shadowOpacity);

        RenderUtils.drawColoredRect(xPos,
                yPos + shadowSize,
                xPos + shadowSize,
                yPos + height,
                Color.WHITE, shadowOpacity);

        return isHover;
    }

    /**
     * Uses gui.isHover directly and has no option to skip the hover test. The fill is a fixed
     * light grey with opaque dark strips on the bottom (10) and right (5) and half-opaque white
     * strips on the top and left (5).
     */
    public static boolean drawHeaderButton(IMetaButtonRenderer gui,
                                           float xPos, float yPos,
                                           float width, float height,
                                           int requiredLayer) {
        boolean hover = gui.isHover(xPos, yPos, width, height, requiredLayer);

        Color darkShadow = Color.decode("#555555");
        Color lightShadow = Color.decode("#FFFFFF");

        RenderUtils.drawColoredRectWidthHeight(
                xPos, yPos,
                width, height,
                Color.decode("#C6C6C6"), 1.0f
        );

        RenderUtils.drawColoredRectWidthHeight(
                xPos, yPos + height - ScaleManager.get(10f),
                width, ScaleManager.get(10f),
                darkShadow, 1.0f
        );

        RenderUtils.drawColoredRectWidthHeight(
                xPos + width - ScaleManager.get(5f), yPos,
                ScaleManager.get(5f), height,
                darkShadow, 1.0f
        );

        RenderUtils.drawColoredRectWidthHeight(
                xPos, yPos,
                width, ScaleManager.get(5f),
                lightShadow, 0.5f
        );

        RenderUtils.drawColoredRectWidthHeight(
                xPos, yPos + ScaleManager.get(5f),
                ScaleManager.get(5f), height - ScaleManager.get(5f),
                lightShadow, 0.5f
        );

        // The 25%-opacity white outline of thickness 5 appears only while the button is hovered.
        if (hover) {
            RenderUtils.drawEmptyRectangle(xPos,
                    yPos,
                    width,
                    height,
                    Color.WHITE, 0.25f, ScaleManager.get(5f));
        }
        return hover;
    }

}
