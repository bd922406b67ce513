/*
 * Replaces the entity's in-range render check so that the allowed range is the bounding box's
 * average edge length multiplied by the factor from ModelRenderUtils.
 */
package su.ixneren.lib.mixins.client;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import su.ixneren.lib.api.models.ModelRenderUtils;

@Mixin(Entity.class)
public class MixinEntity {

    @Shadow public AxisAlignedBB field_70121_D;

    /**
     * Scales the entity render range by the configured model render distance.
     **/
    @Overwrite
    public boolean func_70112_a(double distance) {
        double renderRange = this.field_70121_D.getAverageEdgeLength();

        renderRange *= ModelRenderUtils.getDistanceModelRender();

        // The range is squared, so the argument must be a squared distance. For example, edge
        // length 1 and factor 64 give a range of 64, and the check passes below 4096.
        return distance < renderRange * renderRange;
    }
}
