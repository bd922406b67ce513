package su.ixneren.lib.api.gui.utils.scale;

import su.ixneren.lib.api.gui.utils.ScaleManager;

/**
 * Stores an unscaled design value. get recomputes it, so it always follows the latest ScaleManager
 * refresh.
 */
public class ScaleValue implements IScaleValue {

    public int value;

    @Override
    public float get() {
        return ScaleManager.get(value);
    }

    private ScaleValue(int value) {
        this.value = value;
    }

    /**
     * Рекомендуется задавать значения значения по референсу в фигме.< br>
     * Сначала задавайте наибольшие значения и делите их на более маленькие!
     */
    public static ScaleValue of(int value) {
        return new ScaleValue(value);
    }

    private ScaleValue() {}

    /**
     * Leaves value at 0, so get returns 0 until value is assigned.
     */
    public static ScaleValue of() {
        return new ScaleValue();
    }

}
