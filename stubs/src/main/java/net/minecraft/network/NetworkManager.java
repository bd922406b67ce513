// Stand-in for Minecraft 1.7.10's NetworkManager (Minecraft is not to be had here): the target of MixinNetworkManager.
package net.minecraft.network;

public class NetworkManager {
}
