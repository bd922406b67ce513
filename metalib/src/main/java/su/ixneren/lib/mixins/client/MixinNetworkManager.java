/*
 * Throttles three outgoing packet types by cancelling dispatchPacket at its head when the matching
 * CounterLimitHelper returns true. Movement packets use processAverage; use-entity and
 * block-placement packets use processCoolDown. Any other packet passes unchanged. The three
 * helpers are static, so their counts are shared by every NetworkManager.
 */
package su.ixneren.lib.mixins.client;

import io.netty.util.concurrent.GenericFutureListener;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.lib.utils.CounterLimitHelper;

@Mixin(NetworkManager.class)
public class MixinNetworkManager {

    @Unique
    private static final boolean DEBUG = false;

    @Unique
    private static final CounterLimitHelper LIMIT_FOR_UPDATE = CounterLimitHelper.of(22, 5000);
    @Unique
    private static final CounterLimitHelper LIMIT_FOR_USE_ENTITY = CounterLimitHelper.of(10);
    @Unique
    private static final CounterLimitHelper LIMIT_FOR_BLOCK_PLACEMENT = CounterLimitHelper.of(20, 5000);

    @Unique
    private static void metaMods$debug(String format, Object... args){
        // DEBUG is a constant false, so nothing is printed. Arguments such as
        // getAveragePerSecond() are still evaluated at each call site.
        if (DEBUG) {
            System.out.printf((format) + "%n", args);
        }
    }

    @Inject(
            method = "dispatchPacket",
            at = @At("HEAD"),
            cancellable = true
    )
    private void dispatchPacket(Packet packet, GenericFutureListener[] listeners, CallbackInfo ci) {
        if (packet instanceof C03PacketPlayer) {
            if (LIMIT_FOR_UPDATE.processAverage()) {
                metaMods$debug("C03PacketPlayer limit exceeded: %s APS", LIMIT_FOR_UPDATE.getAveragePerSecond());
                // Cancelling at HEAD drops the packet before any of the original method body runs.
                ci.cancel();
            }
        } else if (packet instanceof C02PacketUseEntity) {
            if (LIMIT_FOR_USE_ENTITY.processCoolDown()) {
                metaMods$debug("C02PacketUseEntity limit exceeded");
                ci.cancel();
            }
        } else if (packet instanceof C08PacketPlayerBlockPlacement) {
            if (LIMIT_FOR_BLOCK_PLACEMENT.processCoolDown()) {
                metaMods$debug("C08PacketPlayerBlockPlacement limit exceeded");
                ci.cancel();
            }
        }
    }
}
