/*
 * One iterator class serving two sources, chosen by which constructor runs. Mode 0 walks a
 * FilterSequence and yields the source elements whose predicate result equals its negate flag;
 * mode 1 walks a kind-0 TransformSequence and yields elements only while its transform returns
 * true. Both modes look ahead one element: hasNext fills nextItem and sets state to 1, next hands
 * that item out and resets state to -1, and state 0 marks the end. hasNext may be called any
 * number of times without consuming extra source elements, and next works without a prior hasNext.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {
    /**
     * The looked-ahead element, meaningful only while state is 1; next clears it so the iterator
     * stops referencing elements it has returned.
     */
    public Object nextItem;
    public final Iterator iterator;
    public final Sequence source;
    /**
     * -1 means the next element is not yet computed, 1 means nextItem holds it, and 0 means
     * iteration is finished.
     */
    public int state;
    /**
     * 0 for a FilterSequence source, 1 for a TransformSequence source; fixed by the constructor.
     */
    public final int mode;

    public FilterIterator(FilterSequence sequence) {
        this.mode = 0;
        this.source = sequence;
        // The source iterator is obtained once here, so each FilterIterator makes its own pass
        // over the source.
        this.iterator = sequence.source.iterator();
        this.state = -1;
    }

    /**
     * Pulls source elements until one's predicate result equals negate, stores it and sets state
     * 1; if the source runs out, state becomes 0. The predicate must return a Boolean, since its
     * result is cast. For example with negate false and predicate results true then false for
     * elements a and b, a is skipped and b is kept.
     */
    public final void advanceMatching() {
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                this.state = 0;
                return;
            }
            Object next = iterator.next();
            Sequence source = this.source;
            if (((Boolean) ((FilterSequence) source).predicate.invoke(next)).booleanValue() == ((FilterSequence) source).negate) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
    }

    /**
     * Requires the TransformSequence to hold a Sequence in its sequence field, which the kind-0
     * route in TransformSequence.iterator provides; the cast fails otherwise.
     */
    public FilterIterator(TransformSequence sequence) {
        this.mode = 1;
        this.source = sequence;
        this.iterator = ((Sequence) sequence.sequence).iterator();
        this.state = -1;
    }

    /**
     * Takes at most one source element: if transform returns a Boolean true it becomes nextItem,
     * and on false or an exhausted source state becomes 0 for good, because later calls only
     * advance from -1. With results true, true, false, true for a, b, c, d the iterator yields a
     * and b, consumes c and never reads d.
     */
    public final void advance() {
        Iterator it = this.iterator;
        if (it.hasNext()) {
            Object next = it.next();
            TransformSequence sequence = (TransformSequence) this.source;
            if (((Boolean) sequence.transform.invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        this.state = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int mode = this.mode;
        boolean result = false;

        // The two branches differ only in which advance method fills the look-ahead.
        switch (mode) {
            case 0:
                if (this.state == -1) {
                    advanceMatching();
                }
                if (this.state == 1) {
                    result = true;
                }

                return result;
            default:
                if (this.state == -1) {
                    advance();
                }
                if (this.state == 1) {
                    result = true;
                }

                return result;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceMatching();
                }
                // state 0 after advancing means no element is left.
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object nextItem = this.nextItem;
                // Resetting to -1 makes the following hasNext or next pull a fresh element from
                // the source.
                this.nextItem = null;
                this.state = -1;
                return nextItem;
            default:
                if (this.state == -1) {
                    advance();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object nextItem2 = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return nextItem2;
        }
    }

    /**
     * Both modes are read-only, so removal throws UnsupportedOperationException.
     */
    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
