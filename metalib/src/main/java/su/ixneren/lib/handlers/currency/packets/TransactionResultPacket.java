/*
 * Reports a purchase outcome to the client. On success it closes the modal pane of the current
 * GuiScreenMeta. On failure it opens a MissingBalancePane with the currency and the amount
 * lacking, and hands it the pane that was open. Fields travel in the order boolean, string, int.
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
import su.ixneren.lib.api.gui.components.modal.MissingBalancePane;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

public class TransactionResultPacket implements IMessageHandler<TransactionResultPacket, IMessage>, IMessage {

    boolean success;

    String currencyID = null;
    int amountMissing = 0;


    public TransactionResultPacket() {

    }

    /**
     * The string "null" and -1 fill the failure details so toBytes always has a string to write;
     * the client's check treats both as having no details.
     */
    public TransactionResultPacket(boolean success) {
        this.success = success;
        this.currencyID = "null";
        this.amountMissing = -1;
    }

    public TransactionResultPacket(boolean success, String currencyID, int amountMissing) {
        // Starts from the placeholder values, then overwrites them with the real currency id and
        // shortfall.
        this(success);
        this.currencyID = currencyID;
        this.amountMissing = amountMissing;

    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.success = buf.readBoolean();
        this.currencyID = ByteBufUtils.readUTF8String(buf);
        this.amountMissing = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(this.success);
        ByteBufUtils.writeUTF8String(buf, this.currencyID);
        buf.writeInt(this.amountMissing);
    }

    @Override
    public IMessage onMessage(TransactionResultPacket message, MessageContext ctx) {
        if(ctx.side == Side.CLIENT) {
            Invoke.client(() -> {
                if(Minecraft.getMinecraft().currentScreen instanceof GuiScreenMeta) {
                    GuiScreenMeta metaScreen = (GuiScreenMeta) Minecraft.getMinecraft().currentScreen;
                    if(message.success) metaScreen.getCurrentModalPane().close();
                    else {
                        // A failure without usable details shows nothing and leaves the current
                        // pane open; any id containing "null", or a shortfall of 0 or less, takes
                        // this path.
                        if(
                            message.currencyID == null ||
                            message.currencyID.contains("null") ||
                            message.amountMissing <= 0
                        ) return;

                        metaScreen.setCurrentModalPane(
                            new MissingBalancePane(
                                metaScreen,
                                10,
                                CurrencyHandler.getCurrencyById(message.currencyID),
                                message.amountMissing,
                                metaScreen.getCurrentModalPane()
                            )
                        );
                    }
                }
            });
        }

        return null;
    }
}
