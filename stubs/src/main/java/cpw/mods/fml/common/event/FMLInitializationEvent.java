// Stand-in for FML's initialization event (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
