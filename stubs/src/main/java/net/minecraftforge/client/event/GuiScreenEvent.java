// Stand-in for Forge 1.7.10's GuiScreenEvent (Minecraft Forge is not to be had here).
package net.minecraftforge.client.event;

import java.util.List;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiScreenEvent extends Event {

    public final GuiScreen gui;

    public GuiScreenEvent(GuiScreen gui) {
        this.gui = gui;
    }

    public static class InitGuiEvent extends GuiScreenEvent {

        public List<GuiButton> buttonList;

        public InitGuiEvent(GuiScreen gui, List<GuiButton> buttonList) {
            super(gui);
            this.buttonList = buttonList;
        }

        /** Posted after the screen's initGui built its buttons. */
        public static class Post extends InitGuiEvent {

            public Post(GuiScreen gui, List<GuiButton> buttonList) {
                super(gui, buttonList);
            }
        }
    }

    public static class ActionPerformedEvent extends GuiScreenEvent {

        public GuiButton button;

        public ActionPerformedEvent(GuiScreen gui, GuiButton button) {
            super(gui);
            this.button = button;
        }

        /** Posted before the screen handles a click on one of its buttons. */
        public static class Pre extends ActionPerformedEvent {

            public Pre(GuiScreen gui, GuiButton button) {
                super(gui, button);
            }
        }
    }
}
