// Stand-in for Minecraft 1.7.10's EntityLivingBase (Minecraft is not to be had here).
package net.minecraft.entity;

import net.minecraft.util.Vec3;

public abstract class EntityLivingBase extends Entity {

    /**
     * The unit vector the entity looks along (yaw 0 faces +Z, positive pitch looks down). The
     * stand-in has no ticks, so there is nothing to interpolate between.
     */
    public Vec3 getLook(float partialTicks) {
        double yaw = Math.toRadians(rotationYaw);
        double pitch = Math.toRadians(rotationPitch);
        return Vec3.createVectorHelper(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
