// Stand-in for Minecraft 1.7.10's Entity (Minecraft is not to be had here).
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

public abstract class Entity {

    public World worldObj;

    public double posX;
    public double posY;
    public double posZ;
    public int dimension;
    public boolean isDead;
    protected UUID entityUniqueID = UUID.randomUUID();

    public UUID getUniqueID() {
        return entityUniqueID;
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
}
