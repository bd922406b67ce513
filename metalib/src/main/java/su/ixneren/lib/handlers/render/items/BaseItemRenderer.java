/*
 * Draws an item as a compiled display-list model with its own texture, scaled by the model's
 * scale, and claims every render type. setModelItem must run before rendering, because renderItem
 * draws nothing while no model item is set.
 */
package su.ixneren.lib.handlers.render.items;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.handlers.content.items.model.IMetaModelItem;

public class BaseItemRenderer implements IItemRenderer {
    public IMetaModelItem modelItem;
    public ResourceLocation texture;

    public void setModelItem(IMetaModelItem modelItem) {
        this.modelItem = modelItem;
        // The texture path is read once here, so it follows the meta item only as of this call.
        this.texture = new ResourceLocation(modelItem.getMetaItem().getTexture());
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        if (modelItem == null) return;

        GL11.glPushMatrix();
        // Non-entity views get a half-block shift, and entity drops are drawn from the origin.
        if (type != ItemRenderType.ENTITY) GL11.glTranslatef(0.5F, 0.5F, 0.5F);
        GL11.glScaled(modelItem.getModelScale(), modelItem.getModelScale(), modelItem.getModelScale());
        Minecraft.getMinecraft().renderEngine.bindTexture(texture);
        // The push and pop around this keep the transforms out of later rendering.
        GL11.glCallList(modelItem.getRenderedModel());
        GL11.glPopMatrix();
    }
}
