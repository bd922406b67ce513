// Stand-in for Minecraft 1.7.10's Container (Minecraft is not to be had here): the slots behind a container screen.
package net.minecraft.inventory;

public abstract class Container {
}
