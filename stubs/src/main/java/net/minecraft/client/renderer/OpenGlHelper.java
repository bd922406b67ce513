// Stand-in for Minecraft 1.7.10's OpenGlHelper (Minecraft is not to be had here).
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL14;

public class OpenGlHelper {

    /**
     * Separate blending of colour and alpha (OpenGL 1.4, which every driver here has).
     */
    public static void glBlendFunc(int sourceColor, int destinationColor, int sourceAlpha, int destinationAlpha) {
        GL14.glBlendFuncSeparate(sourceColor, destinationColor, sourceAlpha, destinationAlpha);
    }
}
