/*
 * Click handler that removes the cart entry currently bound to a CartViewHolder2 by passing it,
 * with the stored context, to the holder's removeCart. Every mode value takes the same path.
 */
package app.cart;

import android.content.Context;
import android.view.View;

import in.soltazo.partnerconnect.db.modals.Cart;
import kotlin.jvm.internal.Intrinsics;

public final class CartActionClickListener implements View.OnClickListener {
    public final int mode;
    public final CartViewHolder2 holder;
    public final Context context;

    public CartActionClickListener(CartViewHolder2 holder, Context context, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Context context = this.context;
        CartViewHolder2 holder = this.holder;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The cart is read from the holder when the click happens, not when the listener
                // is built. A recycled holder therefore removes whatever cart it holds now, and a
                // holder with no cart makes the click do nothing.
                Cart cart = holder.cart;
                if (cart != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    holder.removeCart(context, cart);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Cart cart2 = holder.cart;
                if (cart2 != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    holder.removeCart(context, cart2);
                }
                break;
        }
    }
}
