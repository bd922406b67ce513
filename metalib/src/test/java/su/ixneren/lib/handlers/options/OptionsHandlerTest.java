package su.ixneren.lib.handlers.options;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OptionsHandlerTest {

    private static Properties readFile(File file) throws Exception {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return properties;
    }

    @Test
    void defaultsAreWrittenAndStoredValuesKept(@TempDir Path dir) throws Exception {
        OptionsHandler.MCDIR = dir.toFile();
        OptionsHandler.addDefaultOption("test.volume", "0.5");
        OptionsHandler.loadConfig();

        File file = new File(dir.toFile(), "ixneren.txt");
        assertEquals("0.5", readFile(file).getProperty("test.volume"));

        OptionsHandler.setOption("test.volume", "0.8");
        assertEquals(0.8f, OptionsHandler.getOrCreate("test.volume", OptionValue.of(0.1f)).getFloat());
        assertEquals("7.0", OptionsHandler.getOrCreate("test.new", OptionValue.of(7f)).getString());
        assertEquals("7.0", readFile(file).getProperty("test.new"));

        OptionsHandler.setOption("test.unknown", "x");
        assertNull(OptionsHandler.get("test.unknown"));
    }
}
