/*
 * A sequence that skips the first count elements of another sequence; iteration is done by a
 * DropIterator built over this object. The constructor rejects a negative count, so every instance
 * holds count >= 0. Dropping again folds both counts into one layer over the same source when
 * their sum fits in an int.
 */
package sequences;

import iterators.DropIterator;

import java.util.Iterator;

import runtime.KotlinIntrinsics;

public final class DropSequence implements Sequence, DroppableSequence {
    public final int count;
    public final Sequence sequence;

    public DropSequence(Sequence sequence, int count) {
        KotlinIntrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = sequence;
        this.count = count;
        if (count < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public final Iterator iterator() {
        return new DropIterator(this);
    }

    @Override // sequences.DroppableSequence
    public final Sequence drop(int n) {
        // For example count 3 and n 2 give a single DropSequence over the original source with
        // count 5 instead of two nested layers.
        int total = this.count + n;
        // A negative total means the sum overflowed, so wrap this sequence instead of merging counts.
        return total < 0 ? new DropSequence(this, n) : new DropSequence(this.sequence, total);
    }
}
