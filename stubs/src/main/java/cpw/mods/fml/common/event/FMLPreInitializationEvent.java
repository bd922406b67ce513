// Stand-in for FML's pre-initialization event (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {

    private final File gameDir;

    public FMLPreInitializationEvent(File gameDir) {
        this.gameDir = gameDir;
    }

    /** The game directory's config folder, as Forge lays it out. */
    public File getModConfigurationDirectory() {
        File dir = new File(gameDir, "config");
        dir.mkdirs();
        return dir;
    }
}
