/*
 * Block-side content contract that exposes the underlying Block and its IBlockRegistry, plus
 * chainable texture-folder and localized-name setters.
 */
package su.ixneren.lib.handlers.content.blocks.basic;

import net.minecraft.block.Block;

import su.ixneren.lib.handlers.content.IMetaContent;
import su.ixneren.lib.handlers.content.registry.IBlockRegistry;

public interface IMetaBlock extends IMetaContent {
  Block getBlock();

  IBlockRegistry getBlockRegistry();

  IMetaBlock setTextureFolder(String path);

  IMetaBlock setLocalizedName(String name);
}
