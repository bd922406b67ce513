/*
 * Shows a modal telling the player they lack some amount of a currency, with a "Назад" (back)
 * button and a "Пополнить" (top up) button. Each draw first runs the base pane. It then measures
 * the label and the currency amount to size a background that hugs them. It stores that width in
 * totalLength so isOutside tests clicks against the same box. Top up either opens an external
 * deposit link or switches to the bank screen.
 */
package su.ixneren.lib.api.gui.components.modal;

import java.awt.Color;

import net.minecraft.client.Minecraft;

import org.lwjgl.Sys;
import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.ButtonRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.info.EnumColorScheme;
import su.ixneren.lib.handlers.branding.BrandingHandler;
import su.ixneren.lib.handlers.config.ConfigMetaLib;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.gui.GuiList;
import su.ixneren.lib.utils.ObjectUtil;

public class MissingBalancePane extends MetaModalPane {

    Currency currency;
    int amount;
    /**
     * Width of the drawn background, set on each draw and read by isOutside; it stays 0 until the
     * first draw has run.
     */
    float totalLength = 0;

    public MissingBalancePane(GuiScreenMeta currentScreen, int layer, Currency currency, int amount, IModalPane previousPane) {
        // The 720 by 220 unscaled box still places both buttons through modalX and modalY, even
        // though the background width comes from totalLength.
        super(currentScreen, layer, 720, 220);
        this.previousPane = previousPane;
        this.currency = currency;
        this.amount = amount;
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean drawBackground) {
        // Runs the previous panes, the outside-click and close button handling, and the z shift to
        // 300 or 199 before anything here is drawn, so this content lands on top of them.
        super.draw(mouseX, mouseY, drawBackground);

        GL11.glPushMatrix();

        float spaceBetween;
        // Gap handed to drawCurrencyDue: 13 scaled units for rub, 10 for gem, and 14 for gold or
        // any other id.
        switch(currency.getCurrencyId()) {
            case("rub") : spaceBetween = ScaleManager.get(13); break;
            case("gem") : spaceBetween = ScaleManager.get(10); break;
            case("gold") : spaceBetween = ScaleManager.get(14); break;
            default: spaceBetween = ScaleManager.get(14);
        }

        String text = "§8Недостаточно:";
        float fontSize = ScaleManager.get(42);
        float currencyHeight = ScaleManager.get(56);
        float spaceBetweenTextAndCurrency = ScaleManager.get(18);

        float textWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, fontSize);
        // This call with false is used only for its returned width, which centres the row; the
        // visible amount is drawn at the end with true.
        float currencyWidth = RenderUtils.drawCurrencyDue(0, 0, currencyHeight, fontSize, currency, amount, false, spaceBetween, null);
        float totalWidth = textWidth + spaceBetweenTextAndCurrency + currencyWidth;
        // Adds 41 scaled units of padding per side, so a 300 wide label, the 18 gap and a 200 wide
        // amount give totalWidth 518 and totalLength 600.
        totalLength = totalWidth + ScaleManager.get(82);
        float yPos = modalY + ScaleManager.get(36);
        float xPos = modalCenterX - totalWidth / 2;

        RenderUtils.drawModalBackground(modalCenterX - totalLength / 2, modalY, totalLength, modalHeight);

        // The back button sits at fixed offsets from modalX, and a click on it returns to the
        // previous pane through close.
        if(ButtonRenderUtils.drawGradientButton(
                currentScreen,
                modalX + ScaleManager.get(112),
                modalY + ScaleManager.get(110),
                ScaleManager.get(200),
                ScaleManager.get(70),
                layer,
                EnumColorScheme.GRAY_BUTTON.getColorTop(),
                EnumColorScheme.GRAY_BUTTON.getColorBottom()) && currentScreen.isClicked()){
                    close();
        }
        CustomFontRenderer.drawString(
                FontTypes.minecraftFive,
                "Назад",
                modalX + ScaleManager.get(112) + ScaleManager.get(200) / 2,
                modalY + ScaleManager.get(110) + ScaleManager.get(14),
                ScaleManager.get(28),
                0x3F3F3F,
                PlaceType.CENTERED);

        // The top-up button spans 327 to 607 units from modalX, level with the back button, and
        // its click runs deposit.
        if(ButtonRenderUtils.drawGradientButton(
                currentScreen,
                modalX + ScaleManager.get(327),
                modalY + ScaleManager.get(110),
                ScaleManager.get(280),
                ScaleManager.get(70),
                layer,
                EnumColorScheme.GREEN_BUTTON.getColorTop(),
                EnumColorScheme.GREEN_BUTTON.getColorBottom()) && currentScreen.isClicked()) {
                    deposit();
        }
        CustomFontRenderer.drawString(
                FontTypes.minecraftFive,
                "Пополнить",
                modalX + ScaleManager.get(327) + ScaleManager.get(280) / 2,
                modalY + ScaleManager.get(110) + ScaleManager.get(14),
                ScaleManager.get(28),
                Color.WHITE.getRGB(),
                PlaceType.CENTERED);

        // Lifts the label by currencyHeight times 0.09375, which is 5.25 scaled units for the
        // height of 56, so it lines up with the currency row.
        CustomFontRenderer.drawString(
                FontTypes.minecraftFive,
                text,
                xPos,
                yPos - currencyHeight * 0.0625f * 1.5f,
                fontSize);
        RenderUtils.drawCurrencyDue(xPos + textWidth + spaceBetweenTextAndCurrency, yPos, currencyHeight, fontSize, currency, amount, true, spaceBetween, null);
        GL11.glPopMatrix();
    }

    public void deposit() {
        // Compares by reference with the rub currency instance; only that one opens the branding
        // project's deposit link, or ConfigMetaLib.linkDeposit through
        // ObjectUtil.requireNonNullElse, and closes the pane, while any other currency opens the
        // "bank" screen from GuiList without calling close.
        if(currency == CurrencyHandler.getRubCurrency()) {
            Sys.openURL(ObjectUtil.requireNonNullElse(BrandingHandler.getProject().getLinkDeposit(), ConfigMetaLib.linkDeposit));
            close();
        }
        else
            Minecraft.func_71410_x().func_147108_a(GuiList.get("bank", getCurrentScreen()));
    }

    @Override
    public boolean isOutside() {
        // Centres the hit box on half of currentScreen.field_146294_l with width totalLength, so
        // it follows the background drawn in draw rather than the 720-wide base box.
        return !currentScreen.isHover(currentScreen.field_146294_l / 2.0F - totalLength / 2,
                                      modalY,
                                      totalLength,
                                      modalHeight,
                                      getLayer());
    }
}
