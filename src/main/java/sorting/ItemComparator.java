package sorting;

import java.util.Comparator;

import bitmaps.PooledBitmap;

/**
 * Orders pooled bitmaps oldest first, so the pool evicts the oldest. kind is kept for the owner.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;
    public final Object owner;

    public ItemComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((PooledBitmap) first).addedAt, ((PooledBitmap) second).addedAt);
    }
}
