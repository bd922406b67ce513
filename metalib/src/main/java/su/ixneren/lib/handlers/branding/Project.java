/*
 * Implements IProject by holding the values given to its constructor, which BrandingHandler takes
 * from ConfigMetaLib. Most getters return a stored string as is. The two deposit getters instead
 * format the stored template with the local player's UUID and a sum, and buyGroup opens the group
 * purchase link in the system browser. These three reach client-side Minecraft and LWJGL state, so
 * they need a running client.
 */
package su.ixneren.lib.handlers.branding;

import net.minecraft.client.Minecraft;

import org.lwjgl.Sys;

public class Project implements IProject {

    private String serverId;
    private String serverName;
    private String serverVersion;
    private String partnerMcProjectId;
    private String partnerMcProjectName;

    private String currencyRubNames;
    private String currencyEmeraldNames;
    private String currencyGoldNames;

    private String linkWebsite;
    private String linkVk;
    private String linkDiscord;
    /**
     * A format template rather than a finished URL: the deposit getters pass the player's UUID as
     * the first argument and the sum as the second, so with the default template the UUID fills
     * the first %s and the sum fills the second.
     */
    private String linkDeposit;
    private String linkVote;
    private String linkSupport;
    private String linkBuyGroup;

    private String developerName;
    private String developerEmail;
    private boolean developerBranding;

    /**
     * The arguments are positional, and BrandingHandler passes them in exactly this order; the gem
     * currency arrives as currencyEmeraldNames and doBranding becomes developerBranding.
     */
    public Project(
        String serverId,
        String serverName,
        String serverVersion,
        String partnerMcProjectId,
        String partnerMcProjectName,
        String currencyRubNames,
        String currencyEmeraldNames,
        String currencyGoldNames,
        String linkWebsite,
        String linkVk,
        String linkDiscord,
        String linkDeposit,
        String linkVote,
        String linkSupport,
        String linkBuyGroup,
        String developerName,
        String developerEmail,
        boolean doBranding
    ) {
        this.serverId = serverId;
        this.serverName = serverName;
        this.serverVersion = serverVersion;
        this.partnerMcProjectId = partnerMcProjectId;
        this.partnerMcProjectName = partnerMcProjectName;
        this.currencyRubNames = currencyRubNames;
        this.currencyEmeraldNames = currencyEmeraldNames;
        this.currencyGoldNames = currencyGoldNames;
        this.linkVk = linkVk;
        this.linkDiscord = linkDiscord;
        this.linkWebsite = linkWebsite;
        this.linkDeposit = linkDeposit;
        this.linkVote = linkVote;
        this.linkSupport = linkSupport;
        this.linkBuyGroup = linkBuyGroup;

        this.developerName = developerName;
        this.developerEmail = developerEmail;
        this.developerBranding = doBranding;
    }

    @Override
    public String getServerId() {
        return serverId;
    }

    @Override
    public String getServerName() {
        return serverName;
    }

    @Override
    public String getServerVersion() {
        return serverVersion;
    }

    @Override
    public String getPartnerMcProjectId() {
        return partnerMcProjectId;
    }

    @Override
    public String getPartnerMcProjectName() {
        return partnerMcProjectName;
    }

    @Override
    public String getCurrencyRubNames() {
        return currencyRubNames;
    }

    @Override
    public String getCurrencyEmeraldNames() {
        return currencyEmeraldNames;
    }

    @Override
    public String getCurrencyGoldNames() {
        return currencyGoldNames;
    }

    @Override
    public String getLinkVk() {
        return linkVk;
    }

    @Override
    public String getLinkDiscord() {
        return linkDiscord;
    }

    @Override
    public String getLinkWebsite() {
        return linkWebsite;
    }

    @Override
    public String getLinkDeposit() {
        // Same as getLinkDeposit(int) with a sum of 100. thePlayer must be non-null, so this is
        // only usable while a world is loaded on the client.
        return String.format(linkDeposit,Minecraft.getMinecraft().thePlayer.getUniqueID(),100);
    }

    @Override
    public String getLinkDeposit(int sum) {
        // For sum 250 the template receives the UUID and 250, so with the default template the
        // link ends in sum=250. A template with more than two placeholders makes String.format
        // throw, and extra arguments are ignored.
        return String.format(linkDeposit,Minecraft.getMinecraft().thePlayer.getUniqueID(),sum);
    }

    @Override
    public String getLinkBuyGroup() {
        return linkBuyGroup;
    }

    @Override
    public void buyGroup() {
        Sys.openURL(linkBuyGroup);
    }

    @Override
    public String getLinkVote() {
        return linkVote;
    }

    @Override
    public String getLinkSupport() {
        return linkSupport;
    }

    @Override
    public String getDeveloperName() {
        return developerName;
    }

    @Override
    public String getDeveloperEmail() {
        return developerEmail;
    }

    @Override
    public boolean isDeveloperBranding() {
        return developerBranding;
    }
}
