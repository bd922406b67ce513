/*
 * Full-screen purchase confirmation modal that plays a sound when it is created and, on each
 * frame, draws a dimmed gradient backdrop, slowly rotating rays, a centred card holding the item
 * icon and two text lines, a header and a pulsing prompt. Rotation and prompt opacity step by
 * wall-clock time inside draw, so their speed does not follow the frame rate. It draws its own
 * content inside a pushed matrix and then calls MetaModalPane.draw, which handles the close
 * button, outside clicks and the pane stack.
 */
package su.ixneren.lib.api.gui.components.modal;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.AssetHandler;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;

import static org.lwjgl.opengl.GL11.*;

public class BoughtItemPane extends MetaModalPane {
    private final String textOne;
    private final String textTwo;
    private final String iconPath;
    private final int colorOne;
    private final int colorTwo;
    private final float opacity;
    /**
     * Degrees of ray rotation; it resets to 0 once it passes 360.
     */
    private float rotation = 0f;
    /**
     * Time of the last rotation step; because it starts at 0, the first draw steps at once.
     */
    private long time;
    private long animationTime;
    private float animationOpacity = 1f;
    /**
     * Direction of the prompt pulse; it starts false, so opacity first falls from 1.
     */
    private boolean increase;

    public BoughtItemPane(GuiScreenMeta currentScreen,
                          int layer,
                          IModalPane previousPane,
                          String textOne,
                          String textTwo,
                          String iconPath,
                          int colorOne,
                          int colorTwo,
                          float opacity) {
        // The unscaled size is 0 by 0, so generateSizes gives a zero-size modal rectangle at the
        // screen centre for the base class's outside-click test.
        super(currentScreen, layer, 0, 0);
        this.previousPane = previousPane;

        this.textOne = textOne;
        this.textTwo = textTwo;
        this.iconPath = iconPath;
        this.colorOne = colorOne;
        this.colorTwo = colorTwo;
        this.opacity = opacity;

        // The sound plays in the constructor, so each new pane plays it once, even if it is never
        // drawn.
        Minecraft.getMinecraft()
                .getSoundHandler()
                .playSound(PositionedSoundRecord.func_147674_a(new ResourceLocation("metalib".toLowerCase() + ":buy"), 1f));
    }

    @Override
    public void draw(float mouseX, float mouseY, boolean drawBackground) {
        glPushMatrix();
        // The current pane sits at z 300 and a pane further down the stack at 199, which keeps the
        // active pane in front.
        glTranslatef(0, 0, currentScreen.getCurrentModalPane() == this ? 300 : 199);
        RenderUtils.drawColoredRect(0, 0, currentScreen.width, currentScreen.height, Color.BLACK, 0.8F);
        RenderUtils.drawGradientRect(0,
                0, 0, currentScreen.width, currentScreen.height,
                colorOne,
                colorTwo, opacity);

        float halfWidth = currentScreen.width / 2F;
        float halfHeight = currentScreen.height / 2F;


        if (rotation > 360f) {
            rotation = 0f;
        }

        // At most one 0.6 degree step per 50 ms, so a full turn takes 600 steps, at least 30
        // seconds.
        if (System.currentTimeMillis() > time + 50L) {
            rotation += 0.6f;
            time = System.currentTimeMillis();
        }

        glPushMatrix();
        // Low alpha (0.11) for the rays; the colour is reset to opaque white right after, so later
        // draws are not faded.
        GL11.glColor4d(1, 1, 1, 0.11);
        // Translating to the centre, rotating and translating back turns the 2200-unit rays square
        // about the screen centre rather than the origin.
        glTranslatef(halfWidth, halfHeight, 0);
        glRotatef(rotation, 0, 0, 1);
        glTranslatef(-halfWidth, -halfHeight, 0);
        RenderUtils.drawRect(halfWidth - ScaleManager.get(2200) / 2, halfHeight - ScaleManager.get(2200) / 2, ScaleManager.get(2200), ScaleManager.get(2200), AssetHandler.RAYS);
        glColor4f(1, 1, 1, 1);
        glPopMatrix();

        // The card is 300 scaled units square, so its corner sits 150 up and left of the centre.
        float x = halfWidth - ScaleManager.get(150);
        float y = halfHeight - ScaleManager.get(150);


        RenderUtils.drawBlackCard(x, y, ScaleManager.get(300), ScaleManager.get(300), 0.7F, ScaleManager.get(10));
        RenderUtils.drawRect(halfWidth - ScaleManager.get(80), y + ScaleManager.get(29), ScaleManager.get(160), ScaleManager.get(160), new ResourceLocation(iconPath));

        CustomFontRenderer.drawString(FontTypes.minecraftRus, textOne, halfWidth, y + ScaleManager.get(205), ScaleManager.get(32 * 0.75F), Color.WHITE.getRGB(), PlaceType.CENTERED);
        CustomFontRenderer.drawString(FontTypes.minecraftRus, textTwo, halfWidth, y + ScaleManager.get(241), ScaleManager.get(32 * 0.75F), Color.WHITE.getRGB(), PlaceType.CENTERED);


        // A grey copy offset by 9 units is drawn first, as a drop shadow under the white header.
        CustomFontRenderer.drawString(FontTypes.minecraftFive, "ПОЛУЧЕНО:", halfWidth + ScaleManager.get(9), halfHeight - ScaleManager.get(271) + ScaleManager.get(9), ScaleManager.get(64), Color.decode("#3F3F3F").getRGB(), PlaceType.CENTERED);
        CustomFontRenderer.drawString(FontTypes.minecraftFive, "ПОЛУЧЕНО:", halfWidth, halfHeight - ScaleManager.get(271), ScaleManager.get(64), Color.WHITE.getRGB(), PlaceType.CENTERED);

        // Each step adds or removes 0.008 after more than 10 ms, so going from 1 down to 0.6 takes
        // 50 steps, at least about half a second per direction.
        if (System.currentTimeMillis() > animationTime + 10L) {
            float value = 0.008F;
            animationOpacity += increase ? value : -value;
            animationTime = System.currentTimeMillis();
        }
        // Clamping and reversing at the bounds makes opacity bounce between 0.6 and 1; at 0.6 the
        // alpha byte is (int)(255*0.6) = 153.
        if (animationOpacity >= 1F) {
            animationOpacity = 1F;
            increase = false;
        } else if (animationOpacity <= 0.6F) {
            animationOpacity = 0.6F;
            increase = true;
        }

        Color color = new Color(255, 255, 255, (int) (255 * animationOpacity));
        Color colorBg = new Color(63, 63, 63, (int) (255 * animationOpacity));

        CustomFontRenderer.drawString(FontTypes.minecraftFive, "Нажми, чтобы продолжить", halfWidth + ScaleManager.get(4), halfHeight + ScaleManager.get(190) + ScaleManager.get(4), ScaleManager.get(28), colorBg.getRGB(), PlaceType.CENTERED);
        CustomFontRenderer.drawString(FontTypes.minecraftFive, "Нажми, чтобы продолжить", halfWidth, halfHeight + ScaleManager.get(190), ScaleManager.get(28), color.getRGB(), PlaceType.CENTERED);

        glPopMatrix();

        // The false here is only forwarded to the previous pane; the base class still draws its
        // own background when this pane is current.
        super.draw(mouseX, mouseY, false);
    }
}
