/*
 * Adapts either an Object array or an ElementSequence to Iterable, chosen by an int kind given at
 * construction. A new iterator is built on each iterator() call.
 */
package app.collections;

import java.util.Iterator;

import app.markers.IterableMarker;

import app.iterators.IteratorBase;

import sequences.ElementSequence;

// kind 0 iterates over an array, any other kind over a sequence
public final class IterableSource implements Iterable, IterableMarker {
    public final int kind;
    public final Object source;

    public IterableSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object source = this.source;
        // A kind that does not match the source's real type fails with ClassCastException here,
        // not at construction.
        switch (kind) {
            case 0: {
                Object[] array = (Object[]) source;
                return new IteratorBase(array);
            }
            default: {
                return ((ElementSequence) source).iterator();
            }
        }
    }
}
