package strings;

/**
 * String building shared by the screens.
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    /**
     * Appends separator and last to the builder and returns the whole text.
     */
    public static String concat(StringBuilder builder, String separator, String last) {
        builder.append(separator);
        builder.append(last);
        return builder.toString();
    }
}
