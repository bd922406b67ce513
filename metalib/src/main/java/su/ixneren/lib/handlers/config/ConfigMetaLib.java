/*
 * Keeps the branding settings as static fields that start at built-in defaults and are then
 * overwritten from a Forge config file. The init overloads only decide where the file lives; they
 * then load it and call sync, which reads every key into its field and saves the file.
 * BrandingHandler copies these fields into its project, so init here must run before
 * BrandingHandler.init.
 */
package su.ixneren.lib.handlers.config;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.config.Configuration;

public class ConfigMetaLib {

    /**
     * Null until one of the init overloads runs; calling sync before that throws a
     * NullPointerException.
     */
    public static Configuration config;

    private static final String BRANDING_CATEGORY = "Branding Config";
    public static String serverId = "oneblock";
    public static String serverName = "OneBlock";
    public static String serverVersion = "2.0";

    public static String partnerMcProjectId = "examplestudio";
    public static String partnerMcProjectName = "ExampleStudio";

    /**
     * Each currency value is one string of seven semicolon-separated parts, the last a description
     * template with %color% and %name% placeholders; this class stores it whole and does not split
     * it.
     */
    public static String currencyRub = "Рубли;Рубль;Рубля;Рублей;c;metalib:textures/icons/rub.png;§%color%%name% §fиспользуется для покупки доната";
    public static String currencyGem = "Гемы;Гем;Гема;Гемов;a;metalib:textures/icons/gem.png;§%color%%name% §fиспользуется прокачки миньонов, создания варпа и быстрой прокачки в генераторе";
    public static String currencyGold = "Золото;Золото;Золота;Золота;6;metalib:textures/icons/gold.png;§%color%%name% §fиспользуется для торговли на аукционе, и между игроками";

    public static String linkWebsite = "https://examplestudio.example";
    public static String linkVk = "https://vk.com/examplestudio";
    public static String linkDiscord = "https://discord.gg/examplestudio";
    /**
     * Read by Project as a String.format template: the first %s receives the player's UUID and the
     * second the deposit sum.
     */
    public static String linkDeposit = "https://examplestudio.example/pay&uuid=%s&sum=%s";
    public static String linkVote = "https://examplestudio.example/pay&uuid=%s&sum=%s";
    public static String linkSupport = "https://support.examplestudio.example";
    public static String linkBuyGroup = "https://examplestudio.example/donate";

    public static String developerName = "ExampleStudio";
    public static String developerEmail = "dev@examplestudio.example";
    public static boolean developerBranding = true;


    public static void init(File file) {
        config = new Configuration(file);
        config.load();

        sync();
    }

    public static void init(String modid, FMLPreInitializationEvent event) {
        // Server and common path: the file is modid.cfg in Forge's mod configuration directory.
        init(new File(event.getModConfigurationDirectory(), modid + ".cfg"));
    }

    @SideOnly(Side.CLIENT)
    public static void init(String modid) {
        init(new File(Minecraft.getMinecraft().mcDataDir, modid + ".cfg"));
    }

    /**
     * Reads the branding values from the config and writes it back to file.
     */
    public static void sync() {

        config.addCustomCategoryComment(BRANDING_CATEGORY,"Настройки брендинга");

        // Each getString passes the field's current value as the default. A key missing from the
        // file is added with that value and returned, while a key present in the file replaces the
        // field.
        serverId = config.getString("serverId",BRANDING_CATEGORY,serverId,"Айди сервера");
        serverName = config.getString("serverName",BRANDING_CATEGORY,serverName,"Название сервера");
        serverVersion = config.getString("serverVersion",BRANDING_CATEGORY,serverVersion,"Версия сервера");

        partnerMcProjectId = config.getString("partnerMcProjectId",BRANDING_CATEGORY,partnerMcProjectId,"Айди партнерского проекта");
        partnerMcProjectName = config.getString("partnerMcProjectName",BRANDING_CATEGORY,partnerMcProjectName,"Название партнерского проекта");

        currencyRub = config.getString("currencyRub",BRANDING_CATEGORY,currencyRub,"Название рублёвой валюты");
        currencyGem = config.getString("currencyGem",BRANDING_CATEGORY,currencyGem,"Название гемной валюты");
        currencyGold = config.getString("currencyGold",BRANDING_CATEGORY,currencyGold,"Название золотой валюты");

        linkWebsite = config.getString("linkWebsite",BRANDING_CATEGORY,linkWebsite,"Ссылка на сайт");
        linkVk = config.getString("linkVk",BRANDING_CATEGORY,linkVk,"Ссылка на группу VK");
        linkDiscord = config.getString("linkDiscord",BRANDING_CATEGORY,linkDiscord,"Ссылка на Disocrd сервер");
        linkDeposit = config.getString("linkDeposit",BRANDING_CATEGORY,linkDeposit,"Ссылка на пополнение баланса");
        linkVote = config.getString("linkVote",BRANDING_CATEGORY,linkVote,"Ссылка на голосование за сервер в топах");

        linkSupport = config.getString("linkSupport",BRANDING_CATEGORY,linkSupport,"Ссылка на поддержку");
        linkBuyGroup = config.getString("linkBuyGroup",BRANDING_CATEGORY,linkBuyGroup,"Ссылка на покупку донат групп");

        developerName = config.getString("developerName",BRANDING_CATEGORY,developerName,"Имя разработчика");
        developerEmail = config.getString("developerEmail",BRANDING_CATEGORY,developerEmail,"Почта разработчика");

        developerBranding = config.getBoolean("developerBranding",BRANDING_CATEGORY,developerBranding,"Показ копирайтов разработчика");

        // Saving after the reads keeps any keys and comments that were just added, so a fresh file
        // ends up listing every branding setting with its default.
        config.save();
    }
}
