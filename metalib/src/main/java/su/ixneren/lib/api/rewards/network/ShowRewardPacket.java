/*
 * Carries one Reward from server to client; on receipt, a task passed to Invoke.client prints it
 * and queues a NotifyReward built from it, and ShowRewardPacketSerializer moves the final reward
 * field.
 */
package su.ixneren.lib.api.rewards.network;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;
import ru.sidecrew.sync.rewards.data.Reward;

import su.ixneren.lib.api.rewards.gui.NotifyReward;

@ElegantPacket
@Data
public final class ShowRewardPacket implements ServerToClientPacket {
    public final Reward reward;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            System.out.println("RECEIVED PACKET " + reward);
            NotifyReward.of(reward).addToQueue();
        });
    }
}
