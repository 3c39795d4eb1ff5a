/*
 * Plain holder for a crop: x and y scale factors plus a source and a target rectangle.
 */
package app.image;

import android.graphics.RectF;

public final class CropRegion {
    public float scaleX;
    public float scaleY;
    public RectF targetRect;
    public RectF sourceRect;
}
