/*
 * Builds one shared IProject from the static branding values in ConfigMetaLib and hands it out to
 * callers. init copies the fields as they are at that moment, so ConfigMetaLib must be synced
 * first. Until init has run, getProject logs an error and returns null.
 */
package su.ixneren.lib.handlers.branding;

import org.apache.logging.log4j.Level;

import su.ixneren.lib.MetaLib;
import su.ixneren.lib.handlers.config.ConfigMetaLib;

public class BrandingHandler {

    public static IProject project;
    public static boolean loaded;

    public static void init() {
        // Only the first call builds the project; later calls keep the old instance, even after
        // the config fields change.
        if(loaded) return;

        project  = new Project(
            ConfigMetaLib.serverId,
            ConfigMetaLib.serverName,
            ConfigMetaLib.serverVersion,
            ConfigMetaLib.partnerMcProjectId,
            ConfigMetaLib.partnerMcProjectName,
            ConfigMetaLib.currencyRub,
            ConfigMetaLib.currencyGem,
            ConfigMetaLib.currencyGold,
            ConfigMetaLib.linkWebsite,
            ConfigMetaLib.linkVk,
            ConfigMetaLib.linkDiscord,
            ConfigMetaLib.linkDeposit,
            ConfigMetaLib.linkVote,
            ConfigMetaLib.linkSupport,
            ConfigMetaLib.linkBuyGroup,
            ConfigMetaLib.developerName,
            ConfigMetaLib.developerEmail,
            ConfigMetaLib.developerBranding
        );

        loaded = true;
    }

    public static IProject getProject() {
        if(project != null) return project;
        else {
            MetaLib.logger.log(Level.ERROR,"Попытка получения проекта до его инициализации");
            return null;
        }
    }
}
