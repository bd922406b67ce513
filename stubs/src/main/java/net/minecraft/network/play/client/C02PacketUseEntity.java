// Stand-in for Minecraft 1.7.10's C02PacketUseEntity, the client's use-entity packet (Minecraft is not to be had here).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C02PacketUseEntity extends Packet {
}
