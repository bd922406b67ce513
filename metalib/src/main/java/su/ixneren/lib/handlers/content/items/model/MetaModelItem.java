/*
 * Item drawn from a Wavefront OBJ model instead of a flat icon. On the client, initClient loads
 * the model, compiles it into an OpenGL display list and registers a renderer, by default a
 * BaseItemRenderer handed this item so it can reach the list and scale. The model name starts as
 * the item name and can be changed before initClient runs.
 */
package su.ixneren.lib.handlers.content.items.model;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.handlers.content.items.basic.IMetaItem;
import su.ixneren.lib.handlers.content.items.basic.MetaItem;
import su.ixneren.lib.handlers.content.registry.IItemRegistry;
import su.ixneren.lib.handlers.render.items.BaseItemRenderer;

public class MetaModelItem extends MetaItem implements IMetaModelItem {

    private String modelName;
    /**
     * OpenGL display list id; it stays 0 until renderModel has run.
     */
    private int renderedModel;
    private IItemRenderer itemRenderer;
    private IModelCustom model;
    private float scale;

    public MetaModelItem(String name, IItemRegistry registry) {
        super(name, registry);
        this.setModelName(name);
        itemRenderer = new BaseItemRenderer();
        this.scale = 1F;
    }

    public static MetaModelItem of(String name, IItemRegistry registry) {
        return new MetaModelItem(name, registry);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void initClient() {
        // The model is compiled first, so the display list exists before the renderer can be asked
        // to draw.
        renderModel();
        MinecraftForgeClient.registerItemRenderer(this, getItemRenderer());
        // Only the default renderer type gets a back reference; a renderer set through
        // setItemRenderer gets none.
        if (itemRenderer instanceof BaseItemRenderer)
            ((BaseItemRenderer) this.itemRenderer).setModelItem(this);
    }

    @Override
    public MetaModelItem setModelName(String modelName) {
        this.modelName = modelName;
        return this;
    }

    @Override
    public String getModelName() {
        return this.modelName;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void renderModel() {
        // Loads the resource "<modid>:models/<modelName>.obj", e.g. mod "mymod" and model "gem"
        // give "mymod:models/gem.obj".
        model = AdvancedModelLoader.loadModel(new ResourceLocation(getItemRegistry().getModId(), "models/" + getModelName() + ".obj"));
        // One display list is reserved and the whole model is recorded into it once, so drawing
        // can replay the list.
        renderedModel = GLAllocation.generateDisplayLists(1);
        GL11.glNewList(renderedModel, GL11.GL_COMPILE);
        model.renderAll();
        GL11.glEndList();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int getRenderedModel() {
        return this.renderedModel;
    }

    @Override
    public IMetaItem getMetaItem() {
        return this;
    }

    @Override
    public IMetaModelItem setModelScale(float scale) {
        this.scale = scale;
        return this;
    }

    @Override
    public float getModelScale() {
        return scale;
    }

    @Override
    public IItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    @Override
    public MetaModelItem setItemRenderer(IItemRenderer itemRenderer) {
        this.itemRenderer = itemRenderer;
        return this;
    }

    @Override
    public IMetaModelItem setModelFolder(String folderName) {
        // Changes the texture name, not the model path, built from the model name, e.g. folder
        // "ores" and model "gem" give "mymod:ores/gem".
        setTextureName(getMetaItem().getItemRegistry().getResourcePrefix() + folderName + "/" + modelName);
        return this;
    }
}
