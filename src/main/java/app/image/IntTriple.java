/*
 * Mutable triple of ints with value equality over all three fields and a matching 31-based hash.
 */
package app.image;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (IntTriple.class != obj.getClass()) {
            return false;
        } else {
            IntTriple other = (IntTriple) obj;
            if (this.first != other.first) {
                return false;
            } else if (this.second != other.second) {
                return false;
            } else {
                return this.third == other.third;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is polynomial: for (1, 2, 3) it is (1*31 + 2)*31 + 3 = 1026. Overflow wraps
        // silently, which still gives equal triples equal hashes.
        return ((this.first * 31 + this.second) * 31 + this.third);
    }
}
