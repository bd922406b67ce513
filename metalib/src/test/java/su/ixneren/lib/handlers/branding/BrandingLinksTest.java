package su.ixneren.lib.handlers.branding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/**
 * Job 10: the branding links. Links go to the system's browser command, which the tests' PATH
 * points at a stand-in that records them in opened-links.txt (LWJGL's natives are needed).
 */
public class BrandingLinksTest {

    @TempDir
    static File gameDir;
    static GameHost host;

    @BeforeAll
    static void start() {
        host = GameHost.startClient(gameDir);
        host.login("Steve");
    }

    @Test
    void depositLinkCarriesThePlayersUuidAndTheSum() {
        String uuid = host.getMinecraft().thePlayer.getUniqueID().toString();

        assertEquals("https://examplestudio.example/pay&uuid=" + uuid + "&sum=250", BrandingHandler.getProject().getLinkDeposit(250));
        assertEquals("https://examplestudio.example/pay&uuid=" + uuid + "&sum=100", BrandingHandler.getProject().getLinkDeposit());
    }

    @Test
    void buyGroupOpensTheLink() throws Exception {
        assumeTrue(Minecraft.canLoadNatives(), "LWJGL's natives do not load here");

        assertEquals(Collections.singletonList("https://examplestudio.example/donate"), openedLinks(() -> BrandingHandler.getProject().buyGroup()));
    }

    /** The links the browser command was given while the action ran. */
    public static List<String> openedLinks(Runnable action) throws IOException, InterruptedException {
        File log = new File("opened-links.txt");
        log.delete();
        action.run();
        for (int wait = 0; wait < 100 && !log.exists(); wait++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        return Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
    }
}
