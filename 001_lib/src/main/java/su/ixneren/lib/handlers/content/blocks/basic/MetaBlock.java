/*
 * Wraps a Forge block so it names and registers itself: the constructor applies the name, the
 * registry's resource prefix and the shared creative tab, then adds the block to its
 * IBlockRegistry. initCommon later registers the block with GameRegistry under the same name.
 * Setters return the block so calls can be chained.
 */
package su.ixneren.lib.handlers.content.blocks.basic;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

import su.ixneren.lib.handlers.content.registry.IBlockRegistry;
import su.ixneren.lib.handlers.content.registry.IRegistry;

public class MetaBlock extends Block implements IMetaBlock {
  protected final String name;

  /**
   * This is read only in the constructor, so setCommonCreativeTab affects blocks built after the
   * call, not existing ones.
   */
  private static CreativeTabs commonCreativeTab = CreativeTabs.field_78030_b;
  private final IBlockRegistry registry;

  public MetaBlock(String name, Material material, IBlockRegistry registry) {
    super(material);
    this.registry = registry;
    this.name = name;

    func_149663_c(name);
    func_149658_d(registry.getResourcePrefix() + name);
    func_149647_a(commonCreativeTab);

    // This runs last so the registry receives a block whose name and inherited settings are
    // already applied.
    registry.addBlock(this);
  }

  public static MetaBlock of(String name, Material material, IBlockRegistry registry) {
    return new MetaBlock(name, material, registry);
  }

  public static MetaBlock of(String name, IBlockRegistry registry) {

    return new MetaBlock(name, Material.field_151576_e, registry);
  }

  public static void setCommonCreativeTab(CreativeTabs commonCreativeTab) {
    MetaBlock.commonCreativeTab = commonCreativeTab;
  }

  @Override
  public void initCommon() {
    GameRegistry.registerBlock(this, getName());
  }

  @Override
  @SideOnly(Side.CLIENT)
  public void initClient() {}

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public IRegistry getRegistry() {
    return registry;
  }

  @Override
  public IMetaBlock setLocalizedName(String name) {
    LanguageRegistry.addName(this, name);
    return this;
  }

  @Override
  public Block getBlock() {
    return this;
  }

  @Override
  public IBlockRegistry getBlockRegistry() {
    return registry;
  }

  @Override
  public IMetaBlock setTextureFolder(String path) {
    // This replaces the value set in the constructor; with prefix P, path "ores" and name "tin",
    // it passes P + "ores/tin".
    func_149658_d(registry.getResourcePrefix() + path + "/" + name);
    return this;
  }
}
