package text;

/**
 * String building shared by the screens.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /**
     * Appends value and suffix to the builder and returns the whole text.
     */
    public static String append(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
