/*
 * Immutable event carrying the player whose first server login was detected; FirstLoginListener
 * posts it on the Forge event bus.
 */
package su.ixneren.lib.handlers.firstjoin;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerFirstLoginEvent extends Event {
    
    private final EntityPlayer player;
    
    public EntityPlayer getPlayer() {
        return player;
    }
    
    public PlayerFirstLoginEvent(EntityPlayer player) {
        this.player = player;
    }
}
