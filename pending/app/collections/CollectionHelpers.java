/*
 * Helpers that act on plain Iterables and Collections. One copies elements into a destination
 * collection. The other removes elements in place through the iterator, keeping or dropping them
 * by a predicate result.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;

import app.functions.SingleArgFunction;

public abstract class CollectionHelpers extends CollectionsKtBase {

    /**
     * A Collection source is copied with a single addAll call; any other Iterable is walked and
     * added one element at a time.
     */
    public static void addAllTo(Iterable elements, Collection destination) {
        if (elements instanceof Collection) {
            destination.addAll((Collection) elements);
            return;
        }
        for (Object element : elements) {
            destination.add(element);
        }
    }

    /**
     * Removes each element whose predicate result equals removeMatching, so false removes the
     * non-matching ones. Returns true if at least one element was removed, and needs an iterator
     * that supports remove().
     */
    public static final boolean removeAllWhere(Iterable iterable, SingleArgFunction predicate, boolean removeMatching) {
        Iterator iterator = iterable.iterator();
        boolean hasRemoved = false;
        while (iterator.hasNext()) {
            if (((Boolean) predicate.invoke(iterator.next())).booleanValue() == removeMatching) {
                iterator.remove();
                hasRemoved = true;
            }
        }
        return hasRemoved;
    }

}
