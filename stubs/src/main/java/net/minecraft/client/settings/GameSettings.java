// Stand-in for Minecraft 1.7.10's GameSettings (Minecraft is not to be had here): the options that the mod reads
// or forces, loaded from and saved to options.txt as "name:value" lines.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Loading skips lines without a colon and unknown names.
 */
public class GameSettings {

    public boolean advancedOpengl;
    public boolean advancedItemTooltips;
    private final File optionsFile;

    public GameSettings(File mcDataDir) {
        this.optionsFile = new File(mcDataDir, "options.txt");
        loadOptions();
    }

    public void loadOptions() {
        if (!optionsFile.exists()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(optionsFile.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split(":", 2);
                if (parts.length < 2) {
                    continue;
                }
                if (parts[0].equals("advancedOpengl")) {
                    advancedOpengl = parts[1].equals("true");
                } else if (parts[0].equals("advancedItemTooltips")) {
                    advancedItemTooltips = parts[1].equals("true");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveOptions() {
        try {
            // Overwrites options.txt with just these two lines, while Minecraft writes all its
            // options.
            Files.write(optionsFile.toPath(), Arrays.asList("advancedOpengl:" + advancedOpengl,
                "advancedItemTooltips:" + advancedItemTooltips), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
