// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.rewards.data.items;

public class RewardRarity {
    public String id;
    public String name;
    public String color;
}
