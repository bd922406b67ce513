/*
 * Adds the IEnumConnectionState getters to each connection state. Each getter returns the shadowed
 * map itself, so callers read the same live objects the enum uses. The other two shadowed fields
 * are declared but not read here.
 */
package su.ixneren.lib.mixins.client;

import com.google.common.collect.BiMap;

import gnu.trove.map.TIntObjectMap;

import java.util.Map;

import net.minecraft.network.EnumConnectionState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import su.ixneren.lib.handlers.network.IEnumConnectionState;

@Mixin(EnumConnectionState.class)
public class MixinConnectionState implements IEnumConnectionState {

    @Shadow
    private static TIntObjectMap field_150764_e;

    @Shadow
    private static Map field_150761_f;

    @Shadow
    private int field_150762_g;

    @Shadow
    private BiMap field_150769_h;

    @Shadow
    private BiMap field_150770_i;


    @Override
    public Map getStates() {
        // This map is static, so every connection state returns the same instance.
        return field_150761_f;
    }

    @Override
    public BiMap getServerBound() {
        return field_150769_h;
    }

    @Override
    public BiMap getClientBound() {
        return field_150770_i;
    }
}
