/*
 * Drives MissingBalancePane in a live window. A failed TransactionResultPacket carrying a currency
 * id and a shortfall is sent to the logged-in player; the displayed GuiScreenMeta then shows the
 * pane, and the tests sample its pixels or click its buttons. Button positions are design units
 * from the pane's modalX and modalY, scaled by ScaleManager. The game is started once and
 * BankScreen is registered as "bank", while each test displays a new screen with the mouse at (5,
 * 5).
 */
package su.ixneren.lib.api.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

import standin.GameHost;
import su.ixneren.lib.api.gui.components.modal.IModalPane;
import su.ixneren.lib.api.gui.components.modal.MetaModalPane;
import su.ixneren.lib.api.gui.components.modal.MissingBalancePane;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.handlers.branding.BrandingLinksTest;
import su.ixneren.lib.handlers.currency.packets.TransactionResultPacket;
import su.ixneren.lib.handlers.gui.GuiList;
import su.ixneren.lib.handlers.network.NetworkHandler;

/**
 * Job 5: a purchase that falls short opens MissingBalancePane, drawn and clicked in the window.
 */
class MissingBalanceWindowTest {

    @TempDir
    static File gameDir;
    static GameHost host;
    static Minecraft mc;
    static EntityPlayerMP player;
    GuiScreenMeta screen = new GuiScreenMeta();

    @BeforeAll
    static void openWindow() throws Exception {
        host = Window.start(gameDir);
        mc = host.getMinecraft();
        player = host.getServer().getConfigurationManager().playerEntityList.get(0);
        GuiList.put("bank", BankScreen.class);
    }

    @BeforeEach
    void openScreen() {
        mc.displayGuiScreen(screen);
        mc.moveMouse(5, 5);
    }

    private void shortOf(String currencyId, int amount) {
        // The false flag marks the transaction as failed; the currency id and amount are what the
        // pane shows.
        NetworkHandler.INSTANCE.sendTo(new TransactionResultPacket(false, currencyId, amount), player);
        host.deliverMessages();
    }

    /** Clicks the middle of a pane button given in design units from the pane's corner. */
    private void clickButton(float x, float width) {
        MissingBalancePane pane = (MissingBalancePane) screen.getCurrentModalPane();
        // All buttons share one row whose middle is 110 + 35 units below the pane top; x and width
        // select the button.
        mc.moveMouse((int) (pane.modalX + ScaleManager.get(x + width / 2)), (int) (pane.modalY + ScaleManager.get(110 + 35)));
        mc.clickMouse(0);
    }

    @Test
    void shortfallDrawsThePaneWithTheCurrencyIconAndAmount() throws Exception {
        shortOf("gem", 150);

        BufferedImage frame = Window.frame(mc, "missing_balance_pane");
        MissingBalancePane pane = (MissingBalancePane) screen.getCurrentModalPane();
        // The white text row lies 36 + 28 units below the pane top; the amount is looked for 14
        // units above it, right of the centre.
        float row = pane.modalY + ScaleManager.get(36 + 28);
        assertTrue(Window.rowHas(frame, row, pane.modalX, pane.modalX + pane.modalWidth, 0xFFFFFF));
        // The amount in the gem colour, §a.
        assertTrue(Window.rowHas(frame, row - ScaleManager.get(14), pane.modalCenterX, pane.modalX + pane.modalWidth, 0x55FF55));
    }

    @Test
    void backButtonReturnsToThePaneBefore() {
        // A pane on layer 10 is open before the shortfall arrives, and back must return to it.
        IModalPane before = new MetaModalPane(screen, 10, 1000, 600);
        screen.setCurrentModalPane(before);
        shortOf("gem", 150);
        // A frame is run so the pane is drawn before it is clicked.
        mc.runFrame();

        // The back button starts 112 units in and is 200 units wide.
        clickButton(112, 200);

        assertEquals(before, screen.getCurrentModalPane());
    }

    @Test
    void depositOpensTheDepositLinkForRubles() throws Exception {
        shortOf("rub", 100);
        mc.runFrame();

        // For roubles the deposit button opens exactly one link, which carries the player's UUID
        // and the sum 100, and the pane then closes.
        assertEquals(Collections.singletonList("https://examplestudio.example/pay&uuid=" + player.getUniqueID() + "&sum=100"),
                     BrandingLinksTest.openedLinks(() -> clickButton(327, 280)));
        assertNull(screen.getCurrentModalPane());
    }

    @Test
    void depositOpensTheBankScreenForGems() {
        shortOf("gem", 150);
        mc.runFrame();

        // For gems the same button switches to the screen registered as "bank".
        clickButton(327, 280);

        assertTrue(mc.currentScreen instanceof BankScreen);
    }

    @Test
    void clickOutsideTheStretchedBackgroundClosesThePane() {
        shortOf("gold", 20);
        mc.runFrame();
        MissingBalancePane pane = (MissingBalancePane) screen.getCurrentModalPane();

        // Inside the pane's 720 wide box, beside its narrower background.
        mc.moveMouse((int) pane.modalX + 5, (int) pane.modalY + 5);
        mc.clickMouse(0);

        assertNull(screen.getCurrentModalPane());
    }

    /**
     * GuiList is given only the class of this screen.
     */
    public static class BankScreen extends GuiScreenMeta {
    }
}
