package su.ixneren.lib.api.gui.utils.scale;

import su.ixneren.lib.api.gui.utils.ScaleManager;

/**
 * Stores unscaled design coordinates. These are plain scaled offsets, not anchored to the screen
 * centre or edges.
 */
public class ScaleXY implements IScaleXY {

    public int valueX, valueY;

    @Override
    public float getX() {
        return ScaleManager.get(valueX);
    }

    @Override
    public float getY() {
        return ScaleManager.get(valueY);
    }

    private ScaleXY(int valueX, int valueY) {
        this.valueX = valueX;
        this.valueY = valueY;
    }

    /**
     * Рекомендуется задавать значения значения по референсу в фигме.< br>
     * Сначала задавайте наибольшие значения и делите их на более маленькие!
     */
    public static ScaleXY of(int valueX, int valueY) {
        return new ScaleXY(valueX, valueY);
    }

    private ScaleXY() {}

    /**
     * Leaves both values at 0, so both getters return 0 until the fields are assigned.
     */
    public static ScaleXY of() {
        return new ScaleXY();
    }

}
