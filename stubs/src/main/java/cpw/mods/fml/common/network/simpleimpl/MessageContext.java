// Stand-in for FML's MessageContext (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

public class MessageContext {

    /** The side that received the message. */
    public final Side side;

    public MessageContext(Side side) {
        this.side = side;
    }
}
