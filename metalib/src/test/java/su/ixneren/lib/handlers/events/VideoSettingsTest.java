/*
 * Opens two screens on a running client and records the button list handed to InitGuiEvent.Post,
 * which is posted after a screen's initGui. enabledById copies ids and enabled flags into a
 * TreeMap, so the string form is ordered by id. Button 73 is enabled on the video settings screen
 * but disabled on the detail screen, while 8 is disabled on the first and enabled on the second,
 * so the lock depends on the screen as well as the id.
 */
package su.ixneren.lib.handlers.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/**
 * Job 27: the locked video settings buttons are disabled once their screen has built them.
 */
class VideoSettingsTest {

    @TempDir
    File gameDir;
    /**
     * Set by the listener on each screen open and replaced by the next one.
     */
    List<GuiButton> built;

    @Test
    void lockedButtonsAreDisabledOnTheirScreensOnly() {
        Minecraft mc = GameHost.startClient(gameDir).getMinecraft();
        // Because the event fires after initGui, the recorded list includes buttons added by an
        // overriding initGui.
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void built(GuiScreenEvent.InitGuiEvent.Post event) {
                built = event.buttonList;
            }
        });

        // The subclass adds button 73 after the screen's own buttons to show that an id outside
        // this screen's locked set stays enabled.
        mc.displayGuiScreen(new GuiVideoSettings() {
            @Override
            public void initGui() {
                super.initGui();
                buttonList.add(new GuiButton(73, 0, 0, "Unrelated"));
            }
        });
        // On this screen ids 8 and 101 are disabled, and every other listed id stays enabled.
        assertEquals("{8=false, 9=true, 73=true, 100=true, 101=false, 200=true}", enabledById().toString());

        mc.displayGuiScreen(new GuiDetailSettingsOF());
        // On the detail screen the same id 73 is disabled and 8 stays enabled.
        assertEquals("{8=true, 73=false}", enabledById().toString());
    }

    private Map<Integer, Boolean> enabledById() {
        Map<Integer, Boolean> enabled = new TreeMap<>();
        for (GuiButton button : built) {
            enabled.put(button.id, button.enabled);
        }
        return enabled;
    }

    /** OptiFine's detail settings screen, matched by its simple name. */
    static class GuiDetailSettingsOF extends GuiScreen {
        @Override
        public void initGui() {
            // Button 73 is added first, then 8.
            buttonList.add(new GuiButton(73, 0, 0, "Locked"));
            buttonList.add(new GuiButton(8, 0, 24, "Unrelated"));
        }
    }
}
