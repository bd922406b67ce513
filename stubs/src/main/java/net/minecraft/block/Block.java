// Stand-in for Minecraft 1.7.10's Block (Minecraft is not to be had here).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.RegistryNamespaced;

public class Block {

    /** Every registered block by id and name. */
    public static final RegistryNamespaced blockRegistry = new RegistryNamespaced();

    protected final Material blockMaterial;
    protected String textureName;
    private String unlocalizedName;
    private CreativeTabs displayOnCreativeTab;

    public Block(Material material) {
        this.blockMaterial = material;
    }

    public Block setBlockName(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** "tile." and the name given to setBlockName. */
    public String getUnlocalizedName() {
        return "tile." + unlocalizedName;
    }

    /** The icon's name in the blocks atlas ("domain:path"). */
    public Block setBlockTextureName(String name) {
        this.textureName = name;
        return this;
    }

    public Block setCreativeTab(CreativeTabs tab) {
        this.displayOnCreativeTab = tab;
        return this;
    }
}
