/*
 * Carries a purchase notice (two texts, an item stack, two colours and an opacity) over the Forge
 * simple network channel. When it arrives on the client, it opens a BoughtItemPane as the modal of
 * the open GuiScreenMeta. The one class serves as both the message and its handler.
 */
package su.ixneren.lib.handlers.currency.packets;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.components.modal.BoughtItemPane;

public class BoughtItemStackPacket implements IMessageHandler<BoughtItemStackPacket, IMessage>, IMessage {

    String textOne, textTwo;

    ItemStack itemStack;

    int colorOne, colorTwo;

    float opacity;

    /**
     * No-argument constructor lets the network layer create an empty message before fromBytes
     * fills its fields.
     */
    public BoughtItemStackPacket() {

    }

    public BoughtItemStackPacket(String textOne, String textTwo, ItemStack itemStack, int colorOne, int colorTwo, float opacity) {
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.itemStack = itemStack;
        this.colorOne = colorOne;
        this.colorTwo = colorTwo;
        this.opacity = opacity;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads fields in exactly the order toBytes writes them. Changing one order without the
        // other shifts every later read.
        this.textOne = ByteBufUtils.readUTF8String(buf);
        this.textTwo = ByteBufUtils.readUTF8String(buf);
        this.itemStack = ByteBufUtils.readItemStack(buf);
        this.colorOne = buf.readInt();
        this.colorTwo = buf.readInt();
        this.opacity = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, this.textOne);
        ByteBufUtils.writeUTF8String(buf, this.textTwo);
        ByteBufUtils.writeItemStack(buf, this.itemStack);
        buf.writeInt(this.colorOne);
        buf.writeInt(this.colorTwo);
        buf.writeFloat(this.opacity);
    }

    @Override
    public IMessage onMessage(BoughtItemStackPacket message, MessageContext ctx) {
        if(ctx.side == Side.CLIENT) {
            Invoke.client(() -> {
                // If no GuiScreenMeta is open, the notice is dropped without effect.
                if (Minecraft.getMinecraft().currentScreen instanceof GuiScreenMeta) {
                    GuiScreenMeta metaScreen = (GuiScreenMeta) Minecraft.getMinecraft().currentScreen;
                    metaScreen.setCurrentModalPane(new BoughtItemPane(metaScreen, 50, null, message.textOne, message.textTwo, message.itemStack, message.colorOne, message.colorTwo, message.opacity));
                }
            });
        }
        // Returning null sends no reply message back.
        return null;
    }

}
