// Stand-in for Minecraft 1.7.10's World (Minecraft is not to be had here).
package net.minecraft.world;

import java.util.Random;

public class World {

    public final WorldProvider provider = new WorldProvider();
    /** True for the client's copy of a world. */
    public boolean isRemote;
    public final Random rand = new Random();
    private long worldTime;

    /** Ticks since the world began; the stand-in host advances it. */
    public long getWorldTime() {
        return worldTime;
    }

    public void setWorldTime(long time) {
        this.worldTime = time;
    }
}
