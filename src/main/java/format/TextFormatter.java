package format;

/**
 * Text shown in read-only profile fields.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * The text itself, or an empty string for a missing value.
     */
    public static String display(String text) {
        return text != null ? text : "";
    }
}
