// Stand-in for the mCore plugin's skills API (ru.ixneren.core), which is not to be had: each
// player's experience per skill in memory; a level is every XP_PER_LEVEL points, up to MAX_LEVEL.
package ru.ixneren.core.modules.skills;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SkillsAPI {

    public static final int XP_PER_LEVEL = 100;
    public static final int MAX_LEVEL = 50;

    private static final Map<String, SkillAbility> abilities = new HashMap<>();
    private static final Map<UUID, Map<SkillType, Integer>> experience = new HashMap<>();

    /** The skill with this id, or null. */
    public static SkillType getSkillType(String id) {
        for (SkillType type : SkillType.values()) {
            if (type.getId().equalsIgnoreCase(id)) {
                return type;
            }
        }
        return null;
    }

    /** The registered ability with this id, or null. */
    public static SkillAbility getSkillAbility(String id) {
        return abilities.get(id);
    }

    public static void registerAbility(SkillAbility ability) {
        abilities.put(ability.getId(), ability);
    }

    /**
     * Adds experience; false for an unknown player or skill. withEffect asks for the level-up
     * effect, which only shows in the game.
     */
    public static boolean giveXp(UUID player, SkillType type, int xp, boolean withEffect) {
        if (player == null || type == null) {
            return false;
        }
        experience.computeIfAbsent(player, key -> new EnumMap<>(SkillType.class)).merge(type, xp, Integer::sum);
        return true;
    }

    public static int getXp(UUID player, SkillType type) {
        Map<SkillType, Integer> skills = experience.get(player);
        return skills == null || type == null ? 0 : skills.getOrDefault(type, 0);
    }

    public static int getLevel(UUID player, SkillType type) {
        return Math.min(getXp(player, type) / XP_PER_LEVEL, MAX_LEVEL);
    }

    /** Sets the experience to the start of this level. */
    public static void setLevel(UUID player, SkillType type, int level) {
        if (player != null && type != null) {
            experience.computeIfAbsent(player, key -> new EnumMap<>(SkillType.class)).put(type, level * XP_PER_LEVEL);
        }
    }

    /** A skill's bonus grows with its level: a player without a level has none to apply. */
    public static boolean applySkillBonus(UUID player, SkillType type) {
        return getLevel(player, type) > 0;
    }

    public static boolean hasAbility(UUID player, SkillAbility ability) {
        return ability != null && getLevel(player, ability.getSkill()) >= ability.getLevel();
    }

    private SkillsAPI() {
    }
}
