/*
 * Checks without a window that the currency packets act on whichever GuiScreenMeta is displayed. A
 * failed TransactionResultPacket opens MissingBalancePane over the current pane, and a successful
 * one restores that pane. BoughtItemPacket and BoughtItemStackPacket open BoughtItemPane and play
 * metalib:buy. The client and player are started once, and each test displays a new screen. The
 * send helper sends a packet to the player and then delivers it, so the assertions see its effect
 * straight away.
 */
package su.ixneren.lib.api.gui.components.modal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.handlers.currency.packets.BoughtItemPacket;
import su.ixneren.lib.handlers.currency.packets.BoughtItemStackPacket;
import su.ixneren.lib.handlers.currency.packets.TransactionResultPacket;
import su.ixneren.lib.handlers.network.NetworkHandler;

/**
 * Jobs 5 and 6 without a window: the purchase packets open their panes on the open GuiScreenMeta.
 */
class PurchasePanesTest {

    @TempDir
    static File gameDir;
    static GameHost host;
    static Minecraft mc;
    static EntityPlayerMP player;
    GuiScreenMeta screen;

    @BeforeAll
    static void start() {
        host = GameHost.startClient(gameDir);
        mc = host.getMinecraft();
        player = host.login("Steve");
    }

    @BeforeEach
    void openScreen() {
        screen = new GuiScreenMeta();
        mc.displayGuiScreen(screen);
    }

    @Test
    void shortfallOpensMissingBalancePaneOverTheShopAndSuccessClosesIt() {
        MetaModalPane shop = new MetaModalPane(screen, 5, 720, 220);
        screen.setCurrentModalPane(shop);

        // Currency id "null" with amount -1 opens nothing, and the shop stays current.
        send(new TransactionResultPacket(false, "null", -1));
        assertSame(shop, screen.getCurrentModalPane());

        send(new TransactionResultPacket(false, "gem", 40));
        MissingBalancePane missing = (MissingBalancePane) screen.getCurrentModalPane();
        // The shortfall pane sits on layer 10, above the shop's 5, and keeps the shop as
        // previousPane.
        assertEquals(10, screen.layer);
        assertSame(shop, missing.previousPane);
        assertSame(CurrencyHandler.getGemCurrency(), missing.currency);
        assertEquals(40, missing.amount);

        // Success returns to the shop.
        send(new TransactionResultPacket(true));
        assertSame(shop, screen.getCurrentModalPane());
    }

    @Test
    void boughtPacketsOpenBoughtItemPaneAndPlayTheBuySound() {
        Item crystal = new Item();
        Item.itemRegistry.addObject(4000, "metalib:crystal", crystal);
        // Sounds are counted from this point, as the list may already hold earlier ones.
        int played = mc.getSoundHandler().played.size();

        send(new BoughtItemPacket("Куплено", "VIP", "metalib:textures/icons/rub.png", 0xFF0000, 0x0000FF, 0.5f));
        assertTrue(screen.getCurrentModalPane() instanceof BoughtItemPane);
        // BoughtItemPane raises the layer to 50.
        assertEquals(50, screen.layer);
        // Cleared so that the stack packet opens its pane on a screen with no pane.
        screen.setCurrentModalPane(null);

        send(new BoughtItemStackPacket("Куплено", "Кристалл", new ItemStack(crystal, 3), 0xFF0000, 0x0000FF, 0.5f));
        assertTrue(screen.getCurrentModalPane() instanceof BoughtItemPane);
        // Two packets played two sounds, and the second of them is metalib:buy.
        assertEquals(played + 2, mc.getSoundHandler().played.size());
        assertEquals("metalib:buy", mc.getSoundHandler().played.get(played + 1).getPositionedSoundLocation().toString());

        // With no screen displayed, the next packet plays no sound.
        mc.displayGuiScreen(null);
        send(new BoughtItemPacket("Куплено", "VIP", "metalib:textures/icons/rub.png", 0, 0, 1));
        assertEquals(played + 2, mc.getSoundHandler().played.size());
    }

    private static void send(IMessage message) {
        NetworkHandler.INSTANCE.sendTo(message, player);
        host.deliverMessages();
    }
}
