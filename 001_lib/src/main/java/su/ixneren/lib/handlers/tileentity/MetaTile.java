package su.ixneren.lib.handlers.tileentity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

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

/**
 * The inventory holds slotCount slots. No side gets automated access: no accessible slots, and
 * insert and extract are always refused.
 */
public class MetaTile extends TileEntity implements ISidedInventory {

    private final int slotCount;
    private int playersUsing;

    /**
     * The array starts at 999 entries whatever slotCount is. The first func_145839_a call replaces
     * it with one of exactly slotCount entries.
     */
    public ItemStack[] inventory = new ItemStack[999];

    public MetaTile(int slotCount){
        this.slotCount = slotCount;
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        NBTTagList nbttaglist = new NBTTagList();
        AtomicInteger i = new AtomicInteger(0);
        Arrays.stream(inventory)
                .filter(Objects::nonNull)
                .forEach(e -> {
                    NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                    nbttagcompound1.func_74774_a("Slot", (byte)i.get());
                    e.func_77955_b(nbttagcompound1);
                    nbttaglist.func_74742_a(nbttagcompound1);
                    i.incrementAndGet();
                });
        nbt.func_74782_a("Items", nbttaglist);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        NBTTagList nbttaglist = nbt.func_150295_c("Items", 10);
        // Slots missing from the list stay null, so reading fully replaces the current contents.
        inventory = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < nbttaglist.func_74745_c(); ++i) {
            NBTTagCompound nbttagcompound1 = nbttaglist.func_150305_b(i);
            // The & 255 reads the byte as unsigned, 0–255, so j is never negative. Entries at or
            // past the array length are skipped.
            int j = nbttagcompound1.func_74771_c("Slot") & 255;

            if (j >= 0 && j < inventory.length) {
                ItemStack v0 = ItemStack.func_77949_a(nbttagcompound1);
                inventory[j] = v0;
            }
        }
    }

    public boolean isValidDistanceTo(Entity e) {
        return isValidDistanceTo(e, 10);
    }
    public boolean isValidDimension(Entity e) {
        return this.func_145831_w().field_73011_w.field_76574_g == e.field_70170_p.field_73011_w.field_76574_g;
    }
    public boolean isValidDistanceTo(Entity e, double extendedRange) {
        // The null check runs first, so the later calls never see null. A range of zero or less is
        // rejected before any world access.
        return (e != null) && e.func_70089_S() && (extendedRange > 0) && this.isValidDimension(e) && (e.func_70011_f((double) this.field_145851_c, (double) this.field_145848_d, (double) this.field_145849_e) <= extendedRange);
    }

    @Override
    public int[] func_94128_d(int side) {
        return new int[0];
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return false;
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return false;
    }

    @Override
    public int func_70302_i_() {
        return slotCount;
    }

    @Override
    public ItemStack func_70301_a(int ind) {
        return inventory[ind];
    }

    @Override
    public ItemStack func_70298_a(int idSlot, int stackSize) {
        if (inventory[idSlot] != null) {
            ItemStack itemstack;
            // If the slot holds no more than the amount asked for, the whole stack is handed out
            // and the slot is cleared. Otherwise part of it is split off.
            if (inventory[idSlot].field_77994_a <= stackSize) {
                itemstack = inventory[idSlot];
                inventory[idSlot] = null;
                this.func_70296_d();
                return itemstack;
            } else {
                itemstack = inventory[idSlot].func_77979_a(stackSize);
                if (inventory[idSlot].field_77994_a == 0) {
                    inventory[idSlot] = null;
                }

                this.func_70296_d();

                return itemstack;
            }
        } else {
            return null;
        }
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound data = new NBTTagCompound();
        this.func_145841_b(data);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 2, data);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }

    @Override
    public ItemStack func_70304_b(int index) {
        if (inventory[index] != null) {
            ItemStack itemstack = inventory[index];
            inventory[index] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    @Override
    public void func_70299_a(int index, ItemStack item) {
        // The caller's stack object is stored and clamped to 64 in place.
        inventory[index] = item;

        if (item != null && item.field_77994_a > this.func_70297_j_()) {
            item.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return null;
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        // The tile must still be the one at its position, and the player is measured from the
        // block centre, +0.5 on each axis, against 64.0.
        return super.field_145850_b.func_147438_o(super.field_145851_c, super.field_145848_d, super.field_145849_e) == this && entityPlayer.func_70092_e((double) super.field_145851_c + 0.5D, (double) super.field_145848_d + 0.5D, (double) super.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {
        this.triggerPlayerUsageChange(1);
    }

    @Override
    public void func_70305_f() {
        this.triggerPlayerUsageChange(-1);
    }

    private void triggerPlayerUsageChange(int change) {

        // With no world, neither the count nor the block event changes.
        if (this.field_145850_b != null) {
            this.playersUsing += change;

            this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q(), 1, this.playersUsing);
        }
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    public static void dispatchTEToNearbyPlayers(TileEntity tile) {
        World world = tile.func_145831_w();
        List players = world.field_73010_i;
        for (Object player : players) {
            if (player instanceof EntityPlayerMP) {
                EntityPlayerMP mp = (EntityPlayerMP) player;
                // Only horizontal distance counts; height is ignored. A player at x 10, z 10 and a
                // tile at 50, 40 (centre 50.5, 40.5) are about 50.7 apart, so the packet is sent.
                // A new packet is built for each player.
                if (pointDistancePlane(mp.field_70165_t, mp.field_70161_v, tile.field_145851_c + 0.5D, tile.field_145849_e + 0.5D) < 64.0F) {
                    ((EntityPlayerMP) player).field_71135_a.func_147359_a(tile.func_145844_m());
                }
            }
        }
    }

    public static void dispatchTEToNearbyPlayers(World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile != null) {
            dispatchTEToNearbyPlayers(tile);
        }
    }

    public static float pointDistancePlane(double x1, double y1, double x2, double y2) {
        // This is the straight-line distance in a plane, narrowed to float: (0,0) to (3,4) gives
        // 5.
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

}
