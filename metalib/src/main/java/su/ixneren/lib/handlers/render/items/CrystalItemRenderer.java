/*
 * Renders a crystal item in two passes inside one matrix push: the model through the base
 * renderer, then a glow effect tinted with the meta item's color. Each pass has its own push and
 * pop, so the placement for one pass never reaches the other.
 */
package su.ixneren.lib.handlers.render.items;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.gui.utils.RenderUtils;

public class CrystalItemRenderer extends BaseItemRenderer {

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        if (modelItem == null) return;

        GL11.glPushMatrix();
            drawModel(type, item, data);
            drawGlow(type);
        GL11.glPopMatrix();
    }

    public void drawModel(ItemRenderType type, ItemStack item, Object... data) {
        GL11.glPushMatrix();

        switch (type) {
            case INVENTORY:
                GL11.glRotatef(-40.5F, 1.0f, 0.0f, 1.0f);
                break;
            case EQUIPPED:
                GL11.glTranslatef(0.8F, 0.1F, 0.8F);
                GL11.glRotatef(70f, -1.0f, 0.0f, 1.0f);
                break;
            case EQUIPPED_FIRST_PERSON:
                GL11.glTranslatef(0.5F, 0.9F, 0.5F);
                break;
            case ENTITY:
                GL11.glTranslatef(0.0F, 1.5F, 0.0F);
                break;
            default:
                break;
        }

        // For non-entity views this cancels the base renderer's +0.5 shift: -0.5 then +0.5 leaves
        // the model at the origin before scaling.
        if (type != ItemRenderType.ENTITY)
            GL11.glTranslatef(-0.5F, -0.5F, -0.5F);

        super.renderItem(type, item, data);

        GL11.glPopMatrix();
    }

    public void drawGlow(ItemRenderType type) {
        GL11.glPushMatrix();

        switch (type) {
            case INVENTORY:
                GL11.glRotatef(-40.5F, 1.0f, 0.0f, 1.0f);
                // The glow shares the inventory model's tilt but sits 0.3 lower and at 80% size.
                GL11.glTranslatef(0.0F, -0.3F, 0.0F);
                GL11.glScalef(0.8F, 0.8F, 0.8F);
                break;
            case EQUIPPED:
                // Held in third person, the glow sits 1.1 out on x and z, against the model's 0.8.
                GL11.glTranslatef(1.1F, 0.0F, 1.1F);
                GL11.glRotatef(70f, -1.0f, 0.0f, 1.0f);
                break;
            case EQUIPPED_FIRST_PERSON:
                GL11.glTranslatef(0.5F, 0.6F, 0.5F);
                break;
            case ENTITY:
                GL11.glTranslatef(0.0F, 1.2F, 0.0F);
                break;
            default:
                break;
        }

        RenderUtils.renderDragonEffect(modelItem.getMetaItem().getColor());

        GL11.glPopMatrix();
    }
}
