/*
 * Contract for model-rendered items: a model name and folder, a scale, an int id produced by
 * renderModel and a replaceable IItemRenderer. Setters return the item for chaining.
 */
package su.ixneren.lib.handlers.content.items.model;

import net.minecraftforge.client.IItemRenderer;

import su.ixneren.lib.handlers.content.items.basic.IMetaItem;

public interface IMetaModelItem extends IMetaItem {
  IMetaModelItem setModelName(String model);

  String getModelName();

  IMetaItem getMetaItem();

  float getModelScale();

  IMetaModelItem setModelScale(float scale);

  void renderModel();

  int getRenderedModel();

  IMetaModelItem setItemRenderer(IItemRenderer itemRenderer);

  IItemRenderer getItemRenderer();

  IMetaModelItem setModelFolder(String folderName);
}
