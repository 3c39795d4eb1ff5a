/*
 * Draws a filled shape taken from its builder and centres the builder's text over it. The fill
 * colour goes to ShapeDrawable's own paint and the letters to a separate anti-aliased paint. A
 * size of -1 falls back to the current bounds at draw time.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

/**
 * A filled shape (circle, rectangle...) with a few letters centred on it, as used for the
 * language initials.
 */
public final class AvatarDrawable extends ShapeDrawable {
    /** Width, height or font size that follows the drawable's bounds. */
    public static final int DEFAULT_SIZE = -1;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;

    public AvatarDrawable(AvatarDrawableBuilder builder) {
        super(builder.shape);
        // A null text draws nothing instead of failing in drawText.
        this.text = builder.text == null ? "" : builder.text;
        this.width = builder.width;
        this.height = builder.height;
        this.fontSize = builder.fontSize;
        getPaint().setColor(builder.color);
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        int w = width < 0 ? bounds.width() : width;
        int h = height < 0 ? bounds.height() : height;
        // With bounds of 100 by 60 and every size -1, the text size is min(100, 60) / 2 = 30.
        textPaint.setTextSize(fontSize < 0 ? Math.min(w, h) / 2f : fontSize);
        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit centred on h / 2.
        float y = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, w / 2f, y, textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        // A width of -1 tells Drawable there is no intrinsic size, so the view's size is used.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
