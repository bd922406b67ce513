package su.ixneren.lib.handlers.gui;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;

import su.ixneren.lib.api.gui.GuiScreenMeta;

/**
 * Static registry that maps string ids to GuiScreenMeta classes. put replaces any class already
 * stored under an id. get builds a fresh instance on each call and links it to the screen it was
 * opened from.
 */
public class GuiList {

    private GuiList() {

    }

    public static final Map<String, Class<? extends GuiScreenMeta>> GUI_LIST = new HashMap<>();

    public static void put(String id, Class<? extends GuiScreenMeta> clazz) {
        GUI_LIST.put(id, clazz);
    }

    public static GuiScreenMeta get(String id, GuiScreen current) {
        if (!GUI_LIST.containsKey(id)) return null;

        try {
            Class<? extends GuiScreenMeta> clz = GUI_LIST.get(id);
            // Needs a public no-arg constructor; any reflection failure is printed and yields
            // null, the same result as an unknown id.
            Constructor<?> guiConstructor = clz.getConstructor();
            GuiScreenMeta gui = (GuiScreenMeta) guiConstructor.newInstance();
            gui.setPreviousGui(current);
            return gui;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
