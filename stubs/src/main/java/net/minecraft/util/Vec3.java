// Stand-in for Minecraft 1.7.10's Vec3 (Minecraft is not to be had here).
package net.minecraft.util;

public class Vec3 {

    public double xCoord;
    public double yCoord;
    public double zCoord;

    protected Vec3(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    public static Vec3 createVectorHelper(double x, double y, double z) {
        return new Vec3(x, y, z);
    }
}
