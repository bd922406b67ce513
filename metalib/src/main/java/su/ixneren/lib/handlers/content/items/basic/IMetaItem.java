/*
 * Item-side content contract: the underlying Item, its IItemRegistry, a texture path and a color,
 * with chainable setters for the localized name, color, texture folder and effect flag.
 */
package su.ixneren.lib.handlers.content.items.basic;

import java.awt.Color;

import net.minecraft.item.Item;

import su.ixneren.lib.handlers.content.IMetaContent;
import su.ixneren.lib.handlers.content.registry.IItemRegistry;

public interface IMetaItem extends IMetaContent {
  Item getItem();

  String getTexture();

  IItemRegistry getItemRegistry();

  IMetaItem setLocalizedName(String name);

  Color getColor();

  IMetaItem setColor(Color color);

  IMetaItem setTextureFolder(String folder);

  IMetaItem setEffect(boolean value);
}
