package app.values;

/**
 * Text of a value as string concatenation writes it ("null" for null).
 */
public final class TextValues {
    private TextValues() {
    }

    public static String asText(Object value) {
        return String.valueOf(value);
    }
}
