/*
 * Modal shown when a balance is too low: it draws the shared background through the base class,
 * then a row with a grey label and the missing currency amount, plus back and deposit buttons. The
 * background width follows the measured row width on each frame, while the buttons stay at fixed
 * offsets from modalX of a 720 by 220 unscaled box. Deposit either opens an external link for the
 * rub currency or switches to the bank screen.
 */
package su.ixneren.lib.api.gui.components.modal;

import net.minecraft.client.Minecraft;

import org.lwjgl.Sys;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.AssetHandler;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.handlers.branding.BrandingHandler;
import su.ixneren.lib.handlers.config.ConfigMetaLib;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.gui.GuiList;
import su.ixneren.lib.utils.ObjectUtil;

import static org.lwjgl.opengl.GL11.*;

public class MissingBalancePane extends MetaModalPane {

    Currency currency;
    int amount;

    /**
     * Padded background width from the last draw; it starts at 0 and is read by isOutside.
     */
    float totalLength = 0F;

    public MissingBalancePane(GuiScreenMeta currentScreen, int layer, Currency currency, int amount, IModalPane previousPane) {
        super(currentScreen, layer, 720, 220);
        this.previousPane = previousPane;
        this.currency = currency;
        this.amount = amount;
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean drawBackground) {
        // The base draw runs first, so its outside-click check uses the totalLength from the
        // previous frame, which is 0 on the first frame.
        super.draw(mouseX, mouseY, drawBackground);

        glPushMatrix();

        float spaceBetween;

        // The gap passed to drawCurrencyDue depends on the currency id: 10 for gem, 13 for rub,
        // and 14 for gold and any other id.
        switch (currency.getCurrencyId()) {
            case "rub": {
                spaceBetween = ScaleManager.get(13);
                break;
            }
            case "gem": {
                spaceBetween = ScaleManager.get(10);
                break;
            }
            case "gold": {
                spaceBetween = ScaleManager.get(14);
                break;
            }
            default: {
                spaceBetween = ScaleManager.get(14);
                break;
            }
        }
        // §8 is the Minecraft dark grey formatting code.
        String text = "§8Недостаточно:";
        float textHeight = ScaleManager.get(42);
        float currHeight = ScaleManager.get(32 * 1.75F);

        float width = ScaleManager.get(18);

        float textWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftFive, text, textHeight);
        // With false, this call is used only for its returned width; the same call with true later
        // draws the amount at its real position.
        float currencyWidth = RenderUtils.drawCurrencyDue(0, 0, currHeight, textHeight, currency , amount , false , spaceBetween , null);
        float totalLength = textWidth + width + currencyWidth;
        // 82 units of padding are added for the background and the hit area; the unpadded local
        // total is used to centre the text row.
        this.totalLength = totalLength + ScaleManager.get(82);
        float currentHeight2 = modalY + ScaleManager.get(36);
        // The row starts half its width left of the modal centre, so the label, the 18-unit gap
        // and the amount are centred together.
        float centerTextX = modalCenterX - totalLength/2F;

        RenderUtils.drawModalBackground(modalCenterX - this.totalLength/2, modalY , this.totalLength, modalHeight);

        //Back Button
        if (currentScreen.isHover(modalX + ScaleManager.get(112), modalY + ScaleManager.get(110), ScaleManager.get(200), ScaleManager.get(70), layer)) {
            // Back button, 200 by 70 at offset 112,110 from the modal corner; a click closes to
            // the previous pane.
            RenderUtils.drawRect(modalX + ScaleManager.get(112), modalY + ScaleManager.get(110), ScaleManager.get(200), ScaleManager.get(70), AssetHandler.MISSING_BALANCE_BACK_BUTTON_HOVER);
            if (currentScreen.isClicked()) {
                close();
            }
        } else {
            RenderUtils.drawRect(modalX + ScaleManager.get(112), modalY + ScaleManager.get(110), ScaleManager.get(200), ScaleManager.get(70), AssetHandler.MISSING_BALANCE_BACK_BUTTON);
        }

        //Deposit Button
        if (currentScreen.isHover(modalX + ScaleManager.get(327), modalY + ScaleManager.get(110), ScaleManager.get(280), ScaleManager.get(70), layer)) {
            // Deposit button, 280 by 70 at offset 327,110; a click calls deposit.
            RenderUtils.drawRect(modalX + ScaleManager.get(327), modalY + ScaleManager.get(110), ScaleManager.get(280), ScaleManager.get(70), AssetHandler.MISSING_BALANCE_MODAL_DEPOSIT_BUTTON_HOVER);
            if (currentScreen.isClicked()) {
                deposit();
            }
        } else {
            RenderUtils.drawRect(modalX + ScaleManager.get(327), modalY + ScaleManager.get(110), ScaleManager.get(280), ScaleManager.get(70), AssetHandler.MISSING_BALANCE_MODAL_DEPOSIT_BUTTON);
        }


        // The label is raised by currHeight*0.09375, which is 5.25 units when the scaled currency
        // height is 56, to line up with the currency row.
        CustomFontRenderer.drawString(FontTypes.minecraftFive, text, centerTextX, currentHeight2 - currHeight*0.0625F * 1.5F, textHeight);
        RenderUtils.drawCurrencyDue(centerTextX + textWidth + width, currentHeight2, currHeight, textHeight, currency , amount , true , spaceBetween , null);

        glPopMatrix();
    }

    public void deposit() {
        // Identity comparison with the rub currency object: only that currency opens an external
        // deposit link, built from the branding project and ConfigMetaLib through
        // ObjectUtil.requireNonNullElse, and then closes; other currencies open the screen GuiList
        // registers as bank, without closing this pane.
        if(currency == CurrencyHandler.getRubCurrency()) {
            Sys.openURL(ObjectUtil.requireNonNullElse(BrandingHandler.getProject().getLinkDeposit(), ConfigMetaLib.linkDeposit));
            close();
        }
        else
            Minecraft.getMinecraft().displayGuiScreen(GuiList.get("bank", getCurrentScreen()));
    }

    @Override
    public boolean isOutside() {
        // The hit area is centred on the screen with the padded width, matching where the
        // background is drawn rather than modalX.
        return !currentScreen.isHover(currentScreen.width / 2F - totalLength/2F, modalY, totalLength, modalHeight, getLayer());
    }
}
