// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.rewards.data.items;

public class RewardMinecraftItem extends RewardItem {
    public String id;
    public int meta;
    public int count;
    public String nbt;
    public RewardRarity rarity;
}
