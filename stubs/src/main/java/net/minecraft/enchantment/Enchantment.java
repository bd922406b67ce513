// Stand-in for Minecraft 1.7.10's Enchantment (Minecraft is not to be had here): enchantments by id, each with
// what it applies to and its highest level. None of the vanilla enchantments is registered here.
package net.minecraft.enchantment;

public class Enchantment {

    public static final Enchantment[] enchantmentsList = new Enchantment[256];

    public final int effectId;
    public EnumEnchantmentType type;
    private final int maxLevel;

    public Enchantment(int effectId, EnumEnchantmentType type, int maxLevel) {
        this.effectId = effectId;
        this.type = type;
        this.maxLevel = maxLevel;
        enchantmentsList[effectId] = this;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
