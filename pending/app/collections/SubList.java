/*
 * A read-only window onto a range of another ReadOnlyList. It stores only the backing list, the
 * start offset and the length, and translates every read into the backing list's indices.
 */
package app.collections;

import java.util.RandomAccess;

import app.strings.StringConcatHelper;

import app.comments.PagingConfig;

public final class SubList extends ReadOnlyList implements RandomAccess {
    public final int fromIndex;
    public final ReadOnlyList list;
    public final int size;

    public SubList(ReadOnlyList list, int fromIndex, int toIndex) {
        super();
        this.list = list;
        this.fromIndex = fromIndex;
        // The range is checked against the backing list before the length is stored. For example,
        // 2 to 5 gives size 3.
        PagingConfig.checkRangeIndexes(fromIndex, toIndex, list.getSize());
        this.size = toIndex - fromIndex;
    }


    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        // Indices are relative to the view and checked against its own size. A view starting at 2
        // serves get(1) from list.get(3).
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(StringConcatHelper.concat("index: ", index, ", size: ", size));
        }
        return list.get(fromIndex + index);
    }
}
