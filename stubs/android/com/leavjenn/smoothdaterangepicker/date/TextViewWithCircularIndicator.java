// Stand-in for the smoothdaterangepicker library's year label (library not available): a text
// view that draws a filled circle in the accent color behind its text while it is the selected one.
package com.leavjenn.smoothdaterangepicker.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TextViewWithCircularIndicator extends TextView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawCircle;

    public TextViewWithCircularIndicator(Context context) {
        this(context, null);
    }

    public TextViewWithCircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.DKGRAY);
    }

    public void setAccentColor(int color) {
        circlePaint.setColor(color);
    }

    /** Whether the circle is drawn; the caller requests the new layout. */
    public void drawIndicator(boolean drawCircle) {
        this.drawCircle = drawCircle;
        setTextColor(drawCircle ? Color.WHITE : Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawCircle) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        }
        super.onDraw(canvas);
    }
}
