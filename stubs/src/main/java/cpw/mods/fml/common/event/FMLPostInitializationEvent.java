// Stand-in for FML's FMLPostInitializationEvent (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
