/*
 * Checks that an item registry and a block registry, both built from one pre-init event, create
 * their content, that the game then holds each piece under its bare name, and that texture paths
 * come from the registry's mod id plus any folder set on the item. The first test builds both
 * registries before starting the server and compares the registries' lookups with the game's own
 * registries. The second test builds only the item registry, reads "ingot" straight after
 * construction, and exercises setTextureName parsing.
 */
package su.ixneren.lib.handlers.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import standin.GameHost;
import su.ixneren.lib.handlers.content.blocks.basic.MetaBlock;
import su.ixneren.lib.handlers.content.items.basic.MetaItem;
import su.ixneren.lib.handlers.content.items.model.MetaModelItem;
import su.ixneren.lib.handlers.content.registry.BaseBlockRegistry;
import su.ixneren.lib.handlers.content.registry.BaseItemRegistry;

/**
 * Job 14: a mod's registries create their content in its pre-init; the game gets each piece under
 * its name, and the registries find it by name.
 */
class ContentRegistryTest {

    @TempDir
    File gameDir;

    /**
     * Item registry for the mod id "testmod"; the second test reads its content right after the
     * constructor returns, so creation happens during construction.
     */
    static class ModItems extends BaseItemRegistry {
        ModItems(FMLPreInitializationEvent event) {
            super("testmod", event);
        }

        @Override
        public void createContent(FMLPreInitializationEvent event) {
            // Lore arrives two ways: addLore splits on a real newline and addFigmaLore on the
            // literal "/n", and the four lines must come back in that order; the setters chain on
            // the same item.
            MetaItem.of("ingot", this).addLore("Первая\nВторая").addFigmaLore("Третья/nЧетвёртая").setRarity(EnumRarity.epic).setEffect(true);
            // The texture folder goes between "textures/items/" and the name, giving
            // "testmod:textures/items/ores/dust.png".
            MetaItem.of("dust", this).setTextureFolder("ores");
            MetaModelItem.of("gem", this).setModelFolder("gems");
        }
    }

    static class ModBlocks extends BaseBlockRegistry {
        ModBlocks(FMLPreInitializationEvent event) {
            super("testmod", event);
        }

        @Override
        public void createContent(FMLPreInitializationEvent event) {
            // Created with no settings; only its registration under "ore" is checked.
            MetaBlock.of("ore", this);
        }
    }

    @Test
    void contentIsRegisteredUnderItsNameWithTheModsTexturesAndFoundByName() {
        // One event on the temporary game directory is shared by both registries.
        FMLPreInitializationEvent event = new FMLPreInitializationEvent(gameDir);
        ModItems items = new ModItems(event);
        ModBlocks blocks = new ModBlocks(event);
        // The server starts only after both registries exist, and the registry checks below run
        // against the started game.
        GameHost.startServer(gameDir);

        MetaItem ingot = (MetaItem) items.getItem("ingot");
        MetaModelItem gem = (MetaModelItem) items.getItem("gem");
        // assertSame proves the game holds the very instance the registry returned, under the
        // plain name with no mod prefix.
        assertSame(ingot, Item.itemRegistry.getObject("ingot"));
        assertSame(gem, Item.itemRegistry.getObject("gem"));
        assertSame(blocks.getBlock("ore"), Block.blockRegistry.getObject("ore"));
        // Default texture: mod id, colon, "textures/items/", the item name, then ".png".
        assertEquals("testmod:textures/items/ingot.png", ingot.getTexture());
        assertEquals("testmod:textures/items/ores/dust.png", ((MetaItem) items.getItem("dust")).getTexture());
        // The model folder moves the texture only; the model still loads from models/gem.obj.
        assertEquals("testmod:textures/items/gems/gem.png", gem.getTexture());
        assertEquals("gem", gem.getModelName());

        ItemStack stack = new ItemStack(ingot);
        List<String> lore = new ArrayList<>();
        // addInformation appends lore to the given list; a null player and false are enough here.
        ingot.addInformation(stack, null, lore, false);
        assertEquals(Arrays.asList("Первая", "Вторая", "Третья", "Четвёртая"), lore);
        assertTrue(ingot.hasEffect(stack));
        assertEquals(EnumRarity.epic, ingot.getRarity(stack));

        // An unknown name yields a fallback instead of null: the apple for items, dirt for blocks.
        assertSame(Items.apple, items.getItem("ruby"));
        assertSame(Blocks.dirt, blocks.getBlock("ruby"));
    }

    @Test
    void texturePathWithoutAColonIsKeptAndOneWithTwoColonsLeavesTheLastPath() {
        ModItems items = new ModItems(new FMLPreInitializationEvent(gameDir));
        MetaItem ingot = (MetaItem) items.getItem("ingot");

        // A name without a colon becomes the texture unchanged.
        ingot.setTextureName("plain");
        assertEquals("plain", ingot.getTexture());
        // A name with two colons is not applied, so the texture stays "plain".
        ingot.setTextureName("a:b:c");
        assertEquals("plain", ingot.getTexture());
    }
}
