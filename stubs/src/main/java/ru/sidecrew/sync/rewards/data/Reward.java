// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.rewards.data;

import java.util.List;
import java.util.UUID;

import ru.sidecrew.sync.rewards.data.items.RewardItem;

/** A reward given to a player: its texts, colours, items, experience and gold, and how to show it. */
public class Reward {
    public UUID rewardUUID;
    public String title;
    public String name;
    public String upHex;
    public String lowHex;
    public String radialHex;
    public List<RewardItem> rewards;
    public int countXp;
    public int countGold;
    public boolean multiRays;
    public boolean openGui;
    public boolean showGuiName;
}
