// Stand-in for Minecraft 1.7.10's video settings screen (Minecraft is not to be had here).
package net.minecraft.client.gui;

/** A plain screen: a column of option buttons, with the ids MetaLib locks among them, and Done (200). */
public class GuiVideoSettings extends GuiScreen {

    private static final int[] BUTTON_IDS = {8, 9, 100, 101, 200};

    @Override
    public void initGui() {
        buttonList.clear();
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            buttonList.add(new GuiButton(BUTTON_IDS[i], width / 2 - 100, 40 + i * 24, "Option " + BUTTON_IDS[i]));
        }
    }
}
