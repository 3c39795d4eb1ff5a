/*
 * AbstractList base that routes remove(int) to removeAt and size() to count(). Both routes are
 * final, so subclasses implement removeAt and count instead.
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;

import app.markers.ListMarker;

public abstract class RemovableIndexedList extends AbstractList implements List, ListMarker {

    public abstract int count();

    public abstract Object removeAt(int index);

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }


    @Override
    public final int size() {
        return count();
    }
}
