package app.drawable;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.Shape;

/**
 * Settings of an AvatarDrawable: the letters, the fill colour and shape, and how the letters are
 * drawn. A width, height or font size of -1 follows the drawable's bounds.
 */
public final class AvatarDrawableBuilder {
    public String text;
    public int color;
    public int textColor;
    public int width;
    public int height;
    public Shape shape;
    public Typeface font;
    public int fontSize;
}
