package a1;

/**
 * Argument checks of the value builders.
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
