/*
 * Describes one simple item whose settings (tint colour, texture, glint, rarity, tooltip lore) are
 * held in fields and read back by the game through the overridden Item hooks. Building an instance
 * adds it to the given item registry, which later calls initCommon to register it with the game
 * and initClient on the client. Setters return the item, so calls can be chained after of or the
 * constructor.
 */
package su.ixneren.lib.handlers.content.items.basic;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.handlers.content.registry.IItemRegistry;
import su.ixneren.lib.handlers.content.registry.IRegistry;

public class MetaItem extends Item implements IMetaItem {

    private final String name;

    private Color color;

    /**
     * Texture file path worked out in setTextureName; it stays null until a call there produces
     * one.
     */
    private String texture;

    private boolean hasEffect;

    private EnumRarity rarity = EnumRarity.common;

    private List<String> lore = new ArrayList<>();

    /**
     * Read only when an item is built, so changing it affects items made afterwards, not existing
     * ones.
     */
    private static CreativeTabs commonCreativeTab = CreativeTabs.tabBlock;
    private final IItemRegistry registry;

    public MetaItem(String name, IItemRegistry registry) {
        setUnlocalizedName(name);
        this.registry = registry;
        setCreativeTab(commonCreativeTab);
        // The texture name is the registry prefix plus the item name, e.g. "mymod:" and "gem" give
        // "mymod:gem".
        setTextureName(registry.getResourcePrefix() + name);
        this.name = name;
        this.color = Color.WHITE;
        // Adding itself last means the registry holds a fully set item when its init loop later
        // registers it.
        registry.addItem(this);
    }

    @Override
    public void initCommon() {
        GameRegistry.registerItem(this, getName());
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void initClient() {

    }

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public IMetaItem setColor(Color color) {
        this.color = color;
        return this;
    }

    public static MetaItem of(String name, IItemRegistry registry) {
        return new MetaItem(name, registry);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public IRegistry getRegistry() {
        return registry;
    }

    @Override
    public Item getItem() {
        return this;
    }

    public static void setCommonCreativeTab(CreativeTabs commonCreativeTab) {
        MetaItem.commonCreativeTab = commonCreativeTab;
    }

    public MetaItem setLore(List<String> lore) {
        this.lore = lore;
        return this;
    }

    public MetaItem addLore(String lore) {
        // Text with line breaks becomes several tooltip lines, e.g. "a\nb" adds "a" and then "b".
        this.lore.addAll(Arrays.asList(lore.split("\n")));
        return this;
    }

    @Override
    public IMetaItem setEffect(boolean value) {
        this.hasEffect = value;
        return this;
    }

    @Override
    public MetaItem setLocalizedName(String name) {
        LanguageRegistry.addName(this, name);
        return this;
    }

    public MetaItem setRarity(EnumRarity rarity) {
        this.rarity = rarity;
        return this;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean hasEffect(ItemStack itemStack) {
        return this.hasEffect;
    }


    @Override
    public EnumRarity getRarity(ItemStack itemStack) {
        return rarity;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addInformation(ItemStack is, EntityPlayer player, List list, boolean shift) {
        // Appends every lore line, in order, to the tooltip list the game passes in.
        list.addAll(lore);
    }

    @Override
    public Item setTextureName(String path) {
        super.setTextureName(path);
        // A "domain:path" name maps to a PNG under textures/items, e.g. "mymod:gem" gives
        // "mymod:textures/items/gem.png"; a name with more than one colon leaves texture as it
        // was.
        if (path.contains(":")) {
            String[] values = path.split(":");
            if (values.length == 2)
                texture = values[0] + ":textures/items/" + values[1] + ".png";
        } else {
            // A name without a colon is kept unchanged as the path.
            texture = path;
        }
        return this;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getTexture() {
        return texture;
    }

    @Override
    public IItemRegistry getItemRegistry() {
        return registry;
    }

    @Override
    public IMetaItem setTextureFolder(String folderName) {
        // Puts the texture in a subfolder, e.g. folder "ores" gives "mymod:ores/gem".
        setTextureName(registry.getResourcePrefix() + folderName + "/" + name);
        return this;
    }
}
