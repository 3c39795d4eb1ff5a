/*
 * Holds one product-list row's binding and its owning ProductListAdapter, and opens the product
 * config dialog for a cart item with an ActionCallback tied to this holder.
 */
package app.cart;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CartRowBinding;
import app.helpers.AppHelper;
import in.soltazo.partnerconnect.db.modals.Cart;
import app.sheets.CustomConfigBottomSheet2;

import java.util.ArrayList;

public final class CartViewHolder2 extends RecyclerView.ViewHolder {
    public final ProductListAdapter adapter;
    public final CartRowBinding binding;
    public Cart cart;
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public CartViewHolder2(ProductListAdapter adapter, CartRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void removeCart(Context context, Cart cart) {
        String tag = CustomConfigBottomSheet2.TAG;
        // The dialog gets the cart's id, the cart, an empty list and an ActionCallback in mode 3
        // that holds the cart, this holder and the adapter.
        AppHelper.showProductConfigDialog(context, cart.getId(), cart, new ArrayList<>(), new ActionCallback(cart, this, this.adapter, 3));
    }
}
