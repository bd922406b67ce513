/*
 * Cancels the crosshair overlay's Pre event while the open screen is an IMetaGui whose
 * isHideCrosshair returns true; every other element and screen renders as usual.
 */
package su.ixneren.lib.handlers.gui;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import su.ixneren.lib.api.gui.IMetaGui;

public class HideHud
{
    /**
     * LOWEST priority makes this run after handlers at other priorities for the same event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void render(RenderGameOverlayEvent.Pre event)
    {
        if (Minecraft.getMinecraft().currentScreen instanceof IMetaGui)
        {
            IMetaGui gui = (IMetaGui) Minecraft.getMinecraft().currentScreen;
            if (gui.isHideCrosshair() && event.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS)
            {
                event.setCanceled(true);
            }
        }
    }
}
