// Stand-in for FML's FMLInitializationEvent (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
