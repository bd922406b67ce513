/*
 * Server-side skill helpers that forward each call unchanged to the integration from
 * PluginIntegration; with the dummy they yield false or level 0.
 */
package su.ixneren.lib.handlers.injection;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

@GradleSideOnly(GradleSide.SERVER)
public final class SkillsHandler {

    public static boolean applySkillBonus(String uuid, String skillServerId) {
        return PluginIntegration.getInstance().getIntegration().applySkillBonus(uuid, skillServerId);
    }

    /**
     * withEffect is passed through as given; the Bukkit integration hands it to SkillsAPI.giveXp
     * with the skill resolved through SkillsAPI.getSkillType.
     */
    public static boolean giveSkillXp(String uuid, String skillServerId, int xp, boolean withEffect) {
        return PluginIntegration.getInstance().getIntegration().giveSkillXp(uuid, skillServerId, xp, withEffect);
    }

    public static int getSkillLevel(String uuid, String skillServerId) {
        return PluginIntegration.getInstance().getIntegration().getSkillLevel(uuid, skillServerId);
    }

    /**
     * In the Bukkit integration abilityServerId is resolved with getSkillAbility, not
     * getSkillType.
     */
    public static boolean hasAbility(String uuid, String abilityServerId) {
        return PluginIntegration.getInstance().getIntegration().hasAbility(uuid, abilityServerId);
    }

    private SkillsHandler() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
