/*
 * Extends MetaItem with a Wavefront .obj model, which the client compiles into an OpenGL display
 * list and draws through an IItemRenderer. The constructor uses the item name as the model name,
 * installs a BaseItemRenderer and sets the scale to 1. The model name, folder, scale and renderer
 * setters should run before initClient, which loads the model, records the list and registers the
 * renderer with Forge.
 */
package su.ixneren.lib.handlers.content.items.model;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.item.Item;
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
  private int renderedModel;
  private IItemRenderer itemRenderer;
  private IModelCustom model;

  private float scale;

  public MetaModelItem(String name, IItemRegistry registry) {
    super(name, registry);
    this.setModelName(name);

    itemRenderer = new BaseItemRenderer();
    scale = 1F;
  }

  /**
   * This overrides MetaItem.setTextureName with a narrower return type, so MetaItem's constructor
   * and setTextureFolder also dispatch here. The cast relies on the inherited func_111206_d
   * returning this object.
   */
  public MetaModelItem setTextureName(String path) {
    return (MetaModelItem) super.func_111206_d(path);
  }

  public static MetaModelItem of(String name, IItemRegistry registry) {
    return new MetaModelItem(name, registry);
  }

  @SideOnly(Side.CLIENT)
  @Override
  public void initClient() {
    renderModel();
    MinecraftForgeClient.registerItemRenderer(this, getItemRenderer());
    // Only a BaseItemRenderer gets a reference back to this item; a custom renderer set through
    // setItemRenderer is registered as it is.
    if (itemRenderer instanceof BaseItemRenderer) {
      ((BaseItemRenderer) itemRenderer).setModelItem(this);
    }
  }

  @Override
  public MetaModelItem setModelName(String modelName) {
    this.modelName = modelName;
    return this;
  }

  @SideOnly(Side.CLIENT)
  @Override
  public void renderModel() {
    // The path is models/<modelName>.obj under the registry's mod id, so a model name of "gear"
    // loads "models/gear.obj".
    model =
        AdvancedModelLoader.loadModel(
            new ResourceLocation(getItemRegistry().getModId(), "models/" + getModelName() + ".obj"));

    // This allocates one display-list id and records model.renderAll() into it. getRenderedModel
    // returns that id, which stays 0 until this runs.
    this.renderedModel = GLAllocation.func_74526_a(1);
    GL11.glNewList(this.renderedModel, 4864);
    model.renderAll();
    GL11.glEndList();
  }

  @SideOnly(Side.CLIENT)
  @Override
  public int getRenderedModel() {
    return renderedModel;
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
    return this.scale;
  }

  @Override
  public IItemRenderer getItemRenderer() {
    return this.itemRenderer;
  }

  @Override
  public MetaModelItem setItemRenderer(IItemRenderer itemRenderer) {
    this.itemRenderer = itemRenderer;
    return this;
  }

  @Override
  public IMetaModelItem setModelFolder(String folderName) {
    // This uses the current modelName, so call setModelName first if the model name should differ
    // from the item name.
    this
      .setTextureName(
        getMetaItem().getItemRegistry().getResourcePrefix() + folderName + "/" + this.modelName);
    return this;
  }

  @Override
  public String getModelName() {
    return this.modelName;
  }

  @Override
  public Item func_111206_d(String path) {
    return setTextureName(path);
  }
}
