// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.rewards.data.items;

public class RewardCommand extends RewardItem {
    public String command;
    public int amount;
    public String nameOne;
    public String nameTwo;
    public String texturePath;
    public RewardRarity rarity;
}
