/*
 * Keeps one registry of font renderers keyed by string id, which the constructor fills with three
 * RGBFontRenderer instances that differ only in their font texture. The mod lifecycle calls init
 * and then postInit. init registers every stored renderer as a reload listener on the client
 * resource manager. postInit loads flags from the game settings into each renderer and then stores
 * the "default" one in the client's field_71466_p. A renderer added after init is not registered
 * for reloads by it.
 */
package su.ixneren.lib.api.mcfonts;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.mcfonts.renderer.RGBFontRenderer;

public class MinecraftFontHandler {
    private static MinecraftFontHandler instance;
    private static final Minecraft mc = Minecraft.func_71410_x();
    private final Map<String, FontRenderer> fontRenderers = new HashMap<>();


    private MinecraftFontHandler() {
        addFontRenderer("default", new RGBFontRenderer(
            mc.field_71474_y,
            new ResourceLocation("metalib", "mcfonts/meta_font.png"),
            mc.field_71446_o,
            false
        ));

        addFontRenderer("minecraft_rus", new RGBFontRenderer(
            Minecraft.func_71410_x().field_71474_y,
            new ResourceLocation("metalib", "mcfonts/minecraft_rus.png"),
            mc.field_71446_o,
            false
        ));

        addFontRenderer("minecraft_five", new RGBFontRenderer(
            Minecraft.func_71410_x().field_71474_y,
            new ResourceLocation("metalib", "mcfonts/minecraft_five.png"),
            mc.field_71446_o,
            false
        ));
    }

    /**
     * Replaces any renderer already stored under the same id; add renderers before init so they
     * are also registered for reloads.
     */
    public void addFontRenderer(String id, FontRenderer renderer) {
        fontRenderers.put(id, renderer);
    }

    public void registerReloadListener(FontRenderer renderer) {
        ((SimpleReloadableResourceManager) mc.func_110442_L()).func_110542_a(renderer);
    }

    public void init(FMLInitializationEvent event) {
        for (FontRenderer renderer : fontRenderers.values()) {
            registerReloadListener(renderer);
        }
    }

    /**
     * Flags are loaded into every renderer first, so the default renderer is already configured
     * when it is stored in field_71466_p.
     */
    public void postInit(FMLPostInitializationEvent event) {
        for (FontRenderer renderer : fontRenderers.values()) {
            loadFlags(renderer);
        }

        mc.field_71466_p = getFontRenderer("default");
    }

    /**
     * Does nothing while field_74363_ab is null, which leaves the renderer unchanged.
     */
    public void loadFlags(FontRenderer renderer) {
        if (mc.field_71474_y.field_74363_ab != null) {
            renderer.func_78264_a(mc.field_71474_y.field_151455_aw);
            renderer.func_78275_b(mc.func_135016_M().func_135044_b());
        }
    }

    /**
     * An unknown id falls back to the "default" renderer, so a mistyped id returns that renderer
     * rather than null.
     */
    public FontRenderer getFontRenderer(String id) {
        return fontRenderers.getOrDefault(id, fontRenderers.get("default"));
    }

    /**
     * The instance is created on the first call, and that creation builds the three built-in
     * renderers.
     */
    public static MinecraftFontHandler getInstance() {
        if (instance == null) {
            instance = new MinecraftFontHandler();
        }

        return instance;
    }
}
