package su.ixneren.lib.api.rewards.gui;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.sidecrew.sync.rewards.data.Reward;

/**
 * A notice of a received reward. Notices wait in a queue, oldest first, until they are shown.
 */
public class NotifyReward {

    public static final Queue<NotifyReward> QUEUE = new ConcurrentLinkedQueue<>();

    public final Reward reward;

    private NotifyReward(Reward reward) {
        this.reward = reward;
    }

    public static NotifyReward of(Reward reward) {
        return new NotifyReward(reward);
    }

    public void addToQueue() {
        QUEUE.add(this);
    }
}
