// Stand-in for Minecraft 1.7.10's client (Minecraft is not to be had here).
package net.minecraft.client;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {

    private static Minecraft instance;

    public final File mcDataDir;
    public EntityPlayer thePlayer;

    public Minecraft(File mcDataDir) {
        this.mcDataDir = mcDataDir;
        instance = this;
    }

    public static Minecraft getMinecraft() {
        return instance;
    }
}
