// Stand-in for FML's FMLCommonHandler (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

/** Holds the FML event bus and the side this JVM runs (set by the stand-in host). */
public class FMLCommonHandler {

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private final EventBus eventBus = new EventBus();
    private Side side = Side.CLIENT;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The FML bus: player and network events. */
    public EventBus bus() {
        return eventBus;
    }

    /** CLIENT when this JVM runs the client (with its integrated server), SERVER on a dedicated server. */
    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }
}
