// Stand-in for FML's deobfuscating remapper (Minecraft Forge 1.7.10), which is not served.
// Outside Minecraft nothing is obfuscated, so every name maps to itself.
package cpw.mods.fml.common.asm.transformers.deobf;

public class FMLDeobfuscatingRemapper {

    public static final FMLDeobfuscatingRemapper INSTANCE = new FMLDeobfuscatingRemapper();

    public String mapMethodName(String owner, String name, String desc) {
        return name;
    }
}
