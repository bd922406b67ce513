/*
 * Checks how geo model resources derive their file locations from a folder and a mod id, and that
 * each location is added to the shared MetaModelCache lists only on a client. Both tests use the
 * same static cache, so the server test compares sizes before and after instead of expecting an
 * empty list.
 */
package su.ixneren.lib.api.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;
import su.ixneren.lib.api.models.resource.MetaModelCache;

/**
 * Job 28: geo model resources name their files, and their locations register by type on the client.
 */
class GeoModelTest {

    @TempDir
    File gameDir;

    @Test
    void resourcesNameTheirFilesAndRegisterByTypeOnTheClient() {
        // Registration happens only on a client, as the dedicated-server test shows, so the client
        // must start before any resource is made.
        GameHost.startClient(gameDir);
        // Two textures and the false flag give texture1.png and texture2.png and no animation
        // location at all.
        GeoModelResource wolf = GeoModelResource.of("mobs/wolf", 2, false, "mymod");
        // The short form gives a single texture.png and an animation.json, as the bear assertions
        // show.
        GeoModelResource bear = GeoModelResource.of("mobs/bear", "mymod");
        // The last argument names the file, so "bear" becomes bear.meta.json inside the mobs/bear
        // folder.
        IGeoLocation settings = GeoLocation.of(GeoLocation.TypeGeoLocation.SETTINGS).set("mymod", "mobs/bear", "bear");

        assertEquals("mymod:mobs/wolf/model.geo.json", wolf.model.get().toString());
        assertNull(wolf.animation.get());
        assertEquals("[mymod:mobs/wolf/texture1.png, mymod:mobs/wolf/texture2.png]",
            Arrays.toString(Arrays.stream(wolf.textures).map(IGeoLocation::get).toArray()));
        assertEquals("mymod:mobs/bear/animation.json", bear.animation.get().toString());
        assertEquals("[mymod:mobs/bear/texture.png]", Arrays.toString(Arrays.stream(bear.textures).map(IGeoLocation::get).toArray()));
        assertEquals("mymod:mobs/bear/bear.meta.json", settings.get().toString());

        // Models register in creation order. The wolf adds no animation, so only the bear's
        // animation is listed.
        assertEquals(Arrays.asList(wolf.model, bear.model), MetaModelCache.MODELS);
        assertEquals(Collections.singletonList(bear.animation), MetaModelCache.ANIMATIONS);
        assertEquals(Collections.singletonList(settings), MetaModelCache.SETTINGS);
    }

    @Test
    void aDedicatedServerRegistersNothing() {
        GameHost.startServer(gameDir);
        // The cache is static and may already hold entries from the client test, so only growth is
        // checked.
        int models = MetaModelCache.MODELS.size();
        GeoModelResource.of("mobs/wolf", "mymod");
        assertEquals(models, MetaModelCache.MODELS.size());
    }
}
