/*
 * Confirm handler for removing a cart from CartItemAdapter. It queues a CartDbTask for the cart on
 * AsyncTask's serial executor, using task type 2 when this listener's type is 0 and 3 otherwise.
 * It then shows the removal toast from the adapter's context.
 */
package app.cart;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.os.AsyncTask;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.sukisaathi.R;

public final class CartRemoveConfirmListener implements DialogInterface.OnClickListener {

    // Selects which cart removal task is started on confirmation.
    public final int type;
    public final CartItemAdapter adapter;
    public final Cart cart;

    public CartRemoveConfirmListener(CartItemAdapter cartItemAdapter, Cart cart, int type) {
        this.type = type;
        this.adapter = cartItemAdapter;
        this.cart = cart;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Cart cart = this.cart;
        CartItemAdapter cartItemAdapter = this.adapter;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(cartItemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cart, "$cart");
                AsyncTask.execute(new CartDbTask(cart, 2));
                // The toast is shown as soon as the task is queued, without waiting for it to
                // finish or checking its result.
                AppUtils.showToast(cartItemAdapter.context.getString(R.string.item_removed_successfully));
                return;
            default:
                Intrinsics.checkNotNullParameter(cartItemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cart, "$cart");
                AsyncTask.execute(new CartDbTask(cart, 3));
                AppUtils.showToast(cartItemAdapter.context.getString(R.string.item_removed_successfully));
                return;
        }
    }
}
