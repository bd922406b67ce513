// Stand-in for FML's IMessageHandler (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {

    /** Handles a received message; a non-null result is sent back to the sender. */
    REPLY onMessage(REQ message, MessageContext ctx);
}
