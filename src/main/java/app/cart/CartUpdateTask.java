/*
 * Background work for a cart row in CartItemAdapter, chosen by type. Types 0 and 2 delete the cart
 * and its sku configs, then post UI work onto one of the row's views. Type 1 rebuilds the cart
 * quantity as the sum of its sku config quantities and saves it. It then either queues a type 2
 * task to delete an empty cart or posts UI work to show the new value. Database calls run on the
 * calling thread, while View.post hands the follow-up to the UI thread.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.ImageView;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.SkuConfig;

import java.util.ArrayList;

public final class CartUpdateTask implements Runnable {

    // 0 and 2 delete the cart, 1 recalculates its quantity from the sku configs.
    public final int type;
    public final Cart cart;
    public final CartViewHolder holder;
    public final CartItemAdapter adapter;

    public CartUpdateTask(CartViewHolder cartViewHolder, CartItemAdapter cartItemAdapter, Cart cart, int type) {
        this.type = type;
        this.cart = cart;
        this.holder = cartViewHolder;
        this.adapter = cartItemAdapter;
    }

    @Override
    public final void run() {
        int type = this.type;
        CartItemAdapter cartItemAdapter = this.adapter;
        CartViewHolder cartViewHolder = this.holder;
        Cart cart = this.cart;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(cart, "$cart");
                Intrinsics.checkNotNullParameter(cartViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(cartItemAdapter, "this$1");
                MyApplication myApplication = MyApplication.instance;
                AppHelper.getDatabase().getSkuConfigDao().deleteByCartId(cart.getId());
                // The configs are cleared by cart id before the cart itself is deleted.
                AppHelper.getDatabase().getCartDao().deleteCart(cart);
                ((EditText) cartViewHolder.binding.quantityInput).post(new androidx.activity.m_2(20, cartItemAdapter));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(cart, "$cart");
                Intrinsics.checkNotNullParameter(cartViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(cartItemAdapter, "this$1");
                MyApplication myApplication = MyApplication.instance;
                // Example: configs with qty 2.0 and 3.5 give 5.5, while a cart with no configs
                // gets 0.0.
                double total = 0.0;
                for (SkuConfig config : (ArrayList<SkuConfig>) AppHelper.getDatabase().getSkuConfigDao()
                        .findByCartId(cart.getId())) {
                    total += config.getQty();
                }
                cart.setQty(total);
                MyApplication myApplication2 = MyApplication.instance;
                AppHelper.getDatabase().getCartDao().updateCart(cart);
                // A total of zero or less is still saved first. The cart is then deleted by a
                // separate type 2 task queued on AsyncTask's serial executor, not inline.
                if (cart.getQty() <= 0.0) {
                    AsyncTask.execute(new CartUpdateTask(cartViewHolder, cartItemAdapter, cart, 2));
                } else {
                    ((EditText) cartViewHolder.binding.quantityInput)
                            .post(new androidx.activity.r_2(27, cartViewHolder, cart));
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(cart, "$cart");
                Intrinsics.checkNotNullParameter(cartViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(cartItemAdapter, "this$1");
                MyApplication myApplication = MyApplication.instance;
                AppHelper.getDatabase().getSkuConfigDao().deleteByCartId(cart.getId());
                // Same deletes as type 0; only the view used to post and the follow-up runnable
                // differ.
                AppHelper.getDatabase().getCartDao().deleteCart(cart);
                ((ImageView) cartViewHolder.binding.removeIcon)
                        .post(new androidx.activity.r_2(28, cartItemAdapter, cartViewHolder));
                return;
            }
        }
    }
}
