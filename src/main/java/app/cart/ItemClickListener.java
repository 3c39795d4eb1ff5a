/*
 * Click handler for a KycDataAdapter item that reports the item's position to the adapter's
 * IndexListener. Both type branches do the same thing.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.callback.IndexListener;

public final class ItemClickListener implements View.OnClickListener {

    public final int type;
    public final KycDataAdapter adapter;
    /**
     * The position is captured when the listener is built, so a listener kept across rebinding
     * reports the old position.
     */
    public final int position;

    public ItemClickListener(KycDataAdapter kycDataAdapter, int position, int type) {
        this.type = type;
        this.adapter = kycDataAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        KycDataAdapter kycDataAdapter = this.adapter;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(kycDataAdapter, "this$0");
                IndexListener listener = kycDataAdapter.listener;
                // With no listener set, the click is ignored.
                if (listener != null) {
                    listener.onIndexChanged(position);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(kycDataAdapter, "this$0");
                IndexListener listener = kycDataAdapter.listener;
                if (listener != null) {
                    listener.onIndexChanged(position);
                }
                return;
            }
        }
    }
}
