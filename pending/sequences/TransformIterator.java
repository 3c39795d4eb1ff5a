/*
 * Lazily maps the elements of the parent TransformSequence's underlying sequence through the
 * parent's transform, one call per next, so it yields exactly as many items as the source. Nothing
 * is cached, and removal is not supported.
 */
package sequences;

import java.util.Iterator;

import markers.KMappedMarker;

public final class TransformIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public final TransformSequence parent;

    public TransformIterator(TransformSequence transformSequence) {
        this.parent = transformSequence;
        // The parent's sequence field must hold a Sequence here; the cast fails for a
        // generator-backed parent.
        this.iterator = ((Sequence) transformSequence.sequence).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // hasNext defers straight to the source because a map neither adds nor skips elements.
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // transform runs on every call, and exceptions from it or from the source's next, such as
        // NoSuchElementException at the end, reach the caller unchanged.
        return this.parent.transform.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
