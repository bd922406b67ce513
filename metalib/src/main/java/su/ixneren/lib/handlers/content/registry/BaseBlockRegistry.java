/*
 * Keeps one mod's blocks in a list and sets them up in two phases. The constructor runs the common
 * phase at once: createContent, which a subclass overrides to build blocks that add themselves
 * through addBlock, then initCommon on each listed block; initClient repeats the walk for the
 * client phase.
 */
package su.ixneren.lib.handlers.content.registry;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

import su.ixneren.lib.handlers.content.blocks.basic.IMetaBlock;

public class BaseBlockRegistry extends BasicRegistry implements IBlockRegistry {

    private List<IMetaBlock> blocks;


    public BaseBlockRegistry(String modId, FMLPreInitializationEvent event) {
        super(modId, event);
        // The list must exist before initCommon, because blocks built in createContent call
        // addBlock.
        blocks = new ArrayList<>();
        initCommon(event);
    }

    @Override
    public List<IMetaBlock> getBlocks() {
        return blocks;
    }

    @Override
    public String getResourcePrefix() {
        // E.g. mod id "mymod" gives "mymod:".
        return getModId() + ":";
    }

    @Override
    public void initCommon(FMLPreInitializationEvent event) {
        createContent(event);
        for (IMetaBlock block : blocks) {
            block.initCommon();
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void initClient(FMLInitializationEvent event) {
        for (IMetaBlock block : blocks) {
            block.initClient();
        }
    }

    @Override
    public void createContent(FMLPreInitializationEvent event) {

    }

    @Override
    public void addBlock(IMetaBlock block) {
        this.blocks.add(block);
    }

    @Override
    public Block getBlock(String id) {
        // Returns the first block with that name; with no match it falls back to dirt rather than
        // null.
        if (blocks.stream().anyMatch(e -> e.getName().equals(id))) {
            return blocks.stream().filter(e -> e.getName().equals(id)).findFirst().get().getBlock();
        }
        return Blocks.dirt;
    }
}
