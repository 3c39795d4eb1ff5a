package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe defaults for values read from responses.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    /**
     * The list itself, or a new empty list when it is null.
     */
    public static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : new ArrayList<>();
    }
}
