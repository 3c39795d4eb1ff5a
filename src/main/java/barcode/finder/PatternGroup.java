/*
 * Records a matched pattern's value, its range array, and the two end points of its run on one
 * scan row. Equality and hashing use only value, so groups found at different rows or columns with
 * the same value count as equal.
 */
package barcode.finder;

import com.google.zxing.ResultPoint;

public final class PatternGroup {

    public final int value;

    public final int[] range;

    public final ResultPoint[] points;

    public PatternGroup(int value, int start, int end, int row, int[] range) {
        this.value = value;
        this.range = range;
        // Both points share y = row; their x values are the start and end columns.
        this.points = new ResultPoint[]{new ResultPoint((float) start, (float) row), new ResultPoint((float) end, (float) row)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PatternGroup)) {
            return false;
        }
        if (this.value == ((PatternGroup) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
