// Stand-in for FML's Side (Minecraft Forge 1.7.10), which is not served.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
