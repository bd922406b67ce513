/*
 * Runs after options load. It forces field_74349_h to false, then uses reflection by field name to
 * set ofChunkLoading to 0 and ofVignette to 1. If any of these values changed, it calls
 * func_74303_b once.
 */
package su.ixneren.lib.mixins.client;

import java.lang.reflect.Field;

import net.minecraft.client.settings.GameSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameSettings.class)
public class MixinGameSettings {
    @Shadow public boolean field_74349_h;

    @Shadow public void func_74303_b() {}

    @Inject(
            method = "loadOptions",
            at = @At("RETURN")
    )
    public void injectLoadOptions(CallbackInfo ci) {
        boolean needReSaveOptions = false;

        if (field_74349_h) {
            field_74349_h = false;
            needReSaveOptions = true;
        }

        try {
            // If a field is not found, the exception is printed and the steps after it are
            // skipped. Changes made before the failure still trigger the call below.
            Field ofChunkLoading = getClass().getDeclaredField("ofChunkLoading");
            ofChunkLoading.setAccessible(true);
            // The cast unboxes to int, so a field of another type throws and is caught below.
            int oldOfChunkLoading = (int) ofChunkLoading.get(this);
            if (oldOfChunkLoading != 0) {
                ofChunkLoading.set(this, 0);
                needReSaveOptions = true;
            }

            Field ofVignette = getClass().getDeclaredField("ofVignette");
            ofVignette.setAccessible(true);
            int oldOfVignette = (int) ofVignette.get(this);
            if (oldOfVignette != 1) {
                ofVignette.set(this, 1);
                needReSaveOptions = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Calling only on change means options that already hold these values are not written back
        // on every load.
        if (needReSaveOptions) {
            func_74303_b();
        }
    }

}
