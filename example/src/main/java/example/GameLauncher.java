// The host's part: starts the stand-in game with MetaLib in the game directory given on the
// command line and passes server console commands from standard input to the server.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;

import org.lwjgl.LWJGLException;

import standin.GameHost;

/**
 * Usage: {@code GameLauncher [gameDir] [--server]}. Starts a client with its integrated server (or
 * with --server a dedicated server) in gameDir (default: the working directory), then reads console
 * commands line by line, e.g. {@code /metalib reload}; {@code stop} or the end of input stops it.
 */
public class GameLauncher {

    public static void main(String[] args) throws IOException {
        // LWJGL 2 takes only an absolute library path; the README gives one relative to run/.
        String natives = System.getProperty("org.lwjgl.librarypath");
        if (natives != null) System.setProperty("org.lwjgl.librarypath", new File(natives).getAbsolutePath());
        File gameDir = new File(".");
        boolean dedicated = false;
        for (String arg : args) {
            if (arg.equals("--server")) dedicated = true;
            else gameDir = new File(arg);
        }
        GameHost host = dedicated ? GameHost.startServer(gameDir) : GameHost.startClient(gameDir);
        System.out.println("Started " + (dedicated ? "a dedicated server" : "a client with its integrated server")
            + " in " + gameDir.getAbsoluteFile().toPath().normalize() + " with " + host.getMods().size() + " mod(s). Type a command, or stop.");

        Minecraft mc = host.getMinecraft();
        if (mc != null && System.getenv("DISPLAY") != null) {
            // The window runs on a thread of its own, as Minecraft's client thread does.
            Thread window = new Thread(() -> {
                try {
                    mc.createDisplay();
                    mc.run();
                } catch (LWJGLException e) {
                    e.printStackTrace();
                }
            }, "Client thread");
            window.setDaemon(true);
            window.start();
        }

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.trim().isEmpty()) host.runCommand(host.getServer(), line);
        }
        host.stop();
        System.out.println("Stopped.");
    }
}
