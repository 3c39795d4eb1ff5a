/*
 * Runs one deferred UI update on a cart list row, chosen by kind, with target and argument cast to
 * the types that kind expects. Kinds 27 and the default case copy a Cart's quantity text into a
 * row's quantity field, and kind 28 asks the adapter to redraw one holder's row. Run checks both
 * values for null before touching any view, and a value of the wrong type for its kind fails with
 * ClassCastException at the cast.
 */
package androidx.activity;

import android.widget.EditText;

import app.cart.CartItemAdapter;
import app.cart.CartViewHolder;
import app.cart.CartViewHolder2;

import in.soltazo.partnerconnect.db.modals.Cart;

import kotlin.jvm.internal.Intrinsics;

/**
 * The cart list's posted UI updates (the app's kinds of the merged TaskRunnable2): 27 shows the
 * cart's quantity in its row, 28 redraws a row, any other kind (29) shows the quantity in a
 * CartViewHolder2 row.
 */
public final class r_2 implements Runnable {

    /**
     * Only 27 and 28 are matched explicitly, so every other number falls into the default branch
     * and is handled as a CartViewHolder2 row.
     */
    public final int kind;
    /**
     * Cast in run to CartViewHolder, CartItemAdapter or CartViewHolder2, depending on kind.
     */
    public final Object target;
    /**
     * Cast in run to the Cart whose quantity is shown, or, for kind 28, to the holder whose row is
     * redrawn.
     */
    public final Object argument;

    public r_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 27: {
                CartViewHolder cartViewHolder = (CartViewHolder) this.target;
                Cart cart = (Cart) this.argument;
                // Throws if either value is null, before any view is touched.
                Intrinsics.checkNotNullParameter(cartViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(cart, "$cart");
                ((EditText) cartViewHolder.binding.quantityInput).setText(cart.getQtyString());
                return;
            }
            case 28: {
                CartItemAdapter adapter = (CartItemAdapter) this.target;
                CartViewHolder holder = (CartViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The position is read when the runnable runs, not when it was posted, so a row
                // that moved in between is redrawn at its current place.
                adapter.notifyItemChanged(holder.getAdapterPosition());
                return;
            }
            default: {
                CartViewHolder2 cartViewHolder2 = (CartViewHolder2) this.target;
                Cart cart2 = (Cart) this.argument;
                Intrinsics.checkNotNullParameter(cartViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(cart2, "$cart");
                ((EditText) cartViewHolder2.binding.quantityInput).setText(cart2.getQtyString());
                return;
            }
        }
    }
}
