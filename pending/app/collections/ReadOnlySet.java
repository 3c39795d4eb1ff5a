/*
 * Set base on AbstractSet whose size() always delegates to the subclass's count().
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Set;

import app.markers.SetMarker;

public abstract class ReadOnlySet extends AbstractSet implements Set, SetMarker {

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
