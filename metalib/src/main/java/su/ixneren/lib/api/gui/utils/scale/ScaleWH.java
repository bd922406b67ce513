package su.ixneren.lib.api.gui.utils.scale;

import su.ixneren.lib.api.gui.utils.ScaleManager;

/**
 * Stores unscaled design sizes. Both getters scale on every call against the current ScaleManager
 * state.
 */
public class ScaleWH implements IScaleWH {

    public int valueW, valueH;

    @Override
    public float getW() {
        return ScaleManager.get(valueW);
    }

    @Override
    public float getH() {
        return ScaleManager.get(valueH);
    }

    private ScaleWH(int valueW, int valueH) {
        this.valueW = valueW;
        this.valueH = valueH;
    }

    /**
     * Рекомендуется задавать значения значения по референсу в фигме.< br>
     * Сначала задавайте наибольшие значения и делите их на более маленькие!
     */
    public static ScaleWH of(int valueW, int valueH) {
        return new ScaleWH(valueW, valueH);
    }

    private ScaleWH() {}

    /**
     * Leaves both values at 0, so both getters return 0 until the fields are assigned.
     */
    public static ScaleWH of() {
        return new ScaleWH();
    }

}
