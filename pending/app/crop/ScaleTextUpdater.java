/*
 * Shows the crop image's scale as a whole percentage in the activity's scale label whenever a
 * scale change is reported.
 */
package app.crop;

import android.widget.TextView;

import app.cropview.ScaleListener;

import app.cropwidget.ScaleChangeListener;

import com.yalantis.ucrop.UCropActivity;

import java.util.Locale;

public final class ScaleTextUpdater implements ScaleListener, ScaleChangeListener
{
    public final int position;
    public final UCropActivity activity;

    public ScaleTextUpdater(UCropActivity activity, int position)
    {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onScaleChanged(float scale)
    {
        TextView textView = activity.mTextViewScalePercent;
        if (textView != null)
        {
            // A scale of 1.5 shows "150%". The int cast truncates, so 0.999 shows "99%". Nothing
            // is shown while the label is null.
            textView.setText(String.format(Locale.getDefault(), "%d%%", new Object[]{(int)(scale * 100.0f)}));
        }
    }
}
