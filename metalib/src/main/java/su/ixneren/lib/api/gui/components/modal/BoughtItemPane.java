/*
 * Shows a full-screen purchase result. It draws a dimmed, tinted backdrop, a slowly turning rays
 * image and a dark card holding the bought item as a texture or an item stack. The card carries
 * two caption lines, an "ПОЛУЧЕНО:" (received) headline above it and a pulsing "click to continue"
 * prompt below. Both constructors play the mod's buy sound as soon as the pane is built. Animation
 * state lives in fields and advances from the system clock inside draw, so speed does not depend
 * on frame rate. Outside clicks and the close button are left to the base draw, which runs last.
 */
package su.ixneren.lib.api.gui.components.modal;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.Reference;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.AssetHandler;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public class BoughtItemPane extends MetaModalPane {

    /**
     * Each constructor sets only one of iconPath and itemStack, and draw checks iconPath first.
     */
    private String textOne;
    private String textTwo;
    private String iconPath;
    private ItemStack itemStack;
    private final int colorOne;
    private final int colorTwo;
    private final float opacity;
    /**
     * Times of the last rotation step and the last pulse step; starting at 0 makes the first draw
     * take both steps at once.
     */
    private long time;
    private long animationTime;
    private float rotation = 0;
    private float animationOpacity = 1;
    /**
     * Starts false while animationOpacity is 1, so the prompt fades down first.
     */
    private boolean increase;

    public BoughtItemPane(GuiScreenMeta currentScreen, int layer, IModalPane previousPane, String textOne, String textTwo, String iconPath, int colorOne, int colorTwo, float opacity) {
        // A zero size makes generateSizes reduce the base box to a point at the screen centre, and
        // that box is what the base draw's outside-click check tests.
        super(currentScreen, layer, 0, 0);
        this.previousPane = previousPane;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.iconPath = iconPath;
        this.colorOne = colorOne;
        this.colorTwo = colorTwo;
        this.opacity = opacity;

        // Plays the sound named buy in the mod's lowercased id namespace, so creating the pane is
        // enough to trigger it.
        Minecraft.getMinecraft().getSoundHandler().playSound(PositionedSoundRecord.func_147674_a(
                new ResourceLocation(Reference.MOD_ID.toLowerCase() + ":buy"),
                1.0F));
    }

    public BoughtItemPane(GuiScreenMeta currentScreen, int layer, IModalPane previousPane, String textOne, String textTwo, ItemStack itemStack, int colorOne, int colorTwo, float opacity) {
        super(currentScreen, layer, 0, 0);
        this.previousPane = previousPane;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.itemStack = itemStack;
        this.colorOne = colorOne;
        this.colorTwo = colorTwo;
        this.opacity = opacity;
        Minecraft.getMinecraft().getSoundHandler().playSound(PositionedSoundRecord.func_147674_a(
                new ResourceLocation(Reference.MOD_ID.toLowerCase() + ":buy"),
                1.0F));
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean drawBackground) {

        GL11.glPushMatrix();
        // Uses depth 300 while this is the top pane and 199 when another pane covers it, the same
        // values the base draw applies.
        GL11.glTranslatef(0, 0, currentScreen.getCurrentModalPane() == this ? 300 : 199);

        // An 80 percent black layer sits under the gradient from colorOne to colorTwo at the given
        // opacity, hiding the screen behind the pane.
        RenderUtils.drawColoredRect(0, 0, currentScreen.width, currentScreen.height, Color.BLACK, 0.8f);
        RenderUtils.drawGradientRect(0,
                                     0,
                                     0,
                                     currentScreen.width,
                                     currentScreen.height,
                                     colorOne,
                                     colorTwo,
                                     opacity);

        float centerX = currentScreen.width / 2.0f;
        float centerY = currentScreen.height / 2.0f;

        // Rotation steps by 0.6 degrees whenever more than 50 ms have passed, at most 12 degrees a
        // second, and wraps to 0 once past 360.
        if (rotation > 360) rotation = 0;

        if (System.currentTimeMillis() > time + 50) {
            rotation += 0.6f;
            time = System.currentTimeMillis();
        }

        GL11.glPushMatrix();
        GL11.glColor4d(1, 1, 1, 0.11);
        // Translate, rotate, translate back turns the 2200-unit rays square about the screen
        // centre instead of the origin; the 0.11 alpha fades it and is reset to opaque right
        // after.
        GL11.glTranslatef(centerX, centerY, 0);
        GL11.glRotatef(rotation, 0, 0, 1);
        GL11.glTranslatef(-centerX, -centerY, 0);
        RenderUtils.drawRect(centerX - ScaleManager.get(2200) / 2,
                             centerY - ScaleManager.get(2200) / 2,
                             ScaleManager.get(2200),
                             ScaleManager.get(2200),
                             AssetHandler.RAYS);
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glPopMatrix();

        // The card is 300 scaled units square and centred on screen, and the 160 square icon or
        // item sits 29 below its top.
        float cardBodyX = centerX - ScaleManager.get(150);
        float cardBodyY = centerY - ScaleManager.get(150);

        RenderUtils.drawBlackCard(cardBodyX,
                                  cardBodyY,
                                  ScaleManager.get(300),
                                  ScaleManager.get(300),
                                  0.7f,
                                  ScaleManager.get(10));

        if (iconPath != null) {
            RenderUtils.drawRect(centerX - ScaleManager.get(80),
                                 cardBodyY + ScaleManager.get(29),
                                 ScaleManager.get(160),
                                 ScaleManager.get(160),
                                 new ResourceLocation(iconPath));
        } else if (itemStack != null) {
            currentScreen.drawGuiItem(itemStack,
                                      centerX - ScaleManager.get(80),
                                      cardBodyY + ScaleManager.get(29),
                                      ScaleManager.get(160),
                                      ScaleManager.get(160));
        }

        // Both captions are centred under the icon, at 205 and 241 below the card's top.
        CustomFontRenderer.drawString(FontTypes.minecraftRus,
                                      textOne,
                                      centerX,
                                      cardBodyY + ScaleManager.get(205),
                                      ScaleManager.get(24),
                                      Color.WHITE.getRGB(),
                                      PlaceType.CENTERED);

        CustomFontRenderer.drawString(FontTypes.minecraftRus,
                                      textTwo,
                                      centerX,
                                      cardBodyY + ScaleManager.get(241),
                                      ScaleManager.get(24),
                                      Color.WHITE.getRGB(),
                                      PlaceType.CENTERED);

        // The headline is drawn twice, in grey offset 9 units down and right and then in white,
        // giving a shadow; the prompt below uses the same two passes with an offset of 4.
        CustomFontRenderer.drawString(FontTypes.minecraftFive,
                                      "ПОЛУЧЕНО:",
                                      centerX + ScaleManager.get(9),
                                      centerY - ScaleManager.get(271) + ScaleManager.get(9),
                                      ScaleManager.get(64),
                                      Color.decode("#3F3F3F").getRGB(),
                                      PlaceType.CENTERED);
        CustomFontRenderer.drawString(FontTypes.minecraftFive,
                                      "ПОЛУЧЕНО:",
                                      centerX,
                                      centerY - ScaleManager.get(271),
                                      ScaleManager.get(64),
                                      Color.WHITE.getRGB(),
                                      PlaceType.CENTERED);

        // Each step after more than 10 ms moves the prompt's alpha by 0.008, bouncing between 0.6
        // and 1, so one sweep takes 50 steps and at least half a second.
        if (System.currentTimeMillis() > animationTime + 10) {
            float value = 0.008f;
            animationOpacity += increase ? value : -value;
            animationTime = System.currentTimeMillis();
        }

        if (animationOpacity >= 1) {
            animationOpacity = 1;
            increase = false;
        } else if (animationOpacity <= 0.6f) {
            animationOpacity = 0.6f;
            increase = true;
        }

        // Both colours share the pulsing alpha; at 0.6 it becomes 153 of 255.
        Color textColor = new Color(255, 255, 255, (int) (255 * animationOpacity));
        Color shadowColor = new Color(63, 63, 63, (int) (255 * animationOpacity));

        CustomFontRenderer.drawString(FontTypes.minecraftFive,
                                      "Нажми, чтобы продолжить",
                                      centerX + ScaleManager.get(4),
                                      centerY + ScaleManager.get(190) + ScaleManager.get(4),
                                      ScaleManager.get(28),
                                      shadowColor.getRGB(),
                                      PlaceType.CENTERED);
        CustomFontRenderer.drawString(FontTypes.minecraftFive,
                                      "Нажми, чтобы продолжить",
                                      centerX,
                                      centerY + ScaleManager.get(190),
                                      ScaleManager.get(28),
                                      textColor.getRGB(),
                                      PlaceType.CENTERED);

        // Pops before the base draw, so that call starts from the caller's matrix; passing false
        // skips the base dimming, since this pane already covers the screen.
        GL11.glPopMatrix();

        super.draw(mouseX, mouseY, false);
    }
}
