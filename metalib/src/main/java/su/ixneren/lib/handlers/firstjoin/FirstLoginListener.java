/*
 * Posts a PlayerFirstLoginEvent on the Forge event bus for each non-canceled login that the shared
 * FirstLoginHandler reports as a first login.
 */
package su.ixneren.lib.handlers.firstjoin;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraftforge.common.MinecraftForge;

public class FirstLoginListener {
    
    private final FirstLoginHandler firstLoginHandler;
    
    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.isCanceled()) {
            return;
        }
    
        // isFirstLogin also marks the player, so calling it once per login both decides and
        // records whether the event is posted.
        if (!firstLoginHandler.isFirstLogin(event.player)) {
            return;
        }
        
        MinecraftForge.EVENT_BUS.post(new PlayerFirstLoginEvent(event.player));
    }
    
    @SubscribeEvent
    public void onPlayerFirstLogin(PlayerFirstLoginEvent event) {
        if (event.isCanceled()) {
            return;
        }
    }
    
    public FirstLoginListener(FirstLoginHandler firstLoginHandler) {
        this.firstLoginHandler = firstLoginHandler;
    }
}
