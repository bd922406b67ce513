/*
 * Tracks which server the client is on by parsing ids of the form type-number from incoming client
 * data tagged "server", then posts the change as a ClientChangeServerEvent. The state lives in
 * public static fields that any code can read. Call init first: it registers the subscriber
 * instance and parses the default id "lobby-0" into type "lobby" and number 0.
 */
package su.ixneren.lib.handlers.server;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.common.MinecraftForge;

import su.ixneren.lib.handlers.events.ClientIncomeDataEvent;
import su.ixneren.lib.utils.LanguageUtils;
import su.ixneren.lib.utils.RegistryUtils;

public class ServerClientDataHandler {

    public static String serverId = "lobby-0";
    public static String serverType = "";

    public static int serverNumber = 0;

    /**
     * Set once the first "server" message has been handled and never reset here.
     */
    public static boolean onReceivedData = false;

    public static void init(FMLInitializationEvent event){
        RegistryUtils.registerEventHandler(new ServerClientDataHandler());
        setTypeAndNumber(serverId);
        registerTranslations();
    }

    public static void registerTranslations(){
        LanguageUtils.addTranslation("server.lobby", "Лобби");
        LanguageUtils.addTranslation("server.realms", "Острова");
        LanguageUtils.addTranslation("server.end", "Край драконов");
        LanguageUtils.addTranslation("server.boss", "Босс арена");
        LanguageUtils.addTranslation("server.dungeons", "Данжи");
        LanguageUtils.addTranslation("server.gemworld", "Мир драгоценностей");
        LanguageUtils.addTranslation("server.safari", "Сафари");
        LanguageUtils.addTranslation("server.openworld", "Копательный мир");
    }

    @SubscribeEvent
    public void receiveData(ClientIncomeDataEvent event){
        if (!event.getId().equalsIgnoreCase("server"))
            return;
        serverId = event.getData();
        setTypeAndNumber(serverId);
        // Posted after the static fields are updated, so listeners can read either the event or
        // the fields.
        MinecraftForge.EVENT_BUS.post(new ClientChangeServerEvent(serverId, serverType, serverNumber));
        onReceivedData = true;
        // Cancelling keeps later listeners that skip cancelled events from handling this message.
        event.setCanceled(true);
    }

    public static void setTypeAndNumber(String serverId){
        String[] split = serverId.split("-");
        // Ids without exactly one hyphen, such as "lobby" or "a-b-c", keep the previous type and
        // number; "dungeons-x" sets type "dungeons" and number 0.
        if (split.length == 2) {
            serverType = split[0];
            try{
                serverNumber = Integer.parseInt(split[1]);
            }catch (NumberFormatException e){
                serverNumber = 0;
            }
        }
    }

}
