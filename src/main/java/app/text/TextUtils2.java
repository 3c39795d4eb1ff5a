package app.text;

/**
 * Text helpers for the row adapters.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /**
     * Length of text from start up to end (inclusive when offset is 1): callers pass the bounds
     * left after skipping leading and trailing whitespace, so this is the trimmed length.
     */
    public static int trimmedLength(int end, int offset, String text, int start) {
        return text.subSequence(start, end + offset).toString().length();
    }

    public static int countChars(int end, int offset, String text, int start) {
        return trimmedLength(end, offset, text, start);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
