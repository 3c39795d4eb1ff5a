package bitmaps;

import android.graphics.Bitmap;

/**
 * A bitmap kept in a pool, with the time it was added.
 */
public final class PooledBitmap {
    public final Bitmap bitmap;
    public final long addedAt;

    public PooledBitmap(Bitmap bitmap, long addedAt) {
        this.bitmap = bitmap;
        this.addedAt = addedAt;
    }
}
