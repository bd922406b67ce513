// Stand-in for Minecraft 1.7.10's TileEntity (Minecraft is not to be had here).
package net.minecraft.tileentity;

import net.minecraft.world.World;

public class TileEntity {

    public int xCoord;
    public int yCoord;
    public int zCoord;
    protected World worldObj;

    public World getWorld() {
        return worldObj;
    }

    public void setWorldObj(World world) {
        this.worldObj = world;
    }
}
