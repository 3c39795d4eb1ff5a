/*
 * Base for ZXing one-dimensional readers that adds reusable scratch arrays for subclasses to fill:
 * pattern counts, element widths and two sets of error values. The static helpers adjust a count
 * array by one at the entry whose error is most extreme. isValidRatio screens a four-entry count
 * set before it is accepted.
 */
package barcode.finder;

import com.google.zxing.oned.OneDReader;

public abstract class HistogramScanner extends OneDReader {
    public final int[] patternCounts = new int[4];
    public final int[] elementWidths = new int[8];
    public final float[] firstErrors = new float[4];
    public final float[] secondErrors = new float[4];
    /**
     * firstHalf and secondHalf each take half of elementWidths' length, so each has four entries.
     */
    public final int[] firstHalf = new int[elementWidths.length / 2];
    public final int[] secondHalf = new int[elementWidths.length / 2];

    /**
     * This finds the first index holding the lowest error and lowers that count by one; ties keep
     * the earlier index. For example, errors {0.3, -0.2, 0.1} decrement counts[1]. Both arrays
     * must be non-empty, and errors must be at least as long as counts.
     */
    public static void decrementMinimum(int[] counts, float[] errors) {
        int length = counts.length;
        int minIndex = 0;
        float minError = errors[0];
        for (int index = 1; index < length; index++) {
            float error = errors[index];
            if (error < minError) {
                minError = error;
                minIndex = index;
            }
        }
        counts[minIndex] = counts[minIndex] - 1;
    }

    /**
     * Mirror of decrementMinimum: it raises by one the count at the first index with the highest
     * error.
     */
    public static void incrementMaximum(int[] counts, float[] errors) {
        int length = counts.length;
        float maxError = errors[0];
        int maxIndex = 0;
        for (int index = 1; index < length; index++) {
            float error = errors[index];
            if (error > maxError) {
                maxError = error;
                maxIndex = index;
            }
        }
        counts[maxIndex] = counts[maxIndex] + 1;
    }

    // Checks the share of the first two counts and that the largest count is under ten times the smallest
    public static boolean isValidRatio(int[] counts) {
        int firstPair = counts[0] + counts[1];
        // This is the first pair's share of all four counts. For example, {5,5,1,1} gives 10/12 ≈
        // 0.833, which is inside the band, and max 5 < 1*10 then returns true. An all-zero array
        // gives 0/0, which is NaN as a float, so the range test fails and false is returned.
        float ratio = ((float) firstPair) / ((float) (counts[2] + firstPair + counts[3]));
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int count : counts) {
                if (count > max) {
                    max = count;
                }
                if (count < min) {
                    min = count;
                }
            }
            // The comparison is strict, so a largest count of exactly ten times the smallest is
            // rejected.
            if (max < min * 10) {
                return true;
            }
            return false;
        }
        return false;
    }
}
