// Stand-in for Minecraft 1.7.10's EntityPlayer (Minecraft is not to be had here).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.IChatComponent;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {

    /** Forge's sub-compound of the entity data that a respawned player takes over. */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    private final String name;
    public InventoryPlayer inventory = new InventoryPlayer(this);
    /** Every chat line this player was sent, oldest first. */
    public final List<IChatComponent> receivedChat = new ArrayList<>();

    protected EntityPlayer(String name, UUID uuid) {
        this.name = name;
        this.entityUniqueID = uuid;
    }

    @Override
    public String getCommandSenderName() {
        return name;
    }

    public GameProfile getGameProfile() {
        return new GameProfile(getUniqueID(), name);
    }

    /** Takes over the persisted sub-compound of the player this one replaces at a respawn. */
    public void clonePlayer(EntityPlayer oldPlayer, boolean wasDeath) {
        if (oldPlayer.getEntityData().hasKey(PERSISTED_NBT_TAG)) {
            getEntityData().setTag(PERSISTED_NBT_TAG, oldPlayer.getEntityData().getCompoundTag(PERSISTED_NBT_TAG));
        }
    }

    @Override
    public void addChatMessage(IChatComponent message) {
        receivedChat.add(message);
    }
}
