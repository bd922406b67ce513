// Stand-in for the Cutter build plugin's Invoke (ru.justagod.cutter), which is not served.
package ru.justagod.cutter.invoke;

public class Invoke {

    public static void client(Runnable task) {
        task.run();
    }
}
