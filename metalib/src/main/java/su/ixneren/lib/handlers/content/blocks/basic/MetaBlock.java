/*
 * Describes a simple block that adds itself to the given block registry when built and is
 * registered with the game under its name when that registry calls initCommon. Its texture name
 * comes from the registry prefix plus the block name, and it is placed in the shared creative tab.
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

    private final String name;
    /**
     * Read only in the constructor, so set it before building the blocks that should use it.
     */
    private static CreativeTabs commonCreativeTab = CreativeTabs.tabBlock;
    private final IBlockRegistry registry;

    public MetaBlock(String name, Material material, IBlockRegistry registry) {
        super(material);
        this.registry = registry;
        this.name = name;
        setBlockName(name);
        // E.g. prefix "mymod:" and name "stone" give "mymod:stone".
        setBlockTextureName(registry.getResourcePrefix() + name);
        setCreativeTab(commonCreativeTab);
        registry.addBlock(this);
    }

    public static MetaBlock of(String name, Material material, IBlockRegistry registry) {
        return new MetaBlock(name, material, registry);
    }

    public static MetaBlock of(String name, IBlockRegistry registry) {
        // Shorthand that uses rock as the material.
        return new MetaBlock(name, Material.rock, registry);
    }

    public static void setCommonCreativeTab(CreativeTabs commonCreativeTab) {
        MetaBlock.commonCreativeTab = commonCreativeTab;
    }

    @Override
    public void initCommon() {
        // Registers under the plain block name, without the mod prefix.
        GameRegistry.registerBlock(this, getName());
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void initClient() {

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
    public IMetaBlock setTextureFolder(String folderName) {
        // Moves the texture into a subfolder, e.g. folder "ores" gives "mymod:ores/stone".
        setBlockTextureName(registry.getResourcePrefix() + folderName + "/" + name);
        return this;
    }
}
