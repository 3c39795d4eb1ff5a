/*
 * Holds one cart row and opens the product configuration dialog for its item. The dialog receives
 * an ActionCallback of kind 0, so a reported value of 1 starts a background CartUpdateTask for
 * this cart, holder and adapter.
 */
package app.cart;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileCardBinding;
import app.helpers.AppHelper;
import app.sheets.CustomConfigBottomSheet2;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.db.modals.Cart;

import java.util.ArrayList;

public final class CartViewHolder extends RecyclerView.ViewHolder {
    public final ProfileCardBinding binding;
    public final CartItemAdapter owner;

    public CartViewHolder(final CartItemAdapter owner, final ProfileCardBinding binding) {
        // The binding's root card becomes the row's item view.
        super((MaterialCardView) binding.root);
        this.owner = owner;
        this.binding = binding;
    }

    public final void updateCart(final Context context, final Cart cart, boolean isNew) {
        String s = CustomConfigBottomSheet2.TAG;
        // When isNew is set the dialog gets no cart entry; the callback still gets the cart
        AppHelper.showProductConfigDialog(context, cart.getItemId(), isNew ? null : cart, new ArrayList<>(), new ActionCallback(cart, this, this.owner, 0));
    }
}
