// Stand-in for Forge 1.7.10's WavefrontObject (Forge is not to be had here): a Wavefront OBJ model
// read from its text (v, vt, vn and f lines; the rest is skipped) and drawn face by face.
package net.minecraftforge.client.model.obj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class WavefrontObject implements IModelCustom {

    private final List<float[]> vertices = new ArrayList<>();
    private final List<float[]> textureCoordinates = new ArrayList<>();
    private final List<float[]> vertexNormals = new ArrayList<>();
    /** Each face as its corners, each corner the vertex, texture and normal index (-1 if none). */
    private final List<int[][]> faces = new ArrayList<>();

    public WavefrontObject(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            String[] parts = line.trim().split("\\s+");
            switch (parts[0]) {
                case "v":
                    vertices.add(floats(parts));
                    break;
                case "vt":
                    textureCoordinates.add(floats(parts));
                    break;
                case "vn":
                    vertexNormals.add(floats(parts));
                    break;
                case "f":
                    int[][] corners = new int[parts.length - 1][];
                    for (int i = 1; i < parts.length; i++) {
                        // "v", "v/vt", "v//vn" or "v/vt/vn"; indices count from 1, or back from the
                        // end when negative.
                        String[] indices = parts[i].split("/");
                        corners[i - 1] = new int[] {
                            index(indices, 0, vertices.size()),
                            index(indices, 1, textureCoordinates.size()),
                            index(indices, 2, vertexNormals.size())
                        };
                    }
                    faces.add(corners);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void renderAll() {
        for (int[][] face : faces) {
            GL11.glBegin(GL11.GL_POLYGON);
            for (int[] corner : face) {
                if (corner[2] >= 0) {
                    float[] normal = vertexNormals.get(corner[2]);
                    GL11.glNormal3f(normal[0], normal[1], normal[2]);
                }
                if (corner[1] >= 0) {
                    // OBJ counts v up from the image's bottom edge, textures here start at the top.
                    float[] uv = textureCoordinates.get(corner[1]);
                    GL11.glTexCoord2f(uv[0], 1 - uv[1]);
                }
                float[] vertex = vertices.get(corner[0]);
                GL11.glVertex3f(vertex[0], vertex[1], vertex[2]);
            }
            GL11.glEnd();
        }
    }

    private static float[] floats(String[] parts) {
        float[] values = new float[parts.length - 1];
        for (int i = 1; i < parts.length; i++) {
            values[i - 1] = Float.parseFloat(parts[i]);
        }
        return values;
    }

    private static int index(String[] indices, int position, int count) {
        if (position >= indices.length || indices[position].isEmpty()) {
            return -1;
        }
        int index = Integer.parseInt(indices[position]);
        return index < 0 ? count + index : index - 1;
    }
}
