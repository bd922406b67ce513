// Stand-in for the mCore plugin's skill abilities (ru.ixneren.core), which is not to be had: an
// ability that a player has from a level of one skill on.
package ru.ixneren.core.modules.skills;

public class SkillAbility {

    private final String id;
    private final SkillType skill;
    private final int level;

    public SkillAbility(String id, SkillType skill, int level) {
        this.id = id;
        this.skill = skill;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public SkillType getSkill() {
        return skill;
    }

    public int getLevel() {
        return level;
    }
}
