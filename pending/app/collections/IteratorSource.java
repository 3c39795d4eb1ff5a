/*
 * Wraps either an Iterable or a ready-made Iterator as an ElementSequence. The int kind picks
 * which cast iterator() applies.
 */
package app.collections;

import java.util.Iterator;

import sequences.ElementSequence;

/* Wrapper for returning collection iterators as sequence instances */
public final class IteratorSource implements ElementSequence {
    public final int kind;
    public final Object source;

    public IteratorSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            // Kind 0 asks the Iterable for a fresh iterator on every call. Any other kind hands
            // back the same stored Iterator, so that sequence can be consumed only once.
            case 0:
                return ((Iterable) source).iterator();
            default:
                return (Iterator) source;
        }
    }
}
