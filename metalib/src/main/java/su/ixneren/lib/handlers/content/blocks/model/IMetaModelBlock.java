/*
 * Contract for model-rendered blocks that mirrors IMetaModelItem: a model name, folder and scale,
 * an int id produced by renderModel, a replaceable item renderer, and an IMetaItem accessor.
 */
package su.ixneren.lib.handlers.content.blocks.model;

import net.minecraftforge.client.IItemRenderer;

import su.ixneren.lib.handlers.content.blocks.basic.IMetaBlock;
import su.ixneren.lib.handlers.content.items.basic.IMetaItem;

public interface IMetaModelBlock extends IMetaBlock {
  IMetaModelBlock setModelName(String path);

  String getModelName();

  IMetaItem getMetaItem();

  float getModelScale();

  IMetaModelBlock setModelScale(float scale);

  void renderModel();

  int getRenderedModel();

  IMetaModelBlock setItemRenderer(IItemRenderer itemRenderer);

  IItemRenderer getItemRenderer();

  IMetaModelBlock setModelFolder(String path);
}
