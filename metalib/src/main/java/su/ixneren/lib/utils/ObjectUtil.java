package su.ixneren.lib.utils;

public class ObjectUtil {

    /**
     * The object, or the fallback when it is null (Java 9's Objects.requireNonNullElse for Java 8).
     */
    public static <T> T requireNonNullElse(T object, T fallback) {
        return object != null ? object : fallback;
    }
}
