package in.soltazo.partnerconnect.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog that the REST calls show while a request is in flight. Starting it again
 * with the same context replaces the message of the dialog that is showing; stop dismisses it.
 */
public final class ProgressLoader {

    private static Dialog dialog;
    private static TextView messageView;

    private ProgressLoader() {
    }

    public static void start(Context context, String message) {
        if (dialog != null && dialog.isShowing() && dialog.getContext() == context) {
            messageView.setText(message);
            return;
        }
        stop();
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(32, 0, 0, 0);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(context));
        content.addView(text);
        Dialog loader = new Dialog(context);
        loader.setCancelable(false);
        loader.setContentView(content);
        try {
            loader.show();
        } catch (RuntimeException e) {
            // A context that is not an activity, or one that has finished, cannot show it.
            return;
        }
        dialog = loader;
        messageView = text;
    }

    public static void stop() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            // The window was already gone with its activity.
        }
        dialog = null;
        messageView = null;
    }
}
