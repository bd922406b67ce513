/*
 * Replaces two creative-screen methods. Tab drawing ignores exceptions from the icon render.
 * Search fills two parallel ClientProxy lists, keys and stacks, on the first search and then
 * matches the lowercased term as a substring against the keys. Index i of the keys belongs to
 * index i of the stacks, so both lists are always added to and cleared together.
 * metaMods$searchTerm must be set before metaMods$buildCache runs, because
 * metaMods$buildStackCache reads it to collect matches while building.
 */
package su.ixneren.lib.mixins.client;

import cpw.mods.fml.common.registry.GameData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import su.ixneren.lib.proxy.ClientProxy;

@Mixin(GuiContainerCreative.class)
public abstract class MixinGuiContainerCreative extends GuiContainer {

    public MixinGuiContainerCreative(Container container) {
        super(container);
    }

    @Shadow
    private static int field_147058_w;

    @Shadow
    private GuiTextField field_147062_A;

    @Shadow
    private float field_147067_x;
    
    /**
     * Draws a creative tab; errors while rendering the tab icon are ignored.
     */
    @Overwrite
    protected void func_147051_a(CreativeTabs tab) {
        // field_147058_w is static, so the selected tab index is shared by every instance of the
        // screen.
        boolean isSelected = tab.getTabIndex() == field_147058_w;
        boolean isTopRow = tab.isTabInFirstRow();
        int column = tab.getTabColumn();
        // The sprite column is 28 pixels wide per tab column; for example, column 2 starts at
        // texture x 56.
        int textureX = column * 28;
        int textureY = 0;
        int x = this.guiLeft + 28 * column;
        int y = this.guiTop;
        byte height = 32;

        // The selected tab's sprite sits 32 pixels lower in the texture.
        if (isSelected) {
            textureY += 32;
        }

        // Column 5 is pinned to the right edge of the panel. Other columns after 0 shift right one
        // pixel per column, so column 3 lands at guiLeft + 84 + 3 = guiLeft + 87.
        if (column == 5) {
            x = this.guiLeft + this.xSize - 28;
        } else if (column > 0) {
            x += column;
        }

        // Top-row tabs sit 28 pixels above the panel. Bottom-row tabs use sprites 64 pixels lower
        // and sit 4 pixels above the panel's bottom edge.
        if (isTopRow) {
            y -= 28;
        } else {
            textureY += 64;
            y += this.ySize - 4;
        }

        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_BLEND);
        this.drawTexturedModalRect(x, y, textureX, textureY, 28, height);
        // A z level of 100 draws the icon over the tab; both z levels are reset to 0 at the end.
        this.zLevel = 100.0F;
        this.itemRender.zLevel = 100.0F;
        x += 6;
        // The icon is offset 6 pixels right, and 9 pixels down on the top row or 7 pixels down on
        // the bottom row.
        y += 8 + (isTopRow ? 1 : -1);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);

        ItemStack iconStack = tab.getIconItemStack();

        // Any exception from the icon render is dropped, so one failing icon does not stop the
        // draw. Lighting and both z levels are still reset afterwards.
        try {
            this.itemRender.renderItemAndEffectIntoGUI(this.fontRendererObj, this.mc.getTextureManager(), iconStack, x, y);
            this.itemRender.renderItemOverlayIntoGUI(this.fontRendererObj, this.mc.getTextureManager(), iconStack, x, y);
        } catch (Exception error) {}

        GL11.glDisable(GL11.GL_LIGHTING);
        this.itemRender.zLevel = 0.0F;
        this.zLevel = 0.0F;
    }

    /**
     * The lowercased search text, set before each search and read by metaMods$buildStackCache
     * during the first build.
     */
    @Unique
    private String metaMods$searchTerm;

    /**
     * Filters search results against a key cache that is built on the first search.
     */
    @Overwrite
    private void func_147053_i(){
        GuiContainerCreative.ContainerCreative containercreative = (GuiContainerCreative.ContainerCreative)this.inventorySlots;
        containercreative.itemList.clear();
        CreativeTabs tab = CreativeTabs.creativeTabArray[field_147058_w];

        // Search-bar tabs other than the all-items search tab keep the standard filter path.
        if (tab.hasSearchBar() && tab != CreativeTabs.tabAllSearch) {
            tab.displayAllReleventItems(containercreative.itemList);
            this.updateFilteredItems(containercreative);
        } else {
            // The term is lowercased to match the lowercased name and tooltip parts of each key.
            metaMods$searchTerm = field_147062_A.getText().toLowerCase();
            // The first search builds the cache and collects matches in the same pass; later
            // searches only scan it. If building throws, the entries added so far are dropped, so
            // the next search builds it again.
            if (ClientProxy.CACHE_ALL_ITEMS_KEYS.isEmpty()) {

                try {
                    metaMods$buildCache();
                } catch (Exception e) {
                    System.out.println("Error metaMods$buildCache: "+e);
                    ClientProxy.CACHE_ALL_ITEMS_KEYS.clear();
                    ClientProxy.CACHE_ALL_ITEMS_STACKS.clear();
                }
            } else {
                // This is a linear substring scan, so an empty term matches every cached stack.
                for (int i = 0, j = ClientProxy.CACHE_ALL_ITEMS_KEYS.size(); i < j; i++) {
                    if (ClientProxy.CACHE_ALL_ITEMS_KEYS.get(i).contains(metaMods$searchTerm)) {
                        containercreative.itemList.add(ClientProxy.CACHE_ALL_ITEMS_STACKS.get(i));
                    }
                }
            }

            // Zeroes field_147067_x and scrolls the container to the top, so a new result list is
            // shown from its start.
            this.field_147067_x = 0.0F;
            containercreative.scrollTo(0.0F);
        }
    }

    @Unique
    private void metaMods$buildCache() {
        // Every registered item with a creative tab contributes the stacks that getSubItems adds
        // to a fresh list. The tab argument is passed as null.
        Iterator iterator = Item.itemRegistry.iterator();

        while (iterator.hasNext()) {
            Item item = (Item)iterator.next();

            if (item != null && item.getCreativeTab() != null) {
                List<ItemStack> list = new ArrayList<>();
                item.getSubItems(item, null, list);
                list.forEach(this::metaMods$buildStackCache);
            }
        }

        // Enchanted books are collected separately: for each enchantment with a type, every stack
        // that func_92113_a adds to the list is cached.
        for (Enchantment enchantment : Enchantment.enchantmentsList) {
            if (enchantment != null && enchantment.type != null) {
                List<ItemStack> list = new ArrayList<>();
                Items.enchanted_book.func_92113_a(enchantment, list);
                list.forEach(this::metaMods$buildStackCache);
            }
        }
    }

    @Unique
    private void metaMods$buildStackCache(ItemStack stack){
        Item item = stack.getItem();
        int meta = stack.getMetadata();
        StringBuilder key = new StringBuilder();

        // The key joins the numeric id and meta, the func_148750_c result and meta, and the
        // tooltip lines, with no separators. For id 1 and meta 0 it starts "1:0". The name and the
        // tooltip lines are lowercased, as the search term is.
        key.append(GameData.getItemRegistry().getId(item)).append(":").append(meta);
        key.append(String.valueOf(Item.itemRegistry.getNameForObject(item)).toLowerCase()).append(":").append(meta);

        // The tooltip depends on the player and the advanced-tooltip setting at the time of the
        // first search. The cache keeps that text until it is cleared.
        List list = stack.getTooltip(
                this.mc.thePlayer,
                this.mc.gameSettings.advancedItemTooltips
        );

        for (Object strl : list) key.append(((String)strl).toLowerCase());

        GuiContainerCreative.ContainerCreative containercreative = (GuiContainerCreative.ContainerCreative) this.inventorySlots;

        String resultKey = key.toString();
        ClientProxy.CACHE_ALL_ITEMS_KEYS.add(resultKey);
        ClientProxy.CACHE_ALL_ITEMS_STACKS.add(stack);

        // The same stack object is stored in the cache and in the result list.
        if(resultKey.contains(metaMods$searchTerm)) containercreative.itemList.add(stack);
    }

    /**
     * The empty body is never used; remap = false keeps the name unmapped, so the call in
     * func_147053_i binds to the target's own method.
     */
    @Shadow(remap = false)
    private void updateFilteredItems(GuiContainerCreative.ContainerCreative containercreative) {
    }

}
