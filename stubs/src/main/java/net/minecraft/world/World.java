// Stand-in for Minecraft 1.7.10's World (Minecraft is not to be had here): its players and its
// tile entities by position.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class World {

    public final WorldProvider provider = new WorldProvider();
    /** The players in this world. */
    public List playerEntities = new ArrayList();
    /** Every block event added, oldest first: x, y, z, block, event id and parameter. */
    public final List<Object[]> blockEvents = new ArrayList<>();
    private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<>();
    /** True for the client's copy of a world. */
    public boolean isRemote;
    public final Random rand = new Random();
    /** Ticks since the world began: the stand-in runs no ticks, so its worlds stay at 0. */
    public long getWorldTime() {
        return 0;
    }

    /** The tile entity at the position, or null. */
    public TileEntity getTileEntity(int x, int y, int z) {
        return tileEntities.get(position(x, y, z));
    }

    /** Places the tile entity at the position, in this world. */
    public void setTileEntity(int x, int y, int z, TileEntity tile) {
        tile.setWorldObj(this);
        tile.xCoord = x;
        tile.yCoord = y;
        tile.zCoord = z;
        tileEntities.put(position(x, y, z), tile);
    }

    /** Queues an event for the block at the position (a chest's lid, for one) for its watchers. */
    public void addBlockEvent(int x, int y, int z, Block block, int eventId, int eventParameter) {
        blockEvents.add(new Object[] { x, y, z, block, eventId, eventParameter });
    }

    private static List<Integer> position(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }
}
