/*
 * Handles the confirm button of the remove dialog for a cart row in ProductListAdapter. It queues
 * CartRemovalTask with type 2 for the cart, then shows the removal toast and redraws the row.
 */
package app.cart;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.sukisaathi.R;
import app.tasks.CartRemovalTask;

public final class CartItemRemoveDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final ProductListAdapter adapter;
    public final CartViewHolder2 holder;
    public final Cart cart;

    public CartItemRemoveDialogListener(Context context, CartViewHolder2 cartViewHolder2, ProductListAdapter productListAdapter, Cart cart) {
        this.context = context;
        this.adapter = productListAdapter;
        this.holder = cartViewHolder2;
        this.cart = cart;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.context;
        RecyclerView.Adapter productListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(productListAdapter, "this$0");
        RecyclerView.ViewHolder cartViewHolder2 = this.holder;
        Intrinsics.checkNotNullParameter(cartViewHolder2, "this$1");
        Cart cart = this.cart;
        Intrinsics.checkNotNullParameter(cart, "$it");
        // AsyncTask.execute queues the task on AsyncTask's shared serial executor and returns at
        // once. The toast and refresh below therefore run before the removal has finished, and the
        // `which` button id is not checked.
        AsyncTask.execute(new CartRemovalTask(cart, cartViewHolder2, context, productListAdapter, 2));
        AppUtils.showToast(context.getString(R.string.item_removed_successfully));
        productListAdapter.notifyItemChanged(cartViewHolder2.getBindingAdapterPosition());
    }
}
