package su.ixneren.lib.common.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import su.ixneren.lib.handlers.skill.EnumSkill;

/**
 * Settings shared by the client and the server.
 */
public class MetaLibCommonConfig {

    /**
     * The skills in play. Every skill unless a mod built on MetaLib sets its own list.
     */
    public static List<EnumSkill> activeSkills = new ArrayList<>(Arrays.asList(EnumSkill.values()));
}
