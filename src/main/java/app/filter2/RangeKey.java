/*
 * Value key built from a low and a high IntPair plus a PatternGroup, any of which may be null.
 * equals compares the three fields pairwise and treats two nulls as equal. hashCode combines the
 * field hashes by XOR, with 0 standing for null, so equal keys always hash alike.
 */
package app.filter2;

import barcode.finder.IntPair;
import barcode.finder.PatternGroup;

public final class RangeKey {
    public final IntPair low;
    public final IntPair high;
    public final PatternGroup mode;

    public RangeKey(IntPair low, IntPair high, PatternGroup mode) {
        this.low = low;
        this.high = high;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RangeKey)) {
            return false;
        }
        RangeKey other = (RangeKey) obj;
        IntPair low = this.low;
        IntPair high = this.high;
        PatternGroup mode = this.mode;
        IntPair otherLow = other.low;
        IntPair otherHigh = other.high;
        PatternGroup otherMode = other.mode;
        // Each field follows the same rule: null matches only null, otherwise that field's own
        // equals decides. The first mismatch returns false.
        if (low == null) {
            if (otherLow != null) {
                return false;
            }
        } else if (low.equals(otherLow) == false) {
            return false;
        }

        if (high == null) {
            if (otherHigh != null) {
                return false;
            }
        } else if (high.equals(otherHigh) == false) {
            return false;
        }

        if (mode == null) {
            if (otherMode != null) {
                return false;
            }
        } else if (mode.equals(otherMode) == false) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        IntPair low = this.low;
        int lowHash;
        if (low == null) {
            lowHash = 0;
        } else {
            lowHash = low.hashCode();
        }

        IntPair high = this.high;
        int highHash;
        if (high == null) {
            highHash = 0;
        } else {
            highHash = high.hashCode();
        }

        PatternGroup mode = this.mode;
        int modeHash;
        if (mode == null) {
            modeHash = 0;
        } else {
            modeHash = mode.hashCode();
        }

        // XOR is order-free, so keys (a, b, m) and (b, a, m) get the same hash although equals
        // tells them apart. When low and high hash alike, their hashes cancel and the result is
        // just modeHash.
        return (lowHash ^ highHash) ^ modeHash;
    }

    @Override
    public final String toString() {
        // A null mode prints as the word null, otherwise the group's value field is shown; low and
        // high print through their own toString.
        return "[ " + this.low + " , " + this.high + " : " + (this.mode == null ? "null" : this.mode.value) + " ]";
    }
}
