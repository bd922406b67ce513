/*
 * Exercises the purchase-result pane in a live window: a packet sent from the server to the
 * logged-in player is delivered, the displayed GuiScreenMeta shows a BoughtItemPane, and the tests
 * sample frame pixels at points derived from the screen centre and ScaleManager design units. The
 * window, client and player are started once and shared by every test. Each test displays a new
 * GuiScreenMeta with the mouse parked at (5, 5), away from the sampled points.
 */
package su.ixneren.lib.api.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import standin.GameHost;
import su.ixneren.lib.api.gui.components.modal.BoughtItemPane;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.handlers.currency.packets.BoughtItemPacket;
import su.ixneren.lib.handlers.currency.packets.BoughtItemStackPacket;
import su.ixneren.lib.handlers.network.NetworkHandler;

/**
 * Job 6: a bought item opens BoughtItemPane, drawn in the window; a click continues.
 */
class BoughtItemWindowTest {

    @TempDir
    static File gameDir;
    /**
     * Static so that the single game started in openWindow serves every test in the class.
     */
    static GameHost host;
    static Minecraft mc;
    static EntityPlayerMP player;
    /**
     * A new instance for each test, because JUnit creates the test class anew for every test
     * method.
     */
    GuiScreenMeta screen = new GuiScreenMeta();

    @BeforeAll
    static void openWindow() throws Exception {
        host = Window.start(gameDir);
        mc = host.getMinecraft();
        // The first server-side player is the one Window.start logged in, and it is the addressee
        // of every packet.
        player = host.getServer().getConfigurationManager().playerEntityList.get(0);
    }

    @BeforeEach
    void openScreen() {
        mc.displayGuiScreen(screen);
        mc.moveMouse(5, 5);
    }

    @Test
    void iconPaneDrawsTheRaysTheIconAndBothTextsAndAClickContinues() throws Exception {
        // Black over black: whatever is lighter than black is drawn by the pane.
        NetworkHandler.INSTANCE.sendTo(new BoughtItemPacket("Первая", "Вторая", "metalib:textures/icons/gem.png", 0, 0, 1), player);
        // The pane is checked only after deliverMessages has passed the queued packet on to the
        // client.
        host.deliverMessages();

        BufferedImage frame = Window.frame(mc, "bought_item_pane");
        float centerX = screen.width / 2F;
        // This is the top of the card, 150 scaled units above the middle; the icon centre lies 29
        // + 80 units below it.
        float cardY = screen.height / 2F - ScaleManager.get(150);
        assertTrue(screen.getCurrentModalPane() instanceof BoughtItemPane);
        // The faint white rays cover the screen.
        assertNotEquals(0x000000, Window.pixel(frame, 20, screen.height / 2F));
        assertEquals(0xFFFFFF, Window.pixel(frame, centerX, cardY + ScaleManager.get(29 + 80)));
        // Each text row is 12 units below its line offset, and it is searched 100 units either
        // side of the centre for any white pixel.
        for (int line : new int[] { 205, 241 }) {
            assertTrue(Window.rowHas(frame, cardY + ScaleManager.get(line + 12), centerX - ScaleManager.get(100), centerX + ScaleManager.get(100), 0xFFFFFF));
        }

        // The mouse is still at (5, 5), outside the card, and the click closes the pane.
        mc.clickMouse(0);

        assertNull(screen.getCurrentModalPane());
    }

    @Test
    void stackPaneDrawsTheItem() throws Exception {
        Item item = new Item();
        // Registers the new Item under id 4000 so that the stack in the packet names a known item.
        Item.itemRegistry.addObject(4000, "test:gem_block", item);
        NetworkHandler.INSTANCE.sendTo(new BoughtItemStackPacket("Блок", "x16", new ItemStack(item, 16), 0, 0, 1), player);
        host.deliverMessages();

        // Sampled 40 units left of centre and 150 - 29 - 40 = 81 units above the middle, inside
        // the item's square on the card.
        int color = Window.pixel(Window.frame(mc, "bought_item_stack_pane"), screen.width / 2F - ScaleManager.get(40), screen.height / 2F - ScaleManager.get(150 - 29 - 40));

        assertTrue(screen.getCurrentModalPane() instanceof BoughtItemPane);
        // Coloured, not the grey of the card and rays.
        assertTrue((color >> 16 & 255) != (color >> 8 & 255) || (color >> 8 & 255) != (color & 255));
    }
}
