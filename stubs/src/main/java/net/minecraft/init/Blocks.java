// Stand-in for Minecraft 1.7.10's Blocks (Minecraft is not to be had here): the vanilla blocks
// called, registered under their vanilla ids and names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {

    public static final Block dirt = register(3, "dirt", new Block(Material.ground).setBlockName("dirt").setBlockTextureName("dirt"));

    private static Block register(int id, String name, Block block) {
        Block.blockRegistry.addObject(id, name, block);
        return block;
    }
}
