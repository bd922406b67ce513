// Stand-in for Minecraft 1.7.10's S35PacketUpdateTileEntity (Minecraft is not to be had here): a
// tile entity's position, action and NBT data, sent to clients.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet {

    private final int x;
    private final int y;
    private final int z;
    private final int action;
    private final NBTTagCompound data;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound data) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.action = action;
        this.data = data;
    }

    public NBTTagCompound getNbtCompound() {
        return data;
    }
}
