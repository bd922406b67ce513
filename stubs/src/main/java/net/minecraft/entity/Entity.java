// Stand-in for Minecraft 1.7.10's Entity (Minecraft is not to be had here).
package net.minecraft.entity;

import java.util.UUID;

public abstract class Entity {

    public double posX;
    public double posY;
    public double posZ;
    public int dimension;
    protected UUID entityUniqueID = UUID.randomUUID();

    public UUID getUniqueID() {
        return entityUniqueID;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }
}
