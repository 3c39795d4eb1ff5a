/*
 * Copies a list of numbers into an int array in order; non-Number elements throw, and 2.9 becomes
 * 2.
 */
package app.collections;

import java.util.List;

/**
 * List conversions.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static int[] toIntArray(List list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Number) list.get(i)).intValue();
        }
        return result;
    }
}
