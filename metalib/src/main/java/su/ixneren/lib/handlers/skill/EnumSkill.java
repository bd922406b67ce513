/*
 * Lists the skills. Each one pairs a display name, the four keys under which the client data store
 * holds its level, max level, xp and max xp, two icon texture paths, an icon character and a
 * color. The client-only getters look up current values through ClientDataHandler by those keys,
 * so they return whatever the client last received. Which skills are active comes from the common
 * config, not from the declaration order here.
 */
package su.ixneren.lib.handlers.skill;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;
import java.util.List;

import su.ixneren.lib.Reference;
import su.ixneren.lib.common.config.MetaLibCommonConfig;
import su.ixneren.lib.handlers.data.ClientDataHandler;
import su.ixneren.lib.utils.ColorUtils;

public enum EnumSkill {
    ATTACK("Атака", "attack_level", "attack_max_level", "attack_xp", "attack_max_xp", Reference.RESOURCE_PREFIX + "textures/icons/attack", 'Í', Color.decode("#FF5555")),
    MINING("Добыча", "mining_level", "mining_max_level", "mining_xp", "mining_max_xp", Reference.RESOURCE_PREFIX + "textures/icons/mining", 'Ó', Color.decode("#FFAA00")),
    TRADING("Торговля", "trading_level", "trading_max_level", "trading_xp", "trading_max_xp", Reference.RESOURCE_PREFIX + "textures/icons/trading", 'Ô', Color.decode("#55FF55"));

    /**
     * The icon path is given without an extension, and two files are derived from it:
     * "textures/icons/attack" after the prefix becomes "...attack.png" and "...attack2.png".
     */
    EnumSkill(String name, String levelDataValueId, String maxLevelDataValueId, String xpDataValueId, String maxXpDataValueId, String iconPath, char iconChar, Color color) {
        this.name = name;
        this.levelDataValueId = levelDataValueId;
        this.maxLevelDataValueId = maxLevelDataValueId;
        this.xpDataValueId = xpDataValueId;
        this.maxXpDataValueId = maxXpDataValueId;
        this.iconPath = iconPath+".png";
        this.iconPath2 = iconPath+"2.png";
        this.iconChar = iconChar;
        this.color = color;
    }

    private final String name;
    private final String levelDataValueId;
    private final String xpDataValueId;
    private final String maxXpDataValueId;
    private final String maxLevelDataValueId;
    private final String iconPath;
    private final String iconPath2;
    private final char iconChar;
    private final Color color;

    public String getHexColor() {
        return ColorUtils.colorToHex(color);
    }

    /**
     * Lower-cased constant name, e.g. MINING gives "mining", since toString is not overridden in
     * this enum.
     */
    public String getId() {
        return this.toString().toLowerCase();
    }

    /**
     * Client-only, so this getter and the three below exist only on the client side and must not
     * be called from server code.
     */
    @SideOnly(Side.CLIENT)
    public int getLevel() {
        return ClientDataHandler.getIntDataValue(levelDataValueId);
    }

    @SideOnly(Side.CLIENT)
    public int getMaxLevel() {
        return ClientDataHandler.getIntDataValue(maxLevelDataValueId);
    }

    @SideOnly(Side.CLIENT)
    public int getXp() {
        return ClientDataHandler.getIntDataValue(xpDataValueId);
    }

    @SideOnly(Side.CLIENT)
    public int getMaxXp() {
        return ClientDataHandler.getIntDataValue(maxXpDataValueId);
    }

    /**
     * Returns the config's list field directly, so callers see exactly what the config loaded.
     */
    public static List<EnumSkill> getEnabledSkills(){
        return MetaLibCommonConfig.activeSkills;
    }

    public String getName() {
        return name;
    }

    public String getLevelDataValueId() {
        return levelDataValueId;
    }

    public String getXpDataValueId() {
        return xpDataValueId;
    }

    public String getMaxXpDataValueId() {
        return maxXpDataValueId;
    }

    public String getMaxLevelDataValueId() {
        return maxLevelDataValueId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getIconPath2() {
        return iconPath2;
    }

    public char getIconChar() {
        return iconChar;
    }

    public Color getColor() {
        return color;
    }
}
