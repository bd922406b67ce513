// Stand-in for Minecraft 1.7.10's EnumRarity (Minecraft is not to be had here).
package net.minecraft.item;

public enum EnumRarity {
    common,
    uncommon,
    rare,
    epic
}
