// Stand-in for Minecraft 1.7.10's GLAllocation (Minecraft is not to be had here).
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GLAllocation {

    /** Allocates the number of consecutive display lists and returns the first one's id. */
    public static int generateDisplayLists(int range) {
        return GL11.glGenLists(range);
    }
}
