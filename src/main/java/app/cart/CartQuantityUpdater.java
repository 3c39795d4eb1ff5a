/*
 * Runs one step of a cart row's quantity handling for a CartViewHolder2, picked by type. Types 0
 * and 3, and any value other than 1 and 2, write the holder's cart back through the cart DAO. Type
 * 1 swaps the add button for the quantity editor and fills it in. Type 2 swaps back to the add
 * button.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.db.modals.Cart;
import app.common.CartRowBinding;

public final class CartQuantityUpdater implements Runnable {

    // Selects the action: persist the cart, show the quantity editor or show the add button.
    public final int type;
    public final CartViewHolder2 holder;

    public CartQuantityUpdater(CartViewHolder2 cartViewHolder2, int type) {
        this.type = type;
        this.holder = cartViewHolder2;
    }

    @Override
    public final void run() {
        int type = this.type;
        CartViewHolder2 cartViewHolder2 = this.holder;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(cartViewHolder2, "this$0");
                MyApplication myApplication = MyApplication.instance;
                // The cart is read from the holder when the task runs, so a holder rebound to
                // another cart writes that cart instead.
                AppHelper.getDatabase().getCartDao().updateCart(cartViewHolder2.cart);
                return;
            }
            case 1:
                Intrinsics.checkNotNullParameter(cartViewHolder2, "this$0");
                // With no cart on the holder, the views stay as they are.
                if (cartViewHolder2.cart != null) {
                    CartRowBinding binding = cartViewHolder2.binding;
                    ((Button) binding.addButton).setVisibility(8);
                    ((ConstraintLayout) binding.quantityLayout).setVisibility(0);
                    TextView quantityView = (EditText) binding.quantityInput;
                    Cart cart = cartViewHolder2.cart;
                    String quantity;
                    // getQtyString may give null; the field then shows "0" instead of being left
                    // empty.
                    if (cart == null || (quantity = cart.getQtyString()) == null) {
                        quantity = "0";
                    }
                    quantityView.setText(quantity);
                }
                return;
            case 2: {
                Intrinsics.checkNotNullParameter(cartViewHolder2, "this$0");
                // 8 is View.GONE and 0 is View.VISIBLE, the reverse of type 1, so the row offers
                // the add button again.
                CartRowBinding binding = cartViewHolder2.binding;
                ((Button) binding.addButton).setVisibility(0);
                ((ConstraintLayout) binding.quantityLayout).setVisibility(8);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(cartViewHolder2, "this$0");
                MyApplication myApplication = MyApplication.instance;
                AppHelper.getDatabase().getCartDao().updateCart(cartViewHolder2.cart);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(cartViewHolder2, "this$0");
                MyApplication myApplication2 = MyApplication.instance;
                AppHelper.getDatabase().getCartDao().updateCart(cartViewHolder2.cart);
                return;
            }
        }
    }
}
