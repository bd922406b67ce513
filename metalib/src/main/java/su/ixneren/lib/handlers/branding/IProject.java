/*
 * Read-only view of a server's branding: its identifiers, a partner project, three currency
 * strings, community and payment links, developer credits, and an action that opens the group
 * purchase link.
 */
package su.ixneren.lib.handlers.branding;

public interface IProject {
    String getServerId();
    String getServerName();
    String getServerVersion();

    String getPartnerMcProjectId();
    String getPartnerMcProjectName();

    String getCurrencyRubNames();
    String getCurrencyEmeraldNames();
    String getCurrencyGoldNames();

    String getLinkVk();
    String getLinkDiscord();
    String getLinkWebsite();
    String getLinkDeposit();
    String getLinkVote();

    String getLinkSupport();

    String getDeveloperName();
    String getDeveloperEmail();
    boolean isDeveloperBranding();

    String getLinkDeposit(int sum);

    String getLinkBuyGroup();

    void buyGroup();
}
