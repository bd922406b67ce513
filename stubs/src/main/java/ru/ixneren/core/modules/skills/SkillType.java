// Stand-in for the mCore plugin's skill types (ru.ixneren.core), which is not to be had: the
// skills that MetaLib's EnumSkill shows.
package ru.ixneren.core.modules.skills;

public enum SkillType {
    ATTACK, MINING, TRADING;

    public String getId() {
        return name().toLowerCase();
    }
}
