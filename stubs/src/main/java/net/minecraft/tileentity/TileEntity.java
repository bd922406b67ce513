// Stand-in for Minecraft 1.7.10's TileEntity (Minecraft is not to be had here).
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {

    public int xCoord;
    public int yCoord;
    public int zCoord;
    public Block blockType;
    protected World worldObj;

    public World getWorld() {
        return worldObj;
    }

    public void setWorldObj(World world) {
        this.worldObj = world;
    }

    /** The position as "x", "y" and "z". */
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.setInteger("x", xCoord);
        nbt.setInteger("y", yCoord);
        nbt.setInteger("z", zCoord);
    }

    public void readFromNBT(NBTTagCompound nbt) {
        xCoord = nbt.getInteger("x");
        yCoord = nbt.getInteger("y");
        zCoord = nbt.getInteger("z");
    }

    /** Marks the tile's chunk as changed, to be saved (there are no chunks here). */
    public void markDirty() {
    }

    public Block getBlockType() {
        return blockType;
    }

    /** The packet that tells clients this tile's state; none by default. */
    public Packet getDescriptionPacket() {
        return null;
    }

    /** A client receives the server's description packet of this tile. */
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
    }
}
