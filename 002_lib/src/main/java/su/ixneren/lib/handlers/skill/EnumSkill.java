/*
 * Describes three player skills, each with a display name, three keys for its level, XP and max XP
 * among ClientDataHandler's integer values, an icon resource path and a color. The value getters
 * look these keys up on each call, so they return whatever the client data holds at that moment.
 */
package su.ixneren.lib.handlers.skill;

import java.awt.Color;

import su.ixneren.lib.handlers.data.ClientDataHandler;

public enum EnumSkill {

    /**
     * Color.decode reads the hex string, so "#FF5555" becomes red 255, green 85, blue 85.
     */
    ATTACK("Атака", "attack_level", "attack_xp", "attack_max_xp", "metaclient:textures/hud/skills/icons/attack.png", Color.decode("#FF5555")),
    MINING("Добыча", "mining_level", "mining_xp", "mining_max_xp", "metaclient:textures/hud/skills/icons/mining.png", Color.decode("#FFAA00")),
    TRADING("Торговля", "trading_level", "trading_xp", "trading_max_xp", "metaclient:textures/hud/skills/icons/trading.png", Color.decode("#55FF55"));

    private final String name;
    private final String levelDataValueId;
    private final String xpDataValueId;
    private final String maxXpDataValueId;
    private final String iconPath;
    private final Color color;

    EnumSkill(String name, String levelDataValueId, String xpDataValueId, String maxXpDataValueId, String iconPath, Color color) {
        this.name = name;
        this.levelDataValueId = levelDataValueId;
        this.xpDataValueId = xpDataValueId;
        this.maxXpDataValueId = maxXpDataValueId;
        this.iconPath = iconPath;
        this.color = color;
    }


    public String getId() {
        // The enum does not override toString, so this lowercases the constant name: MINING gives
        // "mining".
        return toString().toLowerCase();
    }

    /**
     * Returns the display text passed to the constructor, not the constant name that Enum.name()
     * gives.
     */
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

    public int getLevel() {
        return ClientDataHandler.getIntDataValue(levelDataValueId);
    }

    public int getXp() {
        return ClientDataHandler.getIntDataValue(xpDataValueId);
    }

    public int getMaxXp() {
        return ClientDataHandler.getIntDataValue(maxXpDataValueId);
    }

    public String getIconPath() {
        return iconPath;
    }

    public Color getColor() {
        return color;
    }
}
