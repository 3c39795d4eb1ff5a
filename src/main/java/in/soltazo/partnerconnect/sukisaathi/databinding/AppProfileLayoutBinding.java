/*
 * Gathers the views of one log entry row: inflate creates the row and hands it to bind, which
 * finds six required children in a fixed order and also binds the nested divider through
 * LogDividerLayoutBinding. If a child is missing, bind stops at the first gap and throws, naming
 * that id, so a binding is returned only when every view is present.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of app_profile_layout: one entry of a log (who, when, the value or comment, and an image
 * or a location button), with the timeline divider beside it.
 */
public final class AppProfileLayoutBinding {
    public final LinearLayout root;
    public final ImageView editLog;
    public final LogDividerLayoutBinding logDividerLayout;
    public final TextView logDate;
    public final ImageView logImage;
    public final TextView logTitle;
    public final TextView value;

    public AppProfileLayoutBinding(LinearLayout root, ImageView editLog, LogDividerLayoutBinding logDividerLayout,
            TextView logDate, ImageView logImage, TextView logTitle, TextView value) {
        this.root = root;
        this.editLog = editLog;
        this.logDividerLayout = logDividerLayout;
        this.logDate = logDate;
        this.logImage = logImage;
        this.logTitle = logTitle;
        this.value = value;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AppProfileLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view afterwards when attachToParent is true, so parent
        // may be null only when attachToParent is false.
        View view = inflater.inflate(R.layout.app_profile_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * missingId always holds the id being looked up, so the throw at the end names the first view
     * not found; e.g. with edit_log and log_divider_layout present but log_date absent, the nested
     * ifs fall through with missingId set to log_date.
     */
    public static AppProfileLayoutBinding bind(View view) {
        int missingId = R.id.edit_log;
        ImageView editLog = ViewBindings.findChildViewById(view, missingId);
        if (editLog != null) {
            missingId = R.id.log_divider_layout;
            View logDividerLayout = ViewBindings.findChildViewById(view, missingId);
            if (logDividerLayout != null) {
                // The divider gets its own binding before log_date is checked, so anything thrown
                // by LogDividerLayoutBinding.bind surfaces before the later ids are looked up.
                LogDividerLayoutBinding divider = LogDividerLayoutBinding.bind(logDividerLayout);
                missingId = R.id.log_date;
                TextView logDate = ViewBindings.findChildViewById(view, missingId);
                if (logDate != null) {
                    missingId = R.id.log_image;
                    ImageView logImage = ViewBindings.findChildViewById(view, missingId);
                    if (logImage != null) {
                        missingId = R.id.log_title;
                        TextView logTitle = ViewBindings.findChildViewById(view, missingId);
                        if (logTitle != null) {
                            missingId = R.id.value;
                            TextView value = ViewBindings.findChildViewById(view, missingId);
                            if (value != null) {
                                // Only this innermost step builds the object; the root is cast to
                                // LinearLayout here.
                                return new AppProfileLayoutBinding((LinearLayout) view, editLog, divider, logDate, logImage,
                                        logTitle, value);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
