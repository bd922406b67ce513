// Stand-in for Minecraft 1.7.10's EnumEnchantmentType (Minecraft is not to be had here): what an enchantment applies to.
package net.minecraft.enchantment;

public enum EnumEnchantmentType {
    ALL
}
