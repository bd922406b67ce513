/*
 * Network message that carries the two texts, icon path, two colors and opacity for a purchase
 * notice, and on the client shows it as a BoughtItemPane over the open GuiScreenMeta. The same
 * class is both message and handler. The sender fills the fields through the six-argument
 * constructor and toBytes writes them. On the receiving side, fromBytes reads them into a fresh
 * instance before onMessage runs.
 */
package su.ixneren.lib.handlers.currency.packets;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.components.modal.BoughtItemPane;

public class BoughtItemPacket implements IMessageHandler<BoughtItemPacket, IMessage>, IMessage {

    String textOne;
    String textTwo;
    String iconPath;
    int colorOne;
    int colorTwo;
    float opacity;


    /**
     * Left empty because the network layer creates the message reflectively and then fills it
     * through fromBytes.
     */
    public BoughtItemPacket() {

    }

    public BoughtItemPacket(String textOne, String textTwo, String iconPath, int colorOne, int colorTwo, float opacity) {
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.iconPath = iconPath;
        this.colorOne = colorOne;
        this.colorTwo = colorTwo;
        this.opacity = opacity;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads must follow the order toBytes writes in: three strings, two ints, one float; any
        // mismatch shifts every later field.
        this.textOne = ByteBufUtils.readUTF8String(buf);
        this.textTwo = ByteBufUtils.readUTF8String(buf);
        this.iconPath = ByteBufUtils.readUTF8String(buf);
        this.colorOne = buf.readInt();
        this.colorTwo = buf.readInt();
        this.opacity = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.textOne);
        ByteBufUtils.writeUTF8String(buf, this.textTwo);
        ByteBufUtils.writeUTF8String(buf, this.iconPath);
        buf.writeInt(this.colorOne);
        buf.writeInt(this.colorTwo);
        buf.writeFloat(this.opacity);
    }

    @Override
    public IMessage onMessage(BoughtItemPacket message, MessageContext ctx) {
        if(ctx.side == Side.CLIENT) {
            Invoke.client(() -> {
                // When the open screen is not a GuiScreenMeta, the notice is dropped rather than
                // kept for later.
                if(Minecraft.getMinecraft().currentScreen instanceof GuiScreenMeta) {
                    GuiScreenMeta metaScreen = (GuiScreenMeta) Minecraft.getMinecraft().currentScreen;
                    // Replaces whatever modal pane is currently set with the new notice.
                    metaScreen.setCurrentModalPane(
                        new BoughtItemPane(
                            metaScreen,
                            50,
                            null,
                            message.textOne,
                            message.textTwo,
                            message.iconPath,
                            message.colorOne,
                            message.colorTwo,
                            message.opacity
                        )
                    );
                }
            });
        }
        // No reply message is sent.
        return null;
    }
}
