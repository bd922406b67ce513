// Stand-in harness for the Minecraft 1.7.10 client + integrated server launcher with Forge/FML
// (and for the dedicated server launcher): Minecraft and Forge are not to be had here.
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.LWJGLException;

/**
 * Starts the game in one JVM the way the launcher and FML do: the client (a {@link Minecraft}
 * instance, windowless) with its integrated server, or a dedicated server alone. It finds every
 * {@code @Mod} class on the classpath, constructs it, fills its {@code @SidedProxy} fields and fires
 * pre-init, init, post-init and server-starting with the game directory. Messages sent between the
 * sides wait in a queue; each action below delivers them before it returns.
 *
 * <p>Mods keep their static state, so one game per JVM is what Minecraft itself gives; a second
 * start in the same JVM clears the buses and channels but not the mods' own statics.
 */
public final class GameHost {

    static {
        // log4j-api alone: log to the console without asking for log4j-core.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private static final String MOD_DESCRIPTOR = "Lcpw/mods/fml/common/Mod;";

    private final File gameDir;
    private final Side side;
    private final List<Object> mods = new ArrayList<>();
    private Minecraft minecraft;
    private MinecraftServer server;
    private boolean window;
    /** The server's world, where every server-side player is. */
    private final World world = new World();

    private GameHost(File gameDir, Side side) {
        this.gameDir = gameDir;
        this.side = side;
    }

    /**
     * Starts a client and its integrated server in the game directory (created if missing) and
     * loads every {@code @Mod} class found on the classpath.
     */
    public static GameHost startClient(File gameDir) {
        return new GameHost(gameDir, Side.CLIENT).start();
    }

    /**
     * Starts a client as startClient does, with its window open before the mods load, as Minecraft
     * opens it, so that mods may use OpenGL while they load (needs DISPLAY and LWJGL's natives).
     */
    public static GameHost startClientWithWindow(File gameDir) {
        GameHost host = new GameHost(gameDir, Side.CLIENT);
        host.window = true;
        return host.start();
    }

    /** Starts a dedicated server (no client) in the game directory and loads the mods. */
    public static GameHost startServer(File gameDir) {
        return new GameHost(gameDir, Side.SERVER).start();
    }

    private GameHost start() {
        gameDir.mkdirs();
        FMLCommonHandler.instance().setSide(side);
        FMLCommonHandler.instance().bus().clear();
        MinecraftForge.EVENT_BUS.clear();
        NetworkRegistry.INSTANCE.reset();
        if (side.isClient()) {
            minecraft = new Minecraft(gameDir);
        }
        try {
            if (window) {
                minecraft.createDisplay();
            }
            for (Class<?> modClass : findModClasses()) {
                injectProxies(modClass);
                mods.add(modClass.getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException | IOException | LWJGLException e) {
            throw new IllegalStateException("Cannot load the mods", e);
        }
        fire(new FMLPreInitializationEvent(gameDir));
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
        server = new MinecraftServer();
        fire(new FMLServerStartingEvent(server));
        return this;
    }

    /** The constructed {@code @Mod} objects, in the order they were found. */
    public List<Object> getMods() {
        return mods;
    }

    /** The client, or null on a dedicated server. */
    public Minecraft getMinecraft() {
        return minecraft;
    }

    /** The integrated or dedicated server; it is also the console's command sender. */
    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Logs a player in: adds a new EntityPlayerMP, with the entity data saved at its last logout,
     * to the server's world (its playerEntities) and the server's player list, makes it the
     * client's player in the client's world if the client has none yet (on a client), posts PlayerLoggedInEvent on the
     * FML bus and delivers the messages that follow.
     */
    public EntityPlayerMP login(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        EntityPlayerMP player = new EntityPlayerMP(name, uuid);
        player.worldObj = world;
        File saved = playerDataFile(uuid);
        if (saved.isFile()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(saved))) {
                player.getEntityData().read(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        world.playerEntities.add(player);
        server.getConfigurationManager().playerEntityList.add(player);
        if (minecraft != null && minecraft.thePlayer == null) {
            minecraft.thePlayer = new ClientPlayer(name, uuid);
            minecraft.theWorld = new World();
            minecraft.theWorld.isRemote = true;
            minecraft.thePlayer.worldObj = minecraft.theWorld;
            NetworkRegistry.INSTANCE.setClientPlayer(player);
        }
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        deliverMessages();
        return player;
    }

    /**
     * Logs a player out: leaves the server's world and player list; its entity data is saved in the
     * game directory.
     */
    public void logout(EntityPlayerMP player) {
        world.playerEntities.remove(player);
        server.getConfigurationManager().playerEntityList.remove(player);
        File saved = playerDataFile(player.getUniqueID());
        saved.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(saved))) {
            player.getEntityData().write(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Respawns a dead player: a new EntityPlayerMP takes its place in the server's world and player
     * list, with only the persisted part of its entity data (clonePlayer).
     */
    public EntityPlayerMP respawn(EntityPlayerMP player) {
        EntityPlayerMP respawned = new EntityPlayerMP(player.getCommandSenderName(), player.getUniqueID());
        respawned.worldObj = world;
        respawned.clonePlayer(player, true);
        world.playerEntities.set(world.playerEntities.indexOf(player), respawned);
        List<EntityPlayerMP> players = server.getConfigurationManager().playerEntityList;
        players.set(players.indexOf(player), respawned);
        if (NetworkRegistry.INSTANCE.hasClient(player)) {
            NetworkRegistry.INSTANCE.setClientPlayer(respawned);
        }
        return respawned;
    }

    private File playerDataFile(UUID uuid) {
        return new File(gameDir, "world/playerdata/" + uuid + ".dat");
    }

    /** Makes the named player an op (permission level 4). */
    public void op(String name) {
        server.getConfigurationManager().addOp(name);
    }

    /**
     * Runs a command line ("/name args") as the sender (a player, or {@link #getServer()} for the
     * console) and delivers the messages it sent; returns 1 if the command ran, 0 if it was unknown
     * or refused.
     */
    public int runCommand(ICommandSender sender, String line) {
        int result = server.getCommandManager().executeCommand(sender, line);
        deliverMessages();
        return result;
    }

    /** Hands every queued message to its side's handler; returns how many were delivered. */
    public int deliverMessages() {
        return NetworkRegistry.INSTANCE.deliverPending();
    }

    /**
     * Stops the game: every online player is logged out (its entity data saved, as Minecraft saves
     * it at shutdown), queued messages and channel handlers are dropped.
     */
    public void stop() {
        for (EntityPlayerMP player : new ArrayList<>(server.getConfigurationManager().playerEntityList)) {
            logout(player);
        }
        NetworkRegistry.INSTANCE.reset();
    }

    private void fire(Object event) {
        for (Object mod : mods) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(mod, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Mod " + mod.getClass().getName() + " failed in " + method.getName(), e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
        }
    }

    private void injectProxies(Class<?> modClass) throws ReflectiveOperationException {
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null && Modifier.isStatic(field.getModifiers())) {
                String className = side.isClient() ? proxy.clientSide() : proxy.serverSide();
                field.setAccessible(true);
                field.set(null, Class.forName(className, true, modClass.getClassLoader()).getDeclaredConstructor().newInstance());
            }
        }
    }

    /**
     * Classes whose bytes name the {@code @Mod} annotation and that carry it, from every classpath
     * directory and jar (and the jars a jar's manifest Class-Path names).
     */
    private static List<Class<?>> findModClasses() throws IOException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        List<Path> roots = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            roots.add(Paths.get(entry).toAbsolutePath());
        }
        for (int i = 0; i < roots.size(); i++) {
            Path root = roots.get(i);
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                        if (namesMod(Files.readAllBytes(file))) names.add(className(root.relativize(file).toString()));
                    }
                }
            } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                try (JarFile jar = new JarFile(root.toFile())) {
                    Manifest manifest = jar.getManifest();
                    String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                    if (classPath != null) {
                        for (String relative : classPath.trim().split(" +")) {
                            Path next = root.resolveSibling(relative).normalize();
                            if (!roots.contains(next)) roots.add(next);
                        }
                    }
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        JarEntry jarEntry = entries.nextElement();
                        if (jarEntry.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(jarEntry)) {
                                if (namesMod(readAll(in))) names.add(className(jarEntry.getName()));
                            }
                        }
                    }
                }
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            Class<?> candidate = Class.forName(name, false, GameHost.class.getClassLoader());
            if (candidate.isAnnotationPresent(Mod.class)) classes.add(candidate);
        }
        return classes;
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace(File.separatorChar, '.').replace('/', '.');
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    private static boolean namesMod(byte[] bytes) {
        byte[] marker = MOD_DESCRIPTOR.getBytes(StandardCharsets.UTF_8);
        outer:
        for (int i = 0; i <= bytes.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++) {
                if (bytes[i + j] != marker[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    /** The client's own copy of the logged-in player. */
    private static final class ClientPlayer extends EntityPlayer {
        ClientPlayer(String name, UUID uuid) {
            super(name, uuid);
        }

        @Override
        public boolean canCommandSenderUseCommand(int permissionLevel, String command) {
            return permissionLevel <= 0;
        }
    }
}
