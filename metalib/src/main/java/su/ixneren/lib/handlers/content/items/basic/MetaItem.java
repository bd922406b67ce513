/*
 * Wraps a Forge item so it names and registers itself and carries display data: color, effect
 * flag, rarity, tooltip lore and a texture path. The constructor reads the shared creative tab,
 * derives the texture from the registry prefix and adds the item to its IItemRegistry. initCommon
 * registers the item with GameRegistry. Dropped stacks are spawned as EntityPersistentItem.
 */
package su.ixneren.lib.handlers.content.items.basic;

import com.brandon3055.draconicevolution.common.entity.EntityPersistentItem;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import su.ixneren.lib.handlers.content.registry.IItemRegistry;
import su.ixneren.lib.handlers.content.registry.IRegistry;

public class MetaItem extends Item implements IMetaItem {
  private final String name;
  private Color color;
  public String texture;
  private boolean hasEffect;
  private EnumRarity rarity = EnumRarity.common;
  private List<String> lore = new ArrayList<>();

  /**
   * This is read only by the constructor, so setCommonCreativeTab affects only items built
   * afterwards.
   */
  private static CreativeTabs commonCreativeTab = CreativeTabs.tabBlock;
  private final IItemRegistry registry;

  public MetaItem(String name, IItemRegistry registry) {
    setUnlocalizedName(name);

    this.registry = registry;

    setCreativeTab(commonCreativeTab);
    setTextureName(registry.getResourcePrefix() + name);

    this.name = name;
    this.color = Color.WHITE;

    // This is called last so the registry sees the name, color and texture already set. A
    // subclass's own fields are still unset at this point.
    this.registry.addItem(this);
  }

  @Override
  public void initCommon() {
    GameRegistry.registerItem(this, getName());
  }

  @Override
  @SideOnly(Side.CLIENT)
  public void initClient() {}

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
    // This keeps the caller's list itself, so later addLore calls append to that list, and the
    // list must be mutable.
    this.lore = lore;
    return this;
  }

  public MetaItem addLore(String lore) {
    // Each newline starts a separate tooltip line, so "A\nB" adds two entries.
    this.lore.addAll(Arrays.asList(lore.split("\n")));
    return this;
  }

  public MetaItem addFigmaLore(String lore) {
    // This turns a literal "/n" into a newline first, so "Fast/nLight" adds "Fast" and "Light" as
    // separate lines.
    addLore(lore.replace("/n", "\n"));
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
  public boolean hasEffect(ItemStack itemStack) {
    return hasEffect;
  }

  public EnumRarity getRarity(ItemStack itemStack) {
    return rarity;
  }

  @SideOnly(Side.CLIENT)
  public void addInformation(ItemStack is, EntityPlayer player, List list, boolean shift) {
    list.addAll(lore);
  }

  @Override
  public Item setTextureName(String path) {
    super.setTextureName(path);
    // The path "mod:gem" splits into two parts and gives "mod:textures/items/gem.png". A path with
    // more than one colon leaves texture unchanged, and a path without a colon is stored as it is.
    if (path.contains(":")) {
      String[] modIdAndPath = path.split(":");
      if (modIdAndPath.length == 2) {
        texture = modIdAndPath[0] + ":textures/items/" + modIdAndPath[1] + ".png";
      }
    } else {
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
  public IMetaItem setTextureFolder(String folder) {
    setTextureName(registry.getResourcePrefix() + folder + "/" + name);
    return this;
  }

  /**
   * This always returns true, so Forge replaces each dropped item entity with the one built by
   * createEntity.
   */
  public boolean hasCustomEntity(ItemStack stack) {
    return true;
  }

  public Entity createEntity(World world, Entity location, ItemStack itemstack)
  {
    return new EntityPersistentItem(world, location, itemstack);
  }
}
