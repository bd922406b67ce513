// Stand-in for Minecraft 1.7.10's AxisAlignedBB (Minecraft is not to be had here).
package net.minecraft.util;

/**
 * A box between its min and max corners; getAverageEdgeLength averages the three edge lengths, so
 * 1 by 2 by 3 gives 2.0.
 */
public class AxisAlignedBB {

    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;

    protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public static AxisAlignedBB getBoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public double getAverageEdgeLength() {
        return (maxX - minX + maxY - minY + maxZ - minZ) / 3.0D;
    }
}
