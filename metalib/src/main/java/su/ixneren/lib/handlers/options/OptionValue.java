package su.ixneren.lib.handlers.options;

/**
 * One value of ixneren.txt. It is stored as text, so getFloat parses it on each call.
 */
public class OptionValue {

    private final String value;

    private OptionValue(String value) {
        this.value = value;
    }

    public static OptionValue of(String value) {
        return new OptionValue(value);
    }

    public static OptionValue of(float value) {
        return new OptionValue(String.valueOf(value));
    }

    public String getString() {
        return value;
    }

    public float getFloat() {
        return Float.parseFloat(value);
    }
}
