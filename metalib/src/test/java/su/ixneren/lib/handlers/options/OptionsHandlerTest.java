/*
 * Points OptionsHandler at a temporary directory, registers a default before the client starts,
 * and checks options that persist in "ixneren.txt" as Java properties. stored() reads that file
 * directly, so the tests see what was written rather than the handler's in-memory values. Both
 * tests share the static directory and the handler's state.
 */
package su.ixneren.lib.handlers.options;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/**
 * Job 17: the client's ixneren.txt options, here in a temporary MCDIR.
 */
class OptionsHandlerTest {

    @TempDir
    static File gameDir;

    @BeforeAll
    static void start() {
        // Set before the client starts, so the options file is created in the temporary directory
        // that stored() reads.
        OptionsHandler.MCDIR = gameDir;
        // A default registered before start is expected both in memory and in the file.
        OptionsHandler.addDefaultOption("hud.scale", "2");
        GameHost.startClient(gameDir);
    }

    @Test
    void registeredDefaultsAreWrittenAtStartAndAChangedValueOutlivesTheNextLoad() throws IOException {
        assertEquals("2", OptionsHandler.getOption("hud.scale"));
        assertEquals("2", stored().getProperty("hud.scale"));

        OptionsHandler.setOption("hud.scale", "3");
        // Reloading from the file still gives "3", so setOption wrote the change to disk.
        OptionsHandler.loadConfig();
        assertEquals("3", OptionsHandler.getOption("hud.scale"));
    }

    @Test
    void getOrCreateStoresTheDefaultOnceAndSetOptionUpdates() throws IOException {
        // The first getOrCreate stores 32; the second, offering 64, returns the stored 32.
        assertEquals(32f, OptionsHandler.getOrCreate("hud.distance", OptionValue.of(32f)).getFloat());
        assertEquals(32f, OptionsHandler.getOrCreate("hud.distance", OptionValue.of(64f)).getFloat());

        // Updating an existing key changes both the in-memory value and the file, where it is kept
        // as the string "48.0".
        OptionsHandler.setOption("hud.distance", "48.0");
        assertEquals(48f, OptionsHandler.get("hud.distance").getFloat());
        assertEquals("48.0", stored().getProperty("hud.distance"));

        // setOption on a key that was never created is ignored, so get returns null.
        OptionsHandler.setOption("unknown", "1");
        assertNull(OptionsHandler.get("unknown"));

        // The first three-argument call creates the key with its default; the second, finding the
        // key present, writes the update value.
        OptionsHandler.setOption("fresh", "default", "update");
        assertEquals("default", OptionsHandler.getOption("fresh"));
        OptionsHandler.setOption("fresh", "default", "update");
        assertEquals("update", stored().getProperty("fresh"));
    }

    private static Properties stored() throws IOException {
        Properties properties = new Properties();
        // The file is read fresh on each call, so the result reflects the latest write.
        try (InputStream in = new FileInputStream(new File(gameDir, "ixneren.txt"))) {
            properties.load(in);
        }
        return properties;
    }
}
