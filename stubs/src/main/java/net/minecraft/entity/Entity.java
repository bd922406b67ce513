// Stand-in for Minecraft 1.7.10's Entity (Minecraft is not to be had here).
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class Entity {

    public double posX;
    public double posY;
    public double posZ;
    public int dimension;
    protected UUID entityUniqueID = UUID.randomUUID();
    public World worldObj;
    private final NBTTagCompound customEntityData = new NBTTagCompound();

    public UUID getUniqueID() {
        return entityUniqueID;
    }

    /** Forge's data that mods keep on an entity; saved and read back with it. */
    public NBTTagCompound getEntityData() {
        return customEntityData;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }
}
