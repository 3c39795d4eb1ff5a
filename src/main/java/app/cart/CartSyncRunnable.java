/*
 * Keeps a cart row in step with its stored SKU configs on a background thread, with `kind`
 * choosing between recomputing and deleting. Kind 0 sums the quantities of the item's SKU configs,
 * writes that total to the cart row, and then either schedules a delete run or posts a UI refresh.
 * Any other kind deletes the item's SKU configs and its cart row, then posts an adapter refresh.
 * Both paths call the database directly, so they must run off the main thread, as the
 * AsyncTask.execute callers do. UI work returns to the main thread through View.post on the
 * quantity field.
 */
package app.cart;

import android.os.AsyncTask;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.AppHelper;
import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.SkuConfig;

import java.util.ArrayList;

public final class CartSyncRunnable implements Runnable {
    public final int kind;
    public final Cart cart;
    public final CartViewHolder2 owner;
    public final ProductListAdapter host;

    public CartSyncRunnable(Cart cart, CartViewHolder2 viewHolder, ProductListAdapter productListAdapter, int i) {
        this.kind = i;
        this.cart = cart;
        this.owner = viewHolder;
        this.host = productListAdapter;
    }

    @Override
    public final void run() {
        final ProductListAdapter adapter = host;
        final CartViewHolder2 viewHolder = owner;
        final Cart cart = this.cart;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(cart, "$cart");
                    Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(adapter, "this$1");
                    // The sum starts at 0.0, so an item with no SKU configs ends with quantity 0.
                    // Configs with quantities 2 and 3 give 5.
                    double sum = 0.0;
                    MyApplication companion;
                    // The cart quantity is the sum of the quantities of the item's SKU configs
                    companion = MyApplication.instance;
                    for (final SkuConfig skuConfig : (ArrayList<SkuConfig>) AppHelper.getDatabase().skuConfigDao().getByItemId(cart.getItemId())) {
                        sum += skuConfig.getQty();
                    }
                    cart.setQty(sum);
                    companion = MyApplication.instance;
                    // The new total is stored before the minimum check, so a delete run starts
                    // from the saved row. With a minimum of 1, a total of 0 leads to deletion.
                    AppHelper.getDatabase().cartDao().update(cart);
                    if (cart.getQty() < cart.getOrderQtyMin()) {
                        // Below the minimum order quantity the item is removed from the cart
                        AsyncTask.execute(new CartSyncRunnable(cart, viewHolder, adapter, 1));
                    }
                    else {
                        ((EditText)viewHolder.binding.quantityInput).post(new androidx.activity.r_2(29, viewHolder, cart));
                    }
                    break;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(cart, "$cart");
                    Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(adapter, "this$1");
                    MyApplication companion = MyApplication.instance;
                    // The SKU configs are removed before the cart row, so no configs remain for a
                    // deleted cart.
                    AppHelper.getDatabase().skuConfigDao().deleteByItemId(cart.getItemId());
                    AppHelper.getDatabase().cartDao().delete(cart);
                    ((EditText)viewHolder.binding.quantityInput).post(new TaskRunnable(0, adapter, viewHolder));
                    break;
                }
        }
    }
}
