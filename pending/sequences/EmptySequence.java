/*
 * A stateless singleton sequence with no elements: its iterator is the shared EmptyIterator, and
 * dropping any number, with no range check, returns the same instance.
 */
package sequences;

import collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence, DroppableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override // sequences.DroppableSequence
    public final Sequence drop(int n) {
        return INSTANCE;
    }
}
