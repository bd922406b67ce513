/*
 * Detects a player's first server login by keeping a hasLoggedInBefore flag in the persisted
 * entity compound. init registers a FirstLoginListener bound to this handler, and that listener
 * calls isFirstLogin on each login.
 */
package su.ixneren.lib.handlers.firstjoin;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.lib.utils.RegistryUtils;

public class FirstLoginHandler {
    
    private static final String HAS_LOGGED_IN_BEFORE_KEY = "hasLoggedInBefore";
    
    public void init(FMLInitializationEvent initializationEvent) {
        
        RegistryUtils.registerEventHandler(new FirstLoginListener(this));
        
    }
    
    /**
     * Returns false whenever player.worldObj.isRemote is true; otherwise checks the
     * persisted part of the player's entity data, which a respawned player keeps.
     */
    public boolean isFirstLogin(EntityPlayer player) {
        if (player.worldObj.isRemote) {
            return false;
        } else {
            NBTTagCompound tag = player.getEntityData().getCompoundTag(EntityPlayer.PERSISTED_NBT_TAG);
            // getCompoundTag yields a fresh compound when none is stored, so putting it back keeps
            // the flag set below on the player.
            player.getEntityData().setTag(EntityPlayer.PERSISTED_NBT_TAG, tag);
            return isFirstLogin(tag);
        }
    }
    
    /**
     * Check-and-mark: the first call writes the flag and returns true, so every later call on the
     * same compound returns false.
     */
    private boolean isFirstLogin(NBTTagCompound tag) {
        
        if (tag != null
            && !tag.hasKey(HAS_LOGGED_IN_BEFORE_KEY)) {
            tag.setBoolean(HAS_LOGGED_IN_BEFORE_KEY, true);
            return true;
        }
        
        return false;
    }
    
}
