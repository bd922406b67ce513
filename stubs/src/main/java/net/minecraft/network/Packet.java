// Stand-in for Minecraft 1.7.10's Packet (Minecraft is not to be had here).
package net.minecraft.network;

public abstract class Packet {
}
