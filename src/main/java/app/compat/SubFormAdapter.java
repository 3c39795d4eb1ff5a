package app.compat;

import android.content.Context;

/** The host a ReceiverRegistration registers its receiver with: its context. */
public class SubFormAdapter {
    public final Context context;

    public SubFormAdapter(Context context) {
        this.context = context;
    }
}
