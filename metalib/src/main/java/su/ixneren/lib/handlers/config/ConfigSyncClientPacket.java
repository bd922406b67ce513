package su.ixneren.lib.handlers.config;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

/**
 * Server-to-client message with the data of every client-syncable config, in the order of
 * ConfigHandler.configs. The client reads it into its own configs and runs their onLoad.
 */
public class ConfigSyncClientPacket implements IMessageHandler<ConfigSyncClientPacket, IMessage>, IMessage {

    private ByteBuf data;

    public ConfigSyncClientPacket() {

    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.data = buf.readBytes(buf.readableBytes());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        for (ConfigObject<?> config : ConfigHandler.configs) {
            if (config.isClientSyncable) config.getData().toBytes(buf);
        }
    }

    @Override
    public IMessage onMessage(ConfigSyncClientPacket message, MessageContext ctx) {
        if (ctx.side == Side.CLIENT) {
            for (ConfigObject<?> config : ConfigHandler.configs) {
                if (config.isClientSyncable) {
                    config.getData().fromBytes(message.data);
                    config.onLoad();
                }
            }
        }
        return null;
    }
}
