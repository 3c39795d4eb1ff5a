/*
 * Base for read-only lists. The index-based mutators always throw, and equality, hashing and
 * searching are built on iterator() and listIterator() over whatever get and size the subclass
 * supplies. SubList, for example, supplies only getSize and get, and reuses all of this.
 * listIterator returns a ReadOnlyListIterator, and subList returns a SubList view that reads
 * through to this list.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.iterators.IteratorBase;

import app.intrinsics.KotlinIntrinsics;

// can provide base collection methods to facilitate the implementation
// of immutable collections
public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    // operations specific to lists
    @Override
    public final void add(int index, Object element) {
        // These four index-based mutators are final and always throw, so no subclass can make the
        // list writable through them.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // implementing list

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        // Only another List can be equal, so a Set holding the same elements compares false.
        if (!(other instanceof List)) return false;
        Collection collection = (Collection) other;
        // Sizes are compared first so that the lockstep loop below never calls next() past the end
        // of the other list.
        if (size() != collection.size()) return false;
        Iterator otherIterator = collection.iterator();
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            if (!KotlinIntrinsics.areEqual(iterator.next(), otherIterator.next()))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        // Follows the List.hashCode formula, starting at 1 with nulls counted as 0, so equal lists
        // of any implementation hash alike. For example, [1, 2] gives (1*31+1)*31+2 = 994.
        int hash = 1;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            hash = hash * 31 + (element != null ? element.hashCode() : 0);
        }
        return hash;
    }

    @Override
    public int indexOf(Object element) {
        Iterator iterator = iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (KotlinIntrinsics.areEqual(iterator.next(), element))
                return index;
            index++;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() { return new IteratorBase(1, this); }
    @Override
    public int lastIndexOf(Object element) {
        // Starts past the last element and walks backwards. After previous() returns element i,
        // the cursor is i, so nextIndex() yields that element's index. For [a, b, a], searching a
        // returns 2.
        ListIterator iterator = listIterator(size());
        while (iterator.hasPrevious()) {
            if (KotlinIntrinsics.areEqual(iterator.previous(), element))
                return iterator.nextIndex();
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() { return new ReadOnlyListIterator(this, 0); }
    @Override
    public final ListIterator listIterator(int index) { return new ReadOnlyListIterator(this, index); }
    /**
     * A view, not a copy: SubList checks the bounds once and then reads through to this list with
     * an offset.
     */
    @Override
    public final List subList(int fromIndex, int toIndex) { return new SubList(this, fromIndex, toIndex); }

}
