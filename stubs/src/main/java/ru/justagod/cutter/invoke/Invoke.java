// Stand-in for the Cutter build plugin's Invoke (ru.justagod.cutter), which is not served.
// Cutter strips the task from server builds; here it runs when this JVM hosts a client.
package ru.justagod.cutter.invoke;

import cpw.mods.fml.common.FMLCommonHandler;

public class Invoke {

    /** Runs the task now on a client; does nothing on a dedicated server. */
    public static void client(Runnable task) {
        if (FMLCommonHandler.instance().getSide().isClient()) {
            task.run();
        }
    }
}
