/*
 * A lazy sequence over a TransformSequence that uses the NullCheckFunction singleton as its
 * predicate with negate set to false. Iterating it through FilterIterator in mode 0 keeps the
 * elements for which that predicate returns false.
 */
package sequences;

import java.util.Iterator;

import functions.Function1;

public final class FilterSequence implements Sequence {
    public final boolean negate;
    public final Function1 predicate;
    public final Sequence source;

    public FilterSequence(TransformSequence sequence) {
        NullCheckFunction predicate = NullCheckFunction.INSTANCE;
        this.source = sequence;
        this.negate = false;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a fresh FilterIterator, which opens a new iterator on the source.
        return new FilterIterator(this);
    }
}
