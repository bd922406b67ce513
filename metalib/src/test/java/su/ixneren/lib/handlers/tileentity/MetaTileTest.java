/*
 * Exercises MetaTile, a tile entity whose slot count is fixed by its constructor, on a server
 * started through GameHost. Each test gets a new server and a new three-slot tile, and the gem
 * item is registered under id 4000 beforehand. The tests cover the stack limit on insertion, the
 * NBT round trip and how it treats surplus slots, splitting stacks with decrStackSize, the update
 * packet sent to nearby players and read back through onDataPacket, and the distance checks
 * against a player's position, dimension and liveness.
 */
package su.ixneren.lib.handlers.tileentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

import standin.GameHost;

/**
 * Job 24: MetaTile's inventory, its NBT, its distance checks and its description packet sent to
 * the players near it.
 */
class MetaTileTest {

    @TempDir
    File gameDir;
    GameHost host;
    MetaTile tile = new MetaTile(3);
    Item gem = new Item();

    @BeforeEach
    void startServer() {
        host = GameHost.startServer(gameDir);
        Item.itemRegistry.addObject(4000, "test:gem", gem);
    }

    /** Places the tile in the server's world, where login puts the players. */
    private World placeTile(EntityPlayerMP player) {
        // The tile sits at 50, 10, 40 in the player's world, and every distance in these tests is
        // measured from there.
        player.worldObj.setTileEntity(50, 10, 40, tile);
        return player.worldObj;
    }

    private EntityPlayerMP player(String name, double x, double y, double z) {
        EntityPlayerMP player = host.login(name);
        player.setPosition(x, y, z);
        return player;
    }

    @Test
    void itemsAreSavedAndReadBackAndTheDescriptionGoesToPlayersWithin64BlocksOnThePlane() {
        tile.setInventorySlotContents(0, new ItemStack(gem, 5));
        // A stack of 70 goes in, but the slot is expected to hold 64, so insertion caps the stack
        // size.
        tile.setInventorySlotContents(2, new ItemStack(gem, 70));
        assertEquals(64, tile.getStackInSlot(2).stackSize);
        // Near is 40 blocks off on x and 30 on z, 50 in all. Above is straight over the tile, 240
        // blocks up. Far is 70 blocks off on x. Above gets the packet and Far does not, so only
        // the horizontal distance is compared against 64.
        EntityPlayerMP near = player("Near", 10, 10, 10);
        EntityPlayerMP above = player("Above", 50, 250, 40);
        EntityPlayerMP far = player("Far", 120, 10, 40);

        MetaTile.dispatchTEToNearbyPlayers(placeTile(near), 50, 10, 40);

        assertTrue(far.playerNetServerHandler.sentPackets.isEmpty());
        assertEquals(1, above.playerNetServerHandler.sentPackets.size());
        S35PacketUpdateTileEntity packet = (S35PacketUpdateTileEntity) near.playerNetServerHandler.sentPackets.get(0);
        // A fresh three-slot tile plays the receiving side. Reading the packet should restore both
        // filled slots, leave the middle slot empty, and set the tile's coordinates.
        MetaTile client = new MetaTile(3);
        client.onDataPacket(null, packet);
        assertEquals(3, client.inventory.length);
        assertEquals(5, client.getStackInSlot(0).stackSize);
        assertNull(client.getStackInSlot(1));
        assertSame(gem, client.getStackInSlot(2).getItem());
        assertEquals(64, client.getStackInSlot(2).stackSize);
        assertEquals(50, client.xCoord);
    }

    @Test
    void savedSlotsPastTheSlotCountAreSkipped() {
        tile.setInventorySlotContents(0, new ItemStack(gem, 1));
        tile.setInventorySlotContents(2, new ItemStack(gem, 1));
        NBTTagCompound nbt = new NBTTagCompound();
        tile.writeToNBT(nbt);

        // The saved data holds slots 0 and 2. A two-slot tile reading it keeps slot 0 and drops
        // slot 2, which has no place in its array.
        MetaTile smaller = new MetaTile(2);
        smaller.readFromNBT(nbt);

        assertEquals(2, smaller.inventory.length);
        assertEquals(1, smaller.getStackInSlot(0).stackSize);
        assertNull(smaller.getStackInSlot(1));
    }

    @Test
    void decrStackSizeSplitsALargerStackAndHandsOutAndEmptiesASmallerOne() {
        ItemStack stack = new ItemStack(gem, 5);
        tile.setInventorySlotContents(0, stack);

        // Taking 2 of 5 returns a new stack of 2 and leaves 3. Taking all 3 hands back the very
        // same stack object and empties the slot. Taking from an empty slot yields null.
        assertEquals(2, tile.decrStackSize(0, 2).stackSize);
        assertEquals(3, tile.getStackInSlot(0).stackSize);
        assertSame(stack, tile.decrStackSize(0, 3));
        assertNull(tile.getStackInSlot(0));
        assertNull(tile.decrStackSize(0, 1));
    }

    @Test
    void distanceChecksNeedALivingEntityInTheSameDimensionWithinRange() {
        // The player is 10 blocks from the tile on x at the same height. The default check passes,
        // while limits of 9.9 and 0 fail. isUseableByPlayer rejects this spot but accepts 54, 11,
        // 40, about four blocks away.
        EntityPlayerMP player = player("Steve", 60, 10, 40);
        World world = placeTile(player);
        assertTrue(tile.isValidDistanceTo(player));
        assertFalse(tile.isValidDistanceTo(player, 9.9));
        assertFalse(tile.isValidDistanceTo(player, 0));
        assertFalse(tile.isUseableByPlayer(player));
        player.setPosition(54, 11, 40);
        assertTrue(tile.isUseableByPlayer(player));

        // Moving the player's world to dimension -1, or marking the player dead, fails the check
        // even though the position is in range.
        World nether = new World();
        nether.provider.dimensionId = -1;
        player.worldObj = nether;
        assertFalse(tile.isValidDistanceTo(player));
        player.worldObj = world;
        player.isDead = true;
        assertFalse(tile.isValidDistanceTo(player));
    }
}
