/*
 * Same two-phase layout for items: the constructor calls initCommon, which runs the createContent
 * hook so a subclass can build items, each adding itself via addItem, then registers every listed
 * item; initClient later lets each item do client setup such as model loading.
 */
package su.ixneren.lib.handlers.content.registry;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

import su.ixneren.lib.handlers.content.items.basic.IMetaItem;

public class BaseItemRegistry extends BasicRegistry implements IItemRegistry {

    private final List<IMetaItem> items;

    public BaseItemRegistry(String modId, FMLPreInitializationEvent event) {
        super(modId, event);
        // Created before initCommon so items made in createContent have a list to join.
        items = new ArrayList<>();
        initCommon(event);
    }

    @Override
    public void addItem(IMetaItem item) {
        items.add(item);
    }

    @Override
    public List<IMetaItem> getItems() {
        return items;
    }

    @Override
    public String getResourcePrefix() {
        return getModId() + ":";
    }

    @Override
    public void initCommon(FMLPreInitializationEvent event) {
        createContent(event);
        for (IMetaItem item : items)
            item.initCommon();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void initClient(FMLInitializationEvent event) {
        for (IMetaItem item : items) {
            item.initClient();
        }
    }

    @Override
    public void createContent(FMLPreInitializationEvent event) {

    }

    @Override
    public Item getItem(String id) {
        // The first item with a matching name wins; an unknown name gives apples instead of null.
        if (items.stream().anyMatch(e -> e.getName().equals(id))) {
            return items.stream().filter(e -> e.getName().equals(id)).findFirst().get().getItem();
        }
        return Items.apple;
    }
}
