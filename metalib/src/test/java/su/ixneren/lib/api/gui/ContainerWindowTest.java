package su.ixneren.lib.api.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

import standin.GameHost;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.handlers.content.items.model.MetaModelItem;
import su.ixneren.lib.handlers.content.registry.BaseItemRegistry;

/**
 * Jobs 14 and 16 in the window: a mod's model item drawn by its renderer, and the player's slots
 * of a MetaContainer drawn (an empty one with its background icon), hovered and dragged in a
 * GuiContainerMeta.
 */
class ContainerWindowTest {

    /** The colour of the test mod's gem texture (test resources). */
    private static final int GEM = 0x30C0FF;
    private static final float SIZE = 90;

    @TempDir
    static File gameDir;
    static Minecraft mc;
    static MetaModelItem gem;

    static class ModItems extends BaseItemRegistry {
        ModItems(FMLPreInitializationEvent event) {
            super("testmod", event);
        }

        @Override
        public void createContent(FMLPreInitializationEvent event) {
            gem = MetaModelItem.of("gem", this);
        }
    }

    static class PlayerContainer extends MetaContainer {
        PlayerContainer(InventoryPlayer inventory) {
            super(inventory);
        }

        @Override
        public void addInventorySlots(InventoryPlayer inventory) {
            addInventory(inventory, new SlotWrapper(200, 100, SIZE, true));
        }
    }

    /**
     * An items atlas of the gem's icon beside a missing one (the magenta and black texture);
     * public, as the event bus calls its handler by reflection.
     */
    public static class ItemsAtlas extends TextureMap {
        static IIcon gemIcon;

        ItemsAtlas() {
            super(1, "textures/items", true);
            MinecraftForge.EVENT_BUS.register(this);
        }

        @SubscribeEvent
        public void onStitch(TextureStitchEvent.Pre event) {
            if (event.map == this) {
                gemIcon = registerIcon("testmod:gem");
                registerIcon("testmod:absent");
            }
        }
    }

    /** One empty slot of the hotbar that shows the gem's icon as its background. */
    static class IconSlotContainer extends MetaContainer {
        IconSlotContainer(InventoryPlayer inventory) {
            super(inventory);
        }

        @Override
        public void addInventorySlots(InventoryPlayer inventory) {
            addSlot(new Slot(inventory, 8, 0, 0) {
                @Override
                public IIcon getBackgroundIconIndex() {
                    return ItemsAtlas.gemIcon;
                }
            }, new SlotWrapper(200, 100, SIZE, true));
        }
    }

    @BeforeAll
    static void start() {
        assumeTrue(Minecraft.canLoadNatives(), "LWJGL 2 has no natives for this machine");
        // The mod creates its content in its pre-init; MetaLib's client init then compiles the model.
        new ModItems(new FMLPreInitializationEvent(gameDir));
        GameHost host = GameHost.startClientWithWindow(gameDir);
        host.login("Steve");
        mc = host.getMinecraft();
    }

    /** Window pixels of a main-grid slot's centre (row, column), or of a hotbar slot for row 3. */
    private static int[] centre(int row, int column) {
        float y = row < 3 ? 100 + row * SIZE : 100 + 3 * SIZE + (int) (SIZE * 0.222222f);
        return new int[] { (int) ScaleManager.get(200 + column * SIZE + SIZE / 2), (int) ScaleManager.get(y + SIZE / 2) };
    }

    private static boolean areaHas(BufferedImage frame, int[] centre, int radius, int rgb) {
        for (int y = centre[1] - radius; y <= centre[1] + radius; y++) {
            if (Window.rowHas(frame, y, centre[0] - radius, centre[0] + radius, rgb)) {
                return true;
            }
        }
        return false;
    }

    @Test
    void modelItemIsCompiledAtTheClientStartAndDrawnInItsSlotByItsRenderer() {
        assertNotEquals(0, gem.getRenderedModel());
        assertSame(gem.getItemRenderer(), MinecraftForgeClient.getItemRenderer(new ItemStack(gem), IItemRenderer.ItemRenderType.INVENTORY));
        mc.thePlayer.inventory.setInventorySlotContents(4, new ItemStack(gem));
        mc.displayGuiScreen(new GuiContainerMeta(new PlayerContainer(mc.thePlayer.inventory)));
        mc.moveMouse(5, 5);

        BufferedImage frame = mc.captureFrame();

        assertEquals(GEM, Window.pixel(frame, centre(3, 4)[0], centre(3, 4)[1]));
        assertFalse(areaHas(frame, centre(3, 5), 15, GEM));
    }

    @Test
    void playerSlotsAreLaidOutFromOneWrapperAndTheScreenHighlightsAndDragsHalfAStack() {
        PlayerContainer container = new PlayerContainer(mc.thePlayer.inventory);
        List<Slot> slots = container.inventorySlots;
        assertEquals(36, slots.size());
        ItemStack stack = new ItemStack(gem, 3);
        mc.thePlayer.inventory.setInventorySlotContents(9, stack);
        assertSame(stack, slots.get(0).getStack());
        assertEquals(200 + 8 * SIZE, container.slotWrappers.apply(slots.get(26)).getX(false, true));
        assertEquals(100 + 2 * SIZE, container.slotWrappers.apply(slots.get(26)).getY(false));
        // The hotbar (inventory slots 0 to 8) sits below the grid with a margin of 2/9 of a slot.
        assertEquals(100 + 3 * SIZE + 20, container.slotWrappers.apply(slots.get(27)).getY(false));
        GuiContainerMeta screen = new GuiContainerMeta(container);
        mc.displayGuiScreen(screen);

        int[] source = centre(0, 0);
        int[] target = centre(0, 2);
        mc.moveMouse(centre(0, 1)[0], centre(0, 1)[1]);
        BufferedImage frame = mc.captureFrame();
        assertSame(slots.get(1), screen.theSlot);
        assertTrue((Window.pixel(frame, centre(0, 1)[0], centre(0, 1)[1]) & 255) > (Window.pixel(frame, target[0], target[1]) & 255));
        // The count "3" is drawn in white.
        assertTrue(areaHas(frame, source, 15, 0xFFFFFF));

        mc.moveMouse(source[0], source[1]);
        mc.pressMouse(1);
        mc.moveMouse(target[0], target[1]);
        frame = mc.captureFrame();
        mc.releaseMouse(1);

        // The source keeps the smaller half, one item drawn without a count; the larger half
        // follows the mouse.
        assertTrue(areaHas(frame, source, 15, GEM));
        assertFalse(areaHas(frame, source, 15, 0xFFFFFF));
        assertTrue(areaHas(frame, target, 10, GEM));
        assertEquals(1, slots.get(0).getStack().stackSize);
        assertEquals(2, slots.get(2).getStack().stackSize);
    }

    @Test
    void emptySlotDrawsOnlyItsBackgroundIconFromTheItemsAtlas() {
        mc.getTextureManager().loadTexture(TextureMap.locationItemsTexture, new ItemsAtlas());
        mc.thePlayer.inventory.setInventorySlotContents(8, null);
        mc.displayGuiScreen(new GuiContainerMeta(new IconSlotContainer(mc.thePlayer.inventory)));
        mc.moveMouse(5, 5);

        BufferedImage frame = mc.captureFrame();

        assertEquals(GEM, Window.pixel(frame, centre(0, 0)[0], centre(0, 0)[1]));
        assertFalse(areaHas(frame, centre(0, 0), 20, 0xF800F8));
    }
}
