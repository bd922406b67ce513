package su.ixneren.lib.handlers.data;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.common.MinecraftForge;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.events.ClientIncomeDataEvent;
import su.ixneren.lib.utils.RegistryUtils;

/**
 * Client-side store of named values pushed by the server on the "data" channel, keyed by id.
 */
@GradleSideOnly(GradleSide.CLIENT)
public class ClientDataHandler {

    /** Written on the network thread and read on the client thread. */
    public static Map<String, DataValue> data = new ConcurrentHashMap<>();

    public static void init(FMLInitializationEvent event) {
        ClientDataHandler handler = new ClientDataHandler();
        // The same instance is registered on the channel and the event bus so that receiveData
        // gets the channel's packets.
        NetworkRegistry.INSTANCE.newEventDrivenChannel("data").register(handler);
        RegistryUtils.registerEventHandler(handler);
    }

    @SubscribeEvent
    public void receiveData(FMLNetworkEvent.ClientCustomPacketEvent event) {
        String channel = event.packet.channel();
        if (channel.equalsIgnoreCase("data")) {
            // The payload is a ';'-separated list of entries, each parsed by inputData unless a
            // ClientIncomeDataEvent listener cancels it. Listeners see the id without its
            // two-character prefix and the rest of the entry as data.
            String[] dataValues = new String(event.packet.payload().array()).split(";");
            Arrays.stream(dataValues).filter(entry -> {
                String[] idAndData = entry.substring(Math.min(2, entry.length())).split("-", 2);
                return idAndData.length < 2 || !MinecraftForge.EVENT_BUS.post(new ClientIncomeDataEvent(idAndData[0], idAndData[1]));
            }).forEach(ClientDataUtils::inputData);
        }
    }

    /**
     * Parses the processed text, not the raw info. A missing id or a non-integer result yields 0,
     * so a big_number holding 1500 (shown as "1.5к") also gives 0.
     */
    public static int getIntDataValue(String name) {
        try {
            if (!data.containsKey(name))
                return 0;
            return Integer.parseInt(data.get(name).getProcessedInfo());

        } catch (Exception e) {
            return 0;

        }
    }

    public static DataValue getData(String id) {
        return data.get(id);
    }


    public static String getDataValue(String id) {
        // Formats fresh from the raw info instead of the cached processedInfo. An id the server has
        // not sent gives null.
        DataValue value = data.get(id);
        return value == null ? null : ClientDataUtils.process(value);
    }

    public static void addDataValue(DataValue value) {
        data.put(value.getId(), value);
    }

    @SideOnly(Side.CLIENT)
    public static int getPlayerBalance(Currency currency) {
        // The balance is the integer stored under the currency id, or 0 if none is stored.
        return getIntDataValue(currency.getCurrencyId());
    }


}
