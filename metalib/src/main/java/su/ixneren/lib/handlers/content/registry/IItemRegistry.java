package su.ixneren.lib.handlers.content.registry;

import java.util.List;

import net.minecraft.item.Item;

import su.ixneren.lib.handlers.content.items.basic.IMetaItem;

/**
 * A registry of meta items: each item adds itself on construction and is looked up by its name.
 */
public interface IItemRegistry extends IRegistry {

    void addItem(IMetaItem item);

    List<IMetaItem> getItems();

    Item getItem(String id);
}
