package su.ixneren.lib.api.text.floating;

/**
 * One floating text particle: its text and colour, where it is, where it drifts to, and its scale,
 * which grows while grow is set and shrinks after.
 */
public class Text {
    public String name;
    public float x, y, z;
    public float endX, endY, endZ;
    public float scale;
    public boolean grow = true;
    public int color;

    public Text(String name, float x, float y, float z, int color) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.color = color;
    }
}
