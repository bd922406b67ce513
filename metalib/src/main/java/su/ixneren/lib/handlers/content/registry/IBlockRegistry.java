package su.ixneren.lib.handlers.content.registry;

import java.util.List;

import net.minecraft.block.Block;

import su.ixneren.lib.handlers.content.blocks.basic.IMetaBlock;

/**
 * A registry of meta blocks: each block adds itself on construction and is looked up by its name.
 */
public interface IBlockRegistry extends IRegistry {

    void addBlock(IMetaBlock block);

    List<IMetaBlock> getBlocks();

    Block getBlock(String id);
}
