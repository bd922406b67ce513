/*
 * Base tile entity holding an item inventory with a fixed slot count. The inventory is saved to
 * and loaded from NBT, mirrored to clients through update packets, and closed to automated
 * insertion and extraction from every side. Description packets reuse writeToNBT and clients apply
 * them through readFromNBT, so both directions share one format: a list of compounds, each tagged
 * with a slot byte. Players opening and closing it change a usage counter that is sent as a block
 * event. Static helpers push the description packet to players within 64 blocks horizontally.
 */
package su.ixneren.lib.handlers.tileentity;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MetaTile extends TileEntity implements ISidedInventory {

    /**
     * Reported as the inventory size; readFromNBT resizes the backing array to this count.
     */
    private final int slotCount;
    private int playersUsing;

    public ItemStack[] inventory = new ItemStack[999];

    public MetaTile(int slotCount){
        this.slotCount = slotCount;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        super.writeToNBT(nbt);
        NBTTagList nbttaglist = new NBTTagList();
        // Only non-empty slots are written. The index is cast to a byte and readFromNBT masks it
        // with 255, so slot 200, stored as -56, reads back as 200.
        IntStream.range(0, inventory.length)
                .filter(slot -> inventory[slot] != null)
                .forEach(slot -> {
                    NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                    nbttagcompound1.setByte("Slot", (byte) slot);
                    inventory[slot].writeToNBT(nbttagcompound1);
                    nbttaglist.appendTag(nbttagcompound1);
                });
        nbt.setTag("Items", nbttaglist);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        super.readFromNBT(nbt);
        // Type 10 selects compound tags, one per occupied slot.
        NBTTagList nbttaglist = nbt.getTagList("Items", 10);
        // A fresh array sized to slotCount clears slots missing from the saved list, and the
        // bounds check below skips saved indexes outside it.
        inventory = new ItemStack[this.getSizeInventory()];

        for (int i = 0; i < nbttaglist.tagCount(); ++i) {
            NBTTagCompound nbttagcompound1 = nbttaglist.getCompoundTagAt(i);
            int j = nbttagcompound1.getByte("Slot") & 255;

            if (j >= 0 && j < inventory.length) {
                inventory[j] = ItemStack.loadItemStackFromNBT(nbttagcompound1);
            }
        }
    }

    public boolean isValidDistanceTo(Entity e) {
        return isValidDistanceTo(e, 10);
    }
    public boolean isValidDimension(Entity e) {
        return this.getWorld().provider.dimensionId == e.worldObj.provider.dimensionId;
    }
    public boolean isValidDistanceTo(Entity e, double extendedRange) {
        // Fails for a null or dead entity, a non-positive range or another dimension. Otherwise it
        // measures straight-line distance to the block's corner coordinates: an entity at (3,4,0)
        // from a tile at the origin is 5 away and passes the default range of 10.
        return (e != null) && e.isEntityAlive() && (extendedRange > 0) && this.isValidDimension(e) && (e.getDistance((double) this.xCoord, (double) this.yCoord, (double) this.zCoord) <= extendedRange);
    }

    @Override
    public int[] getSlotsForFace(int side) {
        // No side exposes any slot, and the two false checks below keep sided automation out
        // entirely.
        return new int[0];
    }

    @Override
    public boolean canInsertItem(int slot, ItemStack stack, int side) {
        return false;
    }

    @Override
    public boolean canExtractItem(int slot, ItemStack stack, int side) {
        return false;
    }

    @Override
    public int getSizeInventory() {
        return slotCount;
    }

    @Override
    public ItemStack getStackInSlot(int ind) {
        return inventory[ind];
    }

    @Override
    public ItemStack decrStackSize(int idSlot, int stackSize) {
        if (inventory[idSlot] != null) {
            ItemStack itemstack;
            // Asking for at least the whole stack returns the stored instance itself. Otherwise
            // splitStack removes the amount, e.g. asking 10 from 64 returns 10 and leaves 54.
            if (inventory[idSlot].stackSize <= stackSize) {
                itemstack = inventory[idSlot];
                inventory[idSlot] = null;
                this.markDirty();
                return itemstack;
            } else {
                itemstack = inventory[idSlot].splitStack(stackSize);
                if (inventory[idSlot].stackSize == 0) {
                    inventory[idSlot] = null;
                }

                this.markDirty();

                return itemstack;
            }
        } else {
            return null;
        }
    }

    @Override
    public Packet getDescriptionPacket() {
        NBTTagCompound data = new NBTTagCompound();
        this.writeToNBT(data);
        // The client applies this through onDataPacket, which rebuilds its whole inventory from
        // the NBT.
        return new S35PacketUpdateTileEntity(this.xCoord, this.yCoord, this.zCoord, 2, data);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        readFromNBT(packet.getNbtCompound());
    }

    @Override
    public ItemStack getStackInSlotOnClosing(int index) {
        if (inventory[index] != null) {
            ItemStack itemstack = inventory[index];
            inventory[index] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack item) {
        inventory[index] = item;

        // The stack is stored before it is clamped, so the clamp to 64 also changes the caller's
        // stack object.
        if (item != null && item.stackSize > this.getInventoryStackLimit()) {
            item.stackSize = this.getInventoryStackLimit();
        }

        this.markDirty();
    }

    @Override
    public String getInventoryName() {
        return null;
    }

    @Override
    public boolean isCustomInventoryName() {
        return false;
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    @Override
    public boolean isUseableByPlayer(EntityPlayer entityPlayer) {
        // Requires this instance to still be the tile at its position and the player to be within
        // 8 blocks of the block centre, because 64 is a squared distance.
        return super.worldObj.getTileEntity(super.xCoord, super.yCoord, super.zCoord) == this && entityPlayer.getDistanceSq((double) super.xCoord + 0.5D, (double) super.yCoord + 0.5D, (double) super.zCoord + 0.5D) <= 64.0D;
    }

    @Override
    public void openChest() {
        this.triggerPlayerUsageChange(1);
    }

    @Override
    public void closeChest() {
        this.triggerPlayerUsageChange(-1);
    }

    private void triggerPlayerUsageChange(int change) {

        if (this.worldObj != null) {
            this.playersUsing += change;

            // Event id 1 passes the current number of users to the block's event handling.
            this.worldObj.addBlockEvent(this.xCoord, this.yCoord, this.zCoord, this.getBlockType(), 1, this.playersUsing);
        }
    }

    @Override
    public boolean isItemValidForSlot(int slot, ItemStack stack) {
        return true;
    }

    public static void dispatchTEToNearbyPlayers(TileEntity tile) {
        World world = tile.getWorld();
        List players = world.playerEntities;
        for (Object player : players) {
            if (player instanceof EntityPlayerMP) {
                EntityPlayerMP mp = (EntityPlayerMP) player;
                // Distance is measured on the X-Z plane from the block centre, ignoring height.
                if (pointDistancePlane(mp.posX, mp.posZ, tile.xCoord + 0.5D, tile.zCoord + 0.5D) < 64.0F) {
                    mp.playerNetServerHandler.sendPacket(tile.getDescriptionPacket());
                }
            }
        }
    }

    public static void dispatchTEToNearbyPlayers(World world, int x, int y, int z) {
        TileEntity tile = world.getTileEntity(x, y, z);
        // Does nothing when no tile entity exists at the position.
        if (tile != null) {
            dispatchTEToNearbyPlayers(tile);
        }
    }

    public static float pointDistancePlane(double x1, double y1, double x2, double y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

}
