// Stand-in for Minecraft 1.7.10's Slot (Minecraft is not to be had here): one slot of a container.
package net.minecraft.inventory;

public class Slot {
}
