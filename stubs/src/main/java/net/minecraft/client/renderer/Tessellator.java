// Stand-in for Minecraft 1.7.10's Tessellator (Minecraft is not to be had here): collects
// vertices and draws them in OpenGL immediate mode.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {

    public static final Tessellator instance = new Tessellator();

    private final List<double[]> vertices = new ArrayList<>();
    private int drawMode;

    public void startDrawingQuads() {
        startDrawing(GL11.GL_QUADS);
    }

    public void startDrawing(int drawMode) {
        this.drawMode = drawMode;
        vertices.clear();
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        vertices.add(new double[] { x, y, z, u, v });
    }

    public int draw() {
        GL11.glBegin(drawMode);
        for (double[] vertex : vertices) {
            GL11.glTexCoord2d(vertex[3], vertex[4]);
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        int count = vertices.size();
        vertices.clear();
        return count;
    }
}
