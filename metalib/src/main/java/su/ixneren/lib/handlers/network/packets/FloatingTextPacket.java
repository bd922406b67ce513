package su.ixneren.lib.handlers.network.packets;

/**
 * A number shown as floating text in front of the player, e.g. "+5".
 */
public class FloatingTextPacket extends S2CCallbackPacket {
    public String text;

    public String getText() {
        return text;
    }
}
