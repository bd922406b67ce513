/*
 * Five rarity tiers, each holding a chat color, a display name and three word forms. Every getter
 * can prefix its text with the tier's formatting code through addColor.
 */
package su.ixneren.lib.utils;

import net.minecraft.util.EnumChatFormatting;

public enum EnumMetaRarity {
    LEGENDARY("Легендарная", EnumChatFormatting.GOLD, "Легендарный", "Легендарные", "Легендарных"),
    MYTHIC("Мифическая", EnumChatFormatting.RED, "Мифический", "Мифические", "Мифических"),
    EPIC("Эпическая", EnumChatFormatting.LIGHT_PURPLE, "Эпический", "Эпические", "Эпических"),
    RARE("Редкая", EnumChatFormatting.AQUA, "Редский", "Редские", "Редких"),
    COMMON("Обычная", EnumChatFormatting.GREEN, "Обычный", "Обычные", "Обычных");

    private String name;
    /**
     * Singular, nominative plural and genitive plural forms, matching the single, double and
     * plural arguments of NameUtils.getCorrectName.
     */
    private String singleName;
    private String pluralName;
    private String multiName;

    EnumChatFormatting color;

    EnumMetaRarity(String name, EnumChatFormatting color, String singleName, String pluralName, String multiName) {
        this.name = name;
        this.color = color;
        this.singleName = singleName;
        this.pluralName = pluralName;
        this.multiName = multiName;
    }

    public String getId() {
        // The lowercased constant name, for example "legendary".
        return toString().toLowerCase();
    }

    public String getName(boolean withColor) {
        return addColor(name, withColor);
    }

    public String getSingleName(boolean withColor) {
        return addColor(singleName, withColor);
    }

    public String getPluralName(boolean withColor) {
        return addColor(pluralName, withColor);
    }

    public String getMultiName(boolean withColor) {
        return addColor(multiName, withColor);
    }

    public EnumChatFormatting getColor() {
        return color;
    }

    public String getColorCode() {
        // Only the code character, for example "6" for GOLD.
        return String.valueOf(color.getFormattingCode());
    }

    public String addColor(String text, boolean should) {
        // Concatenation uses the formatting's string form, the code prefix; when should is false
        // the empty prefix leaves text unchanged.
        return (should ? getColor() : "") + text;
    }
}
