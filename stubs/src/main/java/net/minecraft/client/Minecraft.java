// Stand-in for Minecraft 1.7.10's client (Minecraft is not to be had here). Without a window it
// keeps the state the mod reads (screen, player, textures, sounds); with one (createDisplay, needs
// DISPLAY and LWJGL's natives) each runFrame hands the mouse and keys to the current screen, draws
// the HUD and the screen in Minecraft's GUI projection, and can save the frame as a PNG (F2 or
// saveScreenshot).
package net.minecraft.client;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.PixelFormat;

public class Minecraft {

    private static Minecraft instance;

    public final File mcDataDir;
    public EntityPlayer thePlayer;
    public World theWorld;
    public GuiScreen currentScreen;
    public int displayWidth = 854;
    public int displayHeight = 480;
    public final FontRenderer fontRenderer = new FontRenderer();
    public final TextureManager renderEngine;
    public final GuiIngameForge ingameGUI = new GuiIngameForge(this);
    public final GameSettings gameSettings;

    private final IResourceManager resourceManager = new SimpleReloadableResourceManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();
    private final Thread clientThread = Thread.currentThread();
    private boolean displayCreated;
    private BufferedImage capturedFrame;
    private boolean captureRequested;
    private File screenshotFile;
    private Robot robot;

    public Minecraft(File mcDataDir) {
        this.mcDataDir = mcDataDir;
        this.renderEngine = new TextureManager(resourceManager);
        this.gameSettings = new GameSettings(mcDataDir);
        instance = this;
    }

    public static Minecraft getMinecraft() {
        return instance;
    }

    public TextureManager getTextureManager() {
        return renderEngine;
    }

    public IResourceManager getResourceManager() {
        return resourceManager;
    }

    public SoundHandler getSoundHandler() {
        return soundHandler;
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * Runs the task now on the client thread, else on the client thread's next frame.
     */
    public void addScheduledTask(Runnable task) {
        if (Thread.currentThread() == clientThread) {
            task.run();
        } else {
            scheduledTasks.add(task);
        }
    }

    /**
     * Closes the current screen and opens the given one (none for null), sized to the display in
     * scaled units.
     */
    public void displayGuiScreen(GuiScreen screen) {
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        currentScreen = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this, displayWidth, displayHeight);
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    /**
     * Whether LWJGL's natives load here (they exist for x86 only).
     */
    public static boolean canLoadNatives() {
        try {
            Sys.getTime();
            return true;
        } catch (LinkageError e) {
            return false;
        }
    }

    public boolean isDisplayCreated() {
        return displayCreated;
    }

    /**
     * Opens the window at the display size, with mouse and keyboard.
     */
    public void createDisplay() throws LWJGLException {
        Display.setDisplayMode(new DisplayMode(displayWidth, displayHeight));
        Display.setTitle("Minecraft 1.7.10");
        Display.setResizable(true);
        Display.create(new PixelFormat().withDepthBits(24));
        displayCreated = true;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glClearDepth(1.0D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        GL11.glClearColor(0, 0, 0, 1);
    }

    public void destroyDisplay() {
        if (displayCreated) {
            Display.destroy();
            displayCreated = false;
        }
    }

    /**
     * Runs frames until the window is closed.
     */
    public void run() {
        while (displayCreated && !Display.isCloseRequested()) {
            runFrame();
            Display.sync(60);
        }
        destroyDisplay();
    }

    /**
     * One frame: the scheduled tasks, a resize, the input handed to the screen, then the HUD and
     * the screen drawn in the GUI projection (scaled units, origin at the top left).
     */
    public void runFrame() {
        for (Runnable task; (task = scheduledTasks.poll()) != null; ) {
            task.run();
        }
        if (Display.wasResized()) {
            resize(Display.getWidth(), Display.getHeight());
        }
        if (currentScreen != null) {
            currentScreen.handleInput();
        } else {
            while (Mouse.next()) {
            }
            while (Keyboard.next()) {
                dispatchKeypresses();
            }
        }

        GL11.glViewport(0, 0, displayWidth, displayHeight);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (theWorld != null && thePlayer != null) {
            renderWorld(1.0F);
        }
        ScaledResolution resolution = new ScaledResolution(this, displayWidth, displayHeight);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, resolution.getScaledWidth_double(), resolution.getScaledHeight_double(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        int mouseX = Mouse.getX() * resolution.getScaledWidth() / displayWidth;
        int mouseY = resolution.getScaledHeight() - Mouse.getY() * resolution.getScaledHeight() / displayHeight - 1;
        ingameGUI.renderGameOverlay(0, currentScreen != null, mouseX, mouseY);
        if (currentScreen != null) {
            GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
            currentScreen.drawScreen(mouseX, mouseY, 0);
        }
        if (captureRequested || screenshotFile != null) {
            capturedFrame = readFrame();
            captureRequested = false;
        }
        if (screenshotFile != null) {
            try {
                saveImage(capturedFrame, screenshotFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            screenshotFile = null;
        }
        Display.update();
    }

    /**
     * The world pass: a perspective camera at the player, turned the way the player looks (the
     * world itself is not drawn), then RenderWorldLastEvent for what mods draw in the world. The
     * stand-in has no ticks, so a frame always sits at the end of the last one.
     */
    private void renderWorld(float partialTicks) {
        float near = 0.05F;
        float top = near * (float) Math.tan(Math.toRadians(70.0D / 2));
        float right = top * displayWidth / displayHeight;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glFrustum(-right, right, -top, top, near, 256);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(thePlayer.rotationPitch, 1, 0, 0);
        GL11.glRotatef(thePlayer.rotationYaw + 180, 0, 1, 0);
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
    }

    public void resize(int width, int height) {
        displayWidth = Math.max(1, width);
        displayHeight = Math.max(1, height);
        if (currentScreen != null) {
            ScaledResolution resolution = new ScaledResolution(this, displayWidth, displayHeight);
            currentScreen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    /**
     * Keys the client handles itself: F2 saves the frame to screenshots/ in the game directory.
     */
    public void dispatchKeypresses() {
        if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_F2) {
            String name = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()) + ".png";
            screenshotFile = new File(new File(mcDataDir, "screenshots"), name);
        }
    }

    /**
     * Runs one frame and returns it as drawn.
     */
    public BufferedImage captureFrame() {
        captureRequested = true;
        runFrame();
        return capturedFrame;
    }

    public void saveScreenshot(File file) throws IOException {
        saveImage(captureFrame(), file);
    }

    private static void saveImage(BufferedImage image, File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    private BufferedImage readFrame() {
        ByteBuffer pixels = BufferUtils.createByteBuffer(displayWidth * displayHeight * 4);
        GL11.glReadPixels(0, 0, displayWidth, displayHeight, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        BufferedImage image = new BufferedImage(displayWidth, displayHeight, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < displayHeight; y++) {
            for (int x = 0; x < displayWidth; x++) {
                int i = ((displayHeight - 1 - y) * displayWidth + x) * 4;
                image.setRGB(x, y, (pixels.get(i) & 255) << 16 | (pixels.get(i + 1) & 255) << 8 | pixels.get(i + 2) & 255);
            }
        }
        return image;
    }

    /**
     * Moves the pointer to (x, y) in window pixels from the top left, as a user would (through the
     * X server), and runs frames until the window has it.
     */
    public void moveMouse(int x, int y) {
        robot().mouseMove(Display.getX() + x, Display.getY() + y);
        runFramesUntil(() -> Mouse.getX() == x && displayHeight - 1 - Mouse.getY() == y);
    }

    /**
     * Presses and releases a mouse button (0 left, 1 right) where the pointer is, then runs the
     * frame that hands the release to the screen.
     */
    public void clickMouse(int button) {
        int mask = InputEvent.getMaskForButton(button == 1 ? 3 : button + 1);
        robot().mousePress(mask);
        runFramesUntil(() -> Mouse.isButtonDown(button));
        robot().mouseRelease(mask);
        runFramesUntil(() -> !Mouse.isButtonDown(button));
        runFrame();
    }

    /**
     * Turns the wheel by the given notches (positive toward the user, as Robot counts), then runs
     * the frame that hands it to the screen.
     */
    public void scrollWheel(int notches) {
        int x = Mouse.getX();
        int y = displayHeight - 1 - Mouse.getY();
        robot().mouseWheel(notches);
        // X delivers events in order: once a later move has arrived, so has the wheel.
        moveMouse(x + 1, y);
        moveMouse(x, y);
    }

    private void runFramesUntil(BooleanSupplier condition) {
        Toolkit.getDefaultToolkit().sync();
        long deadline = System.currentTimeMillis() + 5000;
        do {
            runFrame();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < deadline);
        throw new IllegalStateException("The window did not receive the input");
    }

    private Robot robot() {
        if (robot == null) {
            try {
                robot = new Robot();
            } catch (AWTException e) {
                throw new IllegalStateException(e);
            }
        }
        return robot;
    }
}
