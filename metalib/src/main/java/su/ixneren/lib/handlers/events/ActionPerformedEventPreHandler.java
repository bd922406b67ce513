/*
 * Listens to GUI screen events. Before a button action runs, it prints the button id and the
 * screen class to standard output. After a screen finishes init, it disables chosen buttons by id
 * on two video-settings screens.
 */
package su.ixneren.lib.handlers.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraftforge.client.event.GuiScreenEvent;

public class ActionPerformedEventPreHandler {
    @SubscribeEvent
    public void event(GuiScreenEvent.ActionPerformedEvent.Pre event) {
        System.out.println("ActionPerformedEventPreHandler: " + event.button.id);
        System.out.println("ActionPerformedEventPreHandler: " + event.gui.getClass());

    }

    @SubscribeEvent
    public void initGuiPost(GuiScreenEvent.InitGuiEvent.Post event) {
        // Compared by simple class name, so this class needs no compile-time reference to that
        // screen, and any class with that simple name matches.
        if (event.gui.getClass().getSimpleName().equals("GuiDetailSettingsOF")) {
            event.buttonList.forEach(object -> {
                GuiButton button = (GuiButton) object;
                if (button.id == 73) {
                    button.enabled = false;
                }
            });
        }
        // instanceof also matches subclasses of GuiVideoSettings.
        if (event.gui instanceof GuiVideoSettings) {
            event.buttonList.forEach(object -> {
                GuiButton button = (GuiButton) object;
                if (button.id == 101 || button.id == 8) {
                    button.enabled = false;
                }
            });
        }
    }
}
