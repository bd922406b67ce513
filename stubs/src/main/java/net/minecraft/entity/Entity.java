// Stand-in for Minecraft 1.7.10's Entity (Minecraft is not to be had here).
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity {

    public World worldObj;

    public double posX;
    public double posY;
    public double posZ;
    /** The position at the last tick, which frames interpolate from. */
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public float rotationYaw;
    public float rotationPitch;
    public boolean isDead;
    /** The entity's box in the world; its average edge length sizes the render range. */
    public final AxisAlignedBB boundingBox = AxisAlignedBB.getBoundingBox(0, 0, 0, 0, 0, 0);
    protected UUID entityUniqueID = UUID.randomUUID();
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

    public boolean isEntityAlive() {
        return !isDead;
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistance(double x, double y, double z) {
        return Math.sqrt(getDistanceSq(x, y, z));
    }

    /** Places the entity as if it had been there since the last tick, facing the given way. */
    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.lastTickPosX = this.posX = x;
        this.lastTickPosY = this.posY = y;
        this.lastTickPosZ = this.posZ = z;
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }
}
