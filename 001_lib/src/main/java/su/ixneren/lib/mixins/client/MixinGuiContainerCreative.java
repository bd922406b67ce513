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

    public MixinGuiContainerCreative(Container p_i1072_1_) {
        super(p_i1072_1_);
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
    protected void func_147051_a(CreativeTabs p_147051_1_) {
        boolean isSelected = p_147051_1_.func_78021_a() == field_147058_w;
        boolean isTopRow = p_147051_1_.func_78023_l();
        int column = p_147051_1_.func_78020_k();
        int textureX = column * 28;
        int textureY = 0;
        int x = this.field_147003_i + 28 * column;
        int y = this.field_147009_r;
        byte height = 32;

        if (isSelected) {
            textureY += 32;
        }

        // Column 5 is pinned to the right edge. Other non-zero columns shift one pixel per column,
        // so column 3 sits at left + 84 + 3.
        if (column == 5) {
            x = this.field_147003_i + this.field_146999_f - 28;
        } else if (column > 0) {
            x += column;
        }

        // Bottom-row tabs take texture rows 64 lower and hang below the panel, overlapping it by 4
        // pixels.
        if (isTopRow) {
            y -= 28;
        } else {
            textureY += 64;
            y += this.field_147000_g - 4;
        }

        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_BLEND);
        this.func_73729_b(x, y, textureX, textureY, 28, height);
        // Both z-levels are raised to 100 so the icon draws over the tab background, and are reset
        // to 0 below.
        this.field_73735_i = 100.0F;
        this.field_146296_j.field_77023_b = 100.0F;
        x += 6;
        y += 8 + (isTopRow ? 1 : -1);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);

        ItemStack iconStack = p_147051_1_.func_151244_d();

        // Any exception from drawing the icon is swallowed so one tab item cannot stop the screen
        // from drawing; lighting and z-levels are still restored afterwards.
        try {
            this.field_146296_j.func_82406_b(this.field_146289_q, this.field_146297_k.func_110434_K(), iconStack, x, y);
            this.field_146296_j.func_77021_b(this.field_146289_q, this.field_146297_k.func_110434_K(), iconStack, x, y);
        } catch (Exception error) {}

        GL11.glDisable(GL11.GL_LIGHTING);
        this.field_146296_j.field_77023_b = 0.0F;
        this.field_73735_i = 0.0F;
    }

    @Unique
    private String metaMods$searchTerm;

    /**
     * Filters search results against a key cache that is built on the first search.
     */
    @Overwrite
    private void func_147053_i(){
        GuiContainerCreative.ContainerCreative containercreative = (GuiContainerCreative.ContainerCreative)this.field_147002_h;
        containercreative.field_148330_a.clear();
        CreativeTabs tab = CreativeTabs.field_78032_a[field_147058_w];

        // Tabs with their own search bar, other than field_78027_g, are filled from the tab
        // itself. Every other tab searches the global cache.
        if (tab.hasSearchBar() && tab != CreativeTabs.field_78027_g) {
            tab.func_78018_a(containercreative.field_148330_a);
            this.updateFilteredItems(containercreative);
        } else {
            // Kept in a field because metaMods$buildStackCache matches against it while the cache
            // is being built.
            metaMods$searchTerm = field_147062_A.func_146179_b().toLowerCase();
            // The first search builds the cache and collects matches in the same pass; later
            // searches only scan it. If building throws, the entries added so far stay, and since
            // the list is no longer empty it is not rebuilt.
            if (ClientProxy.CACHE_ALL_ITEMS_KEYS.isEmpty()) {

                try {
                    metaMods$buildCache();
                } catch (Exception e) {
                    System.out.println("Error metaMods$buildCache: "+e);
                }
            } else {
                // Keys and stacks are parallel lists, so index i of one always matches index i of
                // the other.
                for (int i = 0, j = ClientProxy.CACHE_ALL_ITEMS_KEYS.size(); i < j; i++) {
                    if (ClientProxy.CACHE_ALL_ITEMS_KEYS.get(i).contains(metaMods$searchTerm)) {
                        containercreative.field_148330_a.add(ClientProxy.CACHE_ALL_ITEMS_STACKS.get(i));
                    }
                }
            }

            this.field_147067_x = 0.0F;
            containercreative.func_148329_a(0.0F);
        }
    }

    /**
     * Caches every non-null item whose func_77640_w is set, then every non-null enchantment whose
     * field_77351_y is set.
     */
    @Unique
    private void metaMods$buildCache() {
        Iterator iterator = Item.field_150901_e.iterator();

        while (iterator.hasNext()) {
            Item item = (Item)iterator.next();

            if (item != null && item.func_77640_w() != null) {
                List<ItemStack> list = new ArrayList<>();
                item.func_150895_a(item, (CreativeTabs)null, list);
                list.forEach(this::metaMods$buildStackCache);
            }
        }

        for (Enchantment enchantment : Enchantment.field_77331_b) {
            if (enchantment != null && enchantment.field_77351_y != null) {
                List<ItemStack> list = new ArrayList<>();
                Items.field_151134_bR.func_92113_a(enchantment, (List<ItemStack>)list);
                list.forEach(this::metaMods$buildStackCache);
            }
        }
    }

    @Unique
    private void metaMods$buildStackCache(ItemStack stack){
        Item item = stack.func_77973_b();
        int meta = stack.func_77960_j();
        StringBuilder key = new StringBuilder();

        // The key joins the numeric id and meta, the func_148750_c result and meta, and the
        // tooltip lines, with no separators. For id 1 and meta 0 it starts "1:0". Only the tooltip
        // lines are lowercased, while the search term is always lowercased.
        key.append(GameData.getItemRegistry().getId(item)).append(":").append(meta);
        key.append(Item.field_150901_e.func_148750_c(item)).append(":").append(meta);

        List list = stack.func_82840_a(
                this.field_146297_k.field_71439_g,
                this.field_146297_k.field_71474_y.field_82882_x
        );

        for (Object strl : list) key.append(((String)strl).toLowerCase());

        GuiContainerCreative.ContainerCreative containercreative = (GuiContainerCreative.ContainerCreative) this.field_147002_h;

        String resultKey = key.toString();
        // Both lists must grow together to keep their indexes aligned.
        ClientProxy.CACHE_ALL_ITEMS_KEYS.add(resultKey);
        ClientProxy.CACHE_ALL_ITEMS_STACKS.add(stack);

        // Matching during the build pass lets the first search show results without a second scan.
        if(resultKey.contains(metaMods$searchTerm)) containercreative.field_148330_a.add(stack);
    }

    @Shadow(remap = false)
    private void updateFilteredItems(GuiContainerCreative.ContainerCreative containercreative) {
    }

}
