/*
 * Cancels drawing of the crosshair overlay while the client's field_71462_r holds an IMetaGui
 * whose isHideCrosshair returns true; other overlay elements, and screens of other types, are left
 * alone.
 */
package su.ixneren.lib.handlers.gui;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.input.Keyboard;

import su.ixneren.lib.api.gui.IMetaGui;
import su.ixneren.lib.api.rewards.RewardsForgeAPI;

public class HideHud {

  /**
   * Lowest priority makes this listener run after the others registered for the same Pre event.
   */
  @SubscribeEvent(priority = EventPriority.LOWEST)
  public void render(RenderGameOverlayEvent.Pre event) {
    if (RewardsForgeAPI.TEST && Keyboard.isKeyDown(45)) {}
    if (Minecraft.func_71410_x().field_71462_r instanceof IMetaGui) {
      IMetaGui gui = (IMetaGui)Minecraft.func_71410_x().field_71462_r;
      if (gui.isHideCrosshair() && event.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS)
        event.setCanceled(true); 
    } 
  }
}
