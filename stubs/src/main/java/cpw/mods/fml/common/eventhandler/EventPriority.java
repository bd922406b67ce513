// Stand-in for FML's EventPriority (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.common.eventhandler;

/** Handlers run in this order, HIGHEST first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
