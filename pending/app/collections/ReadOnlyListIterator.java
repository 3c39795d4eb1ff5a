/*
 * Extends the forward IteratorBase with backward movement over a ReadOnlyList. It shares the
 * inherited index cursor, so previous() and the forward methods move the same position. The add
 * and set methods always throw.
 */
package app.collections;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import app.comments.PagingConfig;

import app.iterators.IteratorBase;

public final class ReadOnlyListIterator extends IteratorBase implements ListIterator {
    public final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(1, list);
        this.list = list;
        // The starting position is checked against list.getSize() before it becomes the cursor.
        PagingConfig.checkPositionIndex(index, list.getSize());
        this.index = index;
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The cursor is decremented before reading. From cursor 2, previous() returns list.get(1)
        // and leaves the cursor at 1, so previousIndex() becomes 0.
        int i = --index;
        return list.get(i);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at the start of the list, where hasPrevious() is false.
        return index - 1;
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
