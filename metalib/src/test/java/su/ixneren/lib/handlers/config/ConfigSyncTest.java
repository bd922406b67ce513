/*
 * Creates config files in several states before starting a client, then checks what init did with
 * each one. It also checks what a login syncs to the client and how the reload command behaves for
 * an op, a player without permission and the server console. All state is static and set once in
 * start, so tests share the host, the configs and the recorded decode and load counts. Values
 * captured during start, such as the created file and the load count, are kept so the tests can
 * check them regardless of what other tests change later.
 */
package su.ixneren.lib.handlers.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IChatComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;
import su.ixneren.lib.handlers.datasync.PositionData;

/**
 * Jobs 3 and 4: JSON configs created, loaded and saved at init, synced to a client at login and
 * reloaded by /metalib reload.
 */
class ConfigSyncTest {

    @TempDir
    static File gameDir;
    static GameHost host;
    static ConfigObject<ReceivedPosition> synced;
    static ConfigObject<PositionData> serverOnly;
    static ConfigObject<PositionData> broken;
    static ConfigObject<PositionData> empty;
    static PositionData receivedAtLogin;
    static String createdFile;
    static int loadsAtInit;
    /**
     * The op player from start, reused by the reload test.
     */
    static EntityPlayerMP steve;

    /** Records what the client decoded and counts onLoad calls. */
    public static class ReceivedPosition extends PositionData {
        /**
         * Set on every decode, so it always holds the last value the client received.
         */
        static PositionData received;
        /**
         * Counts every onLoad on any instance, so an increase after login proves the sync ran it.
         */
        static int loads;

        public ReceivedPosition() {
        }

        ReceivedPosition(int dim, int x, int y, int z) {
            super(dim, x, y, z);
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            super.fromBytes(buf);
            // Keeps a plain PositionData copy of what was decoded, for comparing against expected
            // positions.
            received = new PositionData(this);
        }

        @Override
        public void onLoad() {
            loads++;
        }
    }

    /**
     * The configs must exist before the client starts, because init creates, loads and saves them.
     * The file text and load count are captured before login so the later sync can be told apart.
     */
    @BeforeAll
    static void start() throws IOException {
        File configDir = new File(gameDir, "config");
        configDir.mkdirs();
        // A valid file with a non-syncing config, so init loads its values instead of the
        // defaults.
        write(new File(configDir, "server.json"), "{\"dim\":1,\"x\":2,\"y\":3,\"z\":4}");
        serverOnly = new ConfigObject<>(new File(configDir, "server.json"), new PositionData(), false);
        // Truncated JSON, which init must leave untouched.
        write(new File(configDir, "broken.json"), "{\"dim\":1,");
        broken = new ConfigObject<>(new File(configDir, "broken.json"), new PositionData(5, 6, 7, 8), false);
        // Only whitespace, which init treats as empty and fills with the defaults.
        write(new File(configDir, "empty.json"), " ");
        empty = new ConfigObject<>(new File(configDir, "empty.json"), new PositionData(5, 6, 7, 8), false);
        // No file is written for this config, so init creates it from the defaults. True makes it
        // sync to clients.
        synced = new ConfigObject<>(new File(configDir, "synced.json"), new ReceivedPosition(0, 10, 64, -5), true);
        host = GameHost.startClient(gameDir);
        createdFile = read(synced.configFile);
        loadsAtInit = ReceivedPosition.loads;
        steve = host.login("Steve");
        receivedAtLogin = ReceivedPosition.received;
    }

    @Test
    void configsAreCreatedWithDefaultsOrLoadedThenSavedPrettyPrintedAndOnLoadRuns() throws IOException {
        // Files are saved pretty-printed with a two-space indent and newline separators.
        assertEquals("{\n  \"dim\": 0,\n  \"x\": 10,\n  \"y\": 64,\n  \"z\": -5\n}", createdFile);
        assertEquals(new PositionData(1, 2, 3, 4), serverOnly.getData());
        assertTrue(read(serverOnly.configFile).startsWith("{\n  \"dim\": 1,"));
        // One onLoad ran for the synced config at init, before any login.
        assertEquals(1, loadsAtInit);
    }

    @Test
    void anUnreadableFileIsLeftAsItIsAndAnEmptyOneTakesTheDefaults() throws IOException {
        // The unreadable file keeps its exact bytes on disk while the defaults are used in memory.
        assertEquals("{\"dim\":1,", read(broken.configFile));
        assertEquals(new PositionData(5, 6, 7, 8), broken.getData());
        assertEquals(new PositionData(5, 6, 7, 8), empty.getData());
        // Unlike the broken file, the empty one is rewritten with the defaults.
        assertTrue(read(empty.configFile).startsWith("{\n  \"dim\": 5,"));
    }

    @Test
    void playerLoggingInReceivesTheSyncableConfigs() {
        assertEquals(new PositionData(0, 10, 64, -5), receivedAtLogin);
        // Decoding at login runs onLoad again, so the count rises past its init value.
        assertTrue(ReceivedPosition.loads > loadsAtInit, "onLoad after the sync");
    }

    @Test
    void reloadByAnOpReloadsFromDiskSyncsAndConfirms() throws IOException {
        host.op("Steve");
        // New values go to disk first, so only a real reload from the file can produce them.
        write(synced.configFile, "{\"dim\":0,\"x\":99,\"y\":70,\"z\":1}");

        // A return of 1 means the command ran, while a refused command returns 0, as the next test
        // shows.
        assertEquals(1, host.runCommand(steve, "/metalib reload"));

        assertEquals(99, synced.getData().x.intValue());
        // The new values also reached the client, so a reload syncs as well as reading the file.
        assertEquals(new PositionData(0, 99, 70, 1), ReceivedPosition.received);
        assertEquals("Конфиги перезагружены", last(steve));
    }

    @Test
    void playerWithoutLevelTwoIsRefused() throws IOException {
        EntityPlayerMP alex = host.login("Alex");
        write(synced.configFile, "{\"dim\":0,\"x\":7,\"y\":7,\"z\":7}");

        // Alex was never made op, so the command is refused.
        assertEquals(0, host.runCommand(alex, "/metalib reload"));

        // x is 10 or 99 depending on whether the reload test ran first, but never 7, because
        // nothing reloaded.
        assertNotEquals(7, synced.getData().x.intValue());
        assertEquals("You do not have permission to use this command.", last(alex));
    }

    @Test
    void noArgumentShowsTheHelp() {
        // The alias with no argument runs as the server console and prints help to the server's
        // chat.
        host.runCommand(host.getServer(), "/mlib");

        List<String> chat = host.getServer().receivedChat.stream().map(IChatComponent::getUnformattedText).collect(Collectors.toList());
        // Help ends with the alias list followed by the line for the reload subcommand.
        assertEquals("Aliases: [mlib]", chat.get(chat.size() - 2));
        assertEquals("/metalib reload - Перезагрузить все конфиги", chat.get(chat.size() - 1));
    }

    private static String last(EntityPlayerMP player) {
        // The newest chat line is the reply to the command just run.
        return player.receivedChat.get(player.receivedChat.size() - 1).getUnformattedText();
    }

    private static void write(File file, String text) throws IOException {
        // Writes overwrite the whole file in UTF-8, matching how read decodes it.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
