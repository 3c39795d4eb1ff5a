package app.strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small shared helpers for building strings and inflating list rows.
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    /**
     * Joins the parts in order; a null part is written as "null", as string concatenation does.
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concatWith(String text, String suffix) {
        return text + suffix;
    }

    public static String append(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Inflates a row layout with the parent's context, attached to root only when attach is set.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
