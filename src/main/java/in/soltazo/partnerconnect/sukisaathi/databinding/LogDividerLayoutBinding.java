/*
 * Wraps an inflated log divider view: bind looks up its single required child, log_divider_bottom,
 * and keeps it alongside the root, which it casts to LinearLayout.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of log_divider_layout: the timeline line drawn beside a log entry.
 */
public final class LogDividerLayoutBinding {
    public final LinearLayout root;
    public final View logDividerBottom;

    public LogDividerLayoutBinding(LinearLayout root, View logDividerBottom) {
        this.root = root;
        this.logDividerBottom = logDividerBottom;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LogDividerLayoutBinding bind(View view) {
        int missingId = R.id.log_divider_bottom;
        View logDividerBottom = ViewBindings.findChildViewById(view, missingId);
        if (logDividerBottom != null) {
            return new LogDividerLayoutBinding((LinearLayout) view, logDividerBottom);
        }
        // This runs only when the child is absent, and the message carries the full resource name
        // of log_divider_bottom.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
