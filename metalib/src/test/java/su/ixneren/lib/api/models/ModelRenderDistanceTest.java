/*
 * Starts a client with a model render distance option and checks that one value feeds the
 * distance, its square and the render distance fields of the culling mod. It also drives the
 * entity mixin's range check with a set distance to show the distance scales the in-range limit.
 */
package su.ixneren.lib.api.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import astrotibs.flyingcullers.config.GeneralConfig;
import astrotibs.flyingcullers.util.DynamicRenderDistanceManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.minecraft.util.AxisAlignedBB;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;
import su.ixneren.lib.mixins.client.MixinEntity;

/** Job 17 (distance part) and the entity render range of job 18. */
class ModelRenderDistanceTest {

    @TempDir
    File gameDir;

    @Test
    void distanceOptionSetsTheDistanceItsSquareAndFlyingCullers() throws IOException {
        // The option file sits in the working directory and must exist before the client starts,
        // since the start reads it.
        Files.write(Paths.get("ixneren.txt"), "modelRender.distance=512.9\n".getBytes(StandardCharsets.ISO_8859_1));
        GameHost.startClient(gameDir);

        // The fractional part of 512.9 is dropped, and the square is taken from the whole number:
        // 512 * 512 = 262144.
        assertEquals(512, ModelRenderUtils.getDistanceModelRender());
        assertEquals(512 * 512, ModelRenderUtils.getDistanceModelRenderSquared());
        // The same whole distance is pushed into both culling mod fields, so they agree with the
        // library.
        assertEquals(512, DynamicRenderDistanceManager.currentRenderDistance);
        assertEquals(512, GeneralConfig.minimumRenderDistance);
    }

    @Test
    void entityRenderRangeIsScaledByTheDistance() {
        MixinEntity entity = new MixinEntity();
        // A unit box gives the range check a fixed size to scale against.
        entity.field_70121_D = AxisAlignedBB.getBoundingBox(0, 0, 0, 1, 1, 1);
        ModelRenderUtils.setDistanceModelRender(2);
        // With distance 2 and this box, the cutoff lies between 3.9 and 4.1.
        assertTrue(entity.func_70112_a(3.9));
        assertFalse(entity.func_70112_a(4.1));
    }
}
