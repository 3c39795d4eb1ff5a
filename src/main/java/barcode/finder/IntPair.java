/*
 * Immutable pair of ints whose equality compares both fields.
 */
package barcode.finder;

public class IntPair {

    public final int first;

    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        if (this.first == intPair.first && this.second == intPair.second) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of the two fields: equal pairs hash alike, but swapped pairs such as (2,5) and (5,2)
        // also collide.
        return this.second ^ this.first;
    }

    @Override
    public final String toString() {
        // Prints as first(second), for example 3(7).
        return this.first + "(" + this.second + ')';
    }
}
