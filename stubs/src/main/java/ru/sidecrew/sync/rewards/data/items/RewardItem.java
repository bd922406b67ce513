// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.rewards.data.items;

/** One item of a reward: a command run for the player or a Minecraft item. */
public abstract class RewardItem {
}
