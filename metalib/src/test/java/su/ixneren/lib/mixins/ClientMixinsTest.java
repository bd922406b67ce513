/*
 * Calls the client mixin classes directly, using reflection where their members are private, to
 * check the logic they add to Minecraft. It covers the packet rate limits in the network manager,
 * the ping in the player list packet, the state maps exposed by the connection state, the settings
 * forced on load, and the creative search cache. Mixin callbacks receive a hand-built
 * CallbackInfo, and the result read back is whether it was cancelled. Only the creative search
 * test starts a client through GameHost and registers items, because it needs the game and the
 * item registry.
 */
package su.ixneren.lib.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;
import io.netty.util.concurrent.GenericFutureListener;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.EnumConnectionState;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.server.S38PacketPlayerListItem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.GameHost;
import su.ixneren.lib.handlers.network.IEnumConnectionState;
import su.ixneren.lib.mixins.client.MixinConnectionState;
import su.ixneren.lib.mixins.client.MixinGameSettings;
import su.ixneren.lib.mixins.client.MixinGuiContainerCreative;
import su.ixneren.lib.mixins.client.MixinNetworkManager;
import su.ixneren.lib.mixins.client.MixinPlayerListPacket;
import su.ixneren.lib.proxy.ClientProxy;

/** Job 18: the client mixins' own logic, called as Mixin would call it inside Minecraft. */
class ClientMixinsTest {

    /**
     * Finds the private dispatchPacket handler by its parameter types and invokes it with no
     * listeners. It reports whether the handler cancelled the send; the limits depend on earlier
     * calls to the same manager.
     */
    private static boolean dispatch(MixinNetworkManager manager, Packet packet) throws Exception {
        Method method = MixinNetworkManager.class.getDeclaredMethod("dispatchPacket", Packet.class,
            GenericFutureListener[].class, CallbackInfo.class);
        method.setAccessible(true);
        // The second argument makes the callback cancellable; a non-cancellable CallbackInfo
        // throws when the handler tries to cancel it.
        CallbackInfo ci = new CallbackInfo("dispatchPacket", true);
        method.invoke(manager, packet, new GenericFutureListener[0], ci);
        return ci.isCancelled();
    }

    @Test
    void packetRateLimitsCancelOnlyThePacketsOverTheLimit() throws Exception {
        MixinNetworkManager manager = new MixinNetworkManager();
        // The first 22 movement packets pass and the 23rd is cancelled. A player list packet sent
        // right after still passes, so the movement limit does not catch it.
        for (int i = 0; i < 22; i++) {
            assertFalse(dispatch(manager, new C03PacketPlayer()), "movement packet " + (i + 1));
        }
        assertTrue(dispatch(manager, new C03PacketPlayer()));
        assertFalse(dispatch(manager, new S38PacketPlayerListItem()));

        assertFalse(dispatch(manager, new C02PacketUseEntity()));
        // The second of two back-to-back use-entity packets is expected to be cancelled. The
        // assert runs only if that call returned within 10 ms of the first, so a slow run does not
        // fail the test.
        long start = System.currentTimeMillis();
        boolean cancelled = dispatch(manager, new C02PacketUseEntity());
        if (System.currentTimeMillis() - start < 10) {
            assertTrue(cancelled);
        }

        // 20 placements in 5 s: one each 250 ms.
        assertFalse(dispatch(manager, new C08PacketPlayerBlockPlacement()));
        // With one placement allowed every 250 ms, a placement 300 ms after the first passes. The
        // next, only 100 ms after that, is cancelled.
        Thread.sleep(300);
        assertFalse(dispatch(manager, new C08PacketPlayerBlockPlacement()), "a placement 300 ms later");
        Thread.sleep(100);
        assertTrue(dispatch(manager, new C08PacketPlayerBlockPlacement()), "a placement 100 ms later");
    }

    /**
     * Looks the field up on the named owner rather than the runtime class, so it works on
     * subclasses such as the anonymous screen below. A null target sets a static field.
     */
    private static void setField(Object target, Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Looks only at fields declared on the target's own runtime class, so it cannot reach
     * inherited fields.
     */
    private static Object getField(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    void playerListPingIsWrittenAsAShortAndReadBack() throws Exception {
        MixinPlayerListPacket written = new MixinPlayerListPacket();
        setField(written, MixinPlayerListPacket.class, "field_149126_a", "Steve");
        setField(written, MixinPlayerListPacket.class, "field_149124_b", true);
        // 40000 is past the short range. Written as a short, it comes back as 40000 - 65536 =
        // -25536.
        setField(written, MixinPlayerListPacket.class, "field_149125_c", 40000);
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        written.func_148840_b(buffer);

        MixinPlayerListPacket read = new MixinPlayerListPacket();
        read.func_148837_a(buffer);
        assertEquals("Steve", getField(read, "field_149126_a"));
        assertEquals(true, getField(read, "field_149124_b"));
        assertEquals(-25536, getField(read, "field_149125_c"));

        // This buffer is written by hand with a full int ping. It is expected to read back as
        // 70000 unchanged, so reading accepts an int ping as well as a short.
        PacketBuffer intPing = new PacketBuffer(Unpooled.buffer());
        intPing.writeStringToBuffer("Alex");
        intPing.writeBoolean(false);
        intPing.writeInt(70000);
        read.func_148837_a(intPing);
        assertEquals(70000, getField(read, "field_149125_c"));
    }

    @Test
    void connectionStateHandsOutTheStateMaps() throws Exception {
        MixinConnectionState state = new MixinConnectionState();
        // Copies three maps from EnumConnectionState.PLAY into the mixin's fields. The first one
        // is named STATES_BY_CLASS on the enum; the other two keep the same names.
        for (String name : new String[] {"field_150761_f", "field_150769_h", "field_150770_i"}) {
            Field target = EnumConnectionState.class.getDeclaredField(name.equals("field_150761_f") ? "STATES_BY_CLASS" : name);
            target.setAccessible(true);
            setField(state, MixinConnectionState.class, name, target.get(EnumConnectionState.PLAY));
        }
        IEnumConnectionState access = state;
        // The class map gives PLAY for a movement packet, the server-bound map gives id 3 to the
        // movement packet, and the client-bound map gives 0x38 to the player list packet.
        assertSame(EnumConnectionState.PLAY, access.getStates().get(C03PacketPlayer.class));
        assertSame(C03PacketPlayer.class, access.getServerBound().get(3));
        assertSame(S38PacketPlayerListItem.class, access.getClientBound().get(0x38));
    }

    /** GameSettings as OptiFine extends it, with the two options the mixin looks up by name. */
    static class OptiFineSettings extends MixinGameSettings {
        int ofChunkLoading;
        int ofVignette = 1;
        /**
         * Counts calls to func_74303_b, which the override below replaces with a counter.
         */
        int saves;

        @Override
        public void func_74303_b() {
            saves++;
        }
    }

    @Test
    void settingsAreForcedAndSavedOnlyWhenChanged() {
        OptiFineSettings settings = new OptiFineSettings();
        // The defaults already match the forced values, so this load changes nothing and saves
        // nothing.
        settings.injectLoadOptions(new CallbackInfo("loadOptions", false));
        assertEquals(0, settings.saves);

        // Three options are set away from their forced values. One load resets each of them and
        // saves once, not once per option.
        settings.field_74349_h = true;
        settings.ofChunkLoading = 2;
        settings.ofVignette = 0;
        settings.injectLoadOptions(new CallbackInfo("loadOptions", false));
        assertFalse(settings.field_74349_h);
        assertEquals(0, settings.ofChunkLoading);
        assertEquals(1, settings.ofVignette);
        assertEquals(1, settings.saves);
    }

    /**
     * Registers an item under the given id and name, in the block tab, whose stack name is the
     * given display text for search to match.
     */
    private static Item item(int id, String name, String displayName) {
        Item item = new Item() {
            @Override
            public String getItemStackDisplayName(ItemStack stack) {
                return displayName;
            }
        }.setCreativeTab(CreativeTabs.tabBlock);
        Item.itemRegistry.addObject(id, name, item);
        return item;
    }

    @Test
    void creativeSearchBuildsTheCacheOnTheFirstSearchAndMatchesAfter(@TempDir File gameDir) throws Exception {
        GameHost host = GameHost.startClient(gameDir);
        Item apple = item(4000, "metatest:apple", "Red Apple");
        Item stone = item(4001, "metatest:stone", "Stone");
        // This item has no creative tab, and the cache built below is expected to hold only the
        // two tabbed items.
        Item.itemRegistry.addObject(4002, "metatest:hidden", new Item());
        GuiContainerCreative.ContainerCreative container = new GuiContainerCreative.ContainerCreative(null);
        MixinGuiContainerCreative screen = new MixinGuiContainerCreative(container) {
        };
        screen.mc = host.getMinecraft();
        GuiTextField search = new GuiTextField(null, 0, 0, 80, 12);
        setField(screen, MixinGuiContainerCreative.class, "field_147062_A", search);
        // The selected tab is a static field; setting it to the search tab's index makes
        // func_147053_i filter by the search text.
        setField(null, MixinGuiContainerCreative.class, "field_147058_w", CreativeTabs.tabAllSearch.getTabIndex());
        Method update = MixinGuiContainerCreative.class.getDeclaredMethod("func_147053_i");
        update.setAccessible(true);

        // "Red APPLE" matches "Red Apple", so matching ignores case. This first search fills the
        // cache with the two tabbed items.
        search.setText("Red APPLE");
        update.invoke(screen);
        assertEquals(2, ClientProxy.CACHE_ALL_ITEMS_KEYS.size());
        assertEquals(1, container.itemList.size());
        assertSame(apple, container.itemList.get(0).getItem());

        // An item added after the first search is not picked up. The cache still holds 2 stacks,
        // so it is not rebuilt, and "stone" matches only Stone.
        item(4003, "metatest:stone_bricks", "Stone Bricks");
        search.setText("stone");
        update.invoke(screen);
        assertEquals(2, ClientProxy.CACHE_ALL_ITEMS_STACKS.size());
        assertEquals(1, container.itemList.size());
        assertSame(stone, container.itemList.get(0).getItem());
    }
}
