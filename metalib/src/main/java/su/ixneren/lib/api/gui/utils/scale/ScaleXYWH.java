/*
 * Stores four design-space ints and scales each one on read through ScaleManager.get, so the
 * results track the latest ScaleManager refresh instead of being fixed at creation. The fields are
 * public and mutable. of() with no arguments leaves all four at 0, and those always scale to 0.
 */
package su.ixneren.lib.api.gui.utils.scale;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class ScaleXYWH implements IScaleXYWH {

    public int valueX, valueY, valueW, valueH;

    @Override
    public float getX() {
        return ScaleManager.get(valueX);
    }

    @Override
    public float getY() {
        return ScaleManager.get(valueY);
    }

    @Override
    public float getW() {
        return ScaleManager.get(valueW);
    }

    @Override
    public float getH() {
        return ScaleManager.get(valueH);
    }

    private ScaleXYWH(int valueX, int valueY, int valueW, int valueH) {
        this.valueX = valueX;
        this.valueY = valueY;
        this.valueW = valueW;
        this.valueH = valueH;
    }

    /**
     * Рекомендуется задавать значения значения по референсу в фигме.< br>
     * Сначала задавайте наибольшие значения и делите их на более маленькие!
     */
    public static ScaleXYWH of(int valueX, int valueY, int valueW, int valueH) {
        return new ScaleXYWH(valueX, valueY, valueW, valueH);
    }

    private ScaleXYWH() {}

    public static ScaleXYWH of() {
        return new ScaleXYWH();
    }

}
