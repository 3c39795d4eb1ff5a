/*
 * Runs cart row removal work for a CartViewHolder2 in a ProductListAdapter, chosen by type. The
 * three-argument constructor always gives type 1, which deletes the row's cart and its sku
 * configs, then posts a second instance with type 2 onto the row's quantity field. That second
 * instance shows the removal toast and redraws the row on the UI thread once the deletes are done.
 * Types 0 and 2 do the same UI work.
 */
package app.cart;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.EditText;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.sukisaathi.R;

public final class CartItemNotifyTask implements Runnable {
    // 1 deletes the cart, any other value shows the removal toast and refreshes the item.
    public final int type;
    public final CartViewHolder2 holder;
    public final Context context;
    public final ProductListAdapter adapter;

    public CartItemNotifyTask(Context context, CartViewHolder2 cartViewHolder2, ProductListAdapter productListAdapter) {
        this.type = 1;
        this.holder = cartViewHolder2;
        this.context = context;
        this.adapter = productListAdapter;
    }

    @Override
    public final void run() {
        int type = this.type;
        Context context = this.context;
        CartViewHolder2 cartViewHolder2 = this.holder;
        ProductListAdapter productListAdapter = this.adapter;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(productListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cartViewHolder2, "this$1");
                AppUtils.showToast(context.getString(R.string.item_removed_successfully));
                // getBindingAdapterPosition is read when the task runs, not when it was posted, so
                // the row redrawn is wherever the holder sits at that moment.
                productListAdapter.notifyItemChanged(cartViewHolder2.getBindingAdapterPosition());
                return;
            case 1: {
                Intrinsics.checkNotNullParameter(cartViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(productListAdapter, "this$1");
                Cart cart = cartViewHolder2.cart;
                if (cart != null) {
                    MyApplication myApplication = MyApplication.instance;
                    // Sku configs with this cart's id are deleted before the cart row itself. With
                    // a null cart, neither delete runs and no toast appears.
                    AppHelper.getDatabase().getSkuConfigDao().deleteByCartId(cart.getId());
                    AppHelper.getDatabase().getCartDao().deleteCart(cart);
                    ((EditText) cartViewHolder2.binding.quantityInput)
                            .post(new CartItemNotifyTask(context, productListAdapter, cartViewHolder2, 2));
                }
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(productListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cartViewHolder2, "this$1");
                AppUtils.showToast(context.getString(R.string.item_removed_successfully));
                productListAdapter.notifyItemChanged(cartViewHolder2.getBindingAdapterPosition());
                return;
        }
    }

    public CartItemNotifyTask(Context context, ProductListAdapter productListAdapter, CartViewHolder2 cartViewHolder2, int type) {
        this.type = type;
        this.context = context;
        this.adapter = productListAdapter;
        this.holder = cartViewHolder2;
    }
}
