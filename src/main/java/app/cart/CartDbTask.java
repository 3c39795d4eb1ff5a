/*
 * Runnable that applies one database write for a Cart, chosen by mode. Most modes update the cart
 * row through the cart DAO, and mode 2 deletes only the cart row. Mode 3, and any mode outside 0
 * to 9, deletes the cart's SKU configs by cart id and then the cart. The work runs on whichever
 * thread runs it; callers such as the product quantity listener hand it to AsyncTask.execute so it
 * runs off the UI thread.
 */
package app.cart;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.db.modals.Cart;
import app.helpers.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CartDbTask implements Runnable {
    public final int mode;
    public final Cart cart;

    /**
     * The cart must be non-null: every branch checks it before touching the database and throws if
     * it is null.
     */
    public CartDbTask(Cart cart, int mode) {
        this.mode = mode;
        this.cart = cart;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Cart cart = this.cart;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(cart, "$cart");
                MyApplication myApplication = MyApplication.instance;
                AppHelper.getDatabase().cartDao().update(cart);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(cart, "$cart");
                MyApplication myApplication2 = MyApplication.instance;
                AppHelper.getDatabase().cartDao().update(cart);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(cart, "$cart");
                MyApplication myApplication3 = MyApplication.instance;
                // Deletes just the cart row; any SKU configs tied to this cart id are left in
                // place.
                AppHelper.getDatabase().cartDao().delete(cart);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(cart, "$cart");
                MyApplication myApplication4 = MyApplication.instance;
                // SKU configs keyed by this cart's id are deleted first, so none are left
                // referencing a cart row that no longer exists.
                AppHelper.getDatabase().skuConfigDao().deleteByCartId(cart.getId());
                AppHelper.getDatabase().cartDao().delete(cart);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(cart, "$cart");
                MyApplication myApplication5 = MyApplication.instance;
                AppHelper.getDatabase().cartDao().update(cart);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(cart, "$cart");
                MyApplication myApplication6 = MyApplication.instance;
                AppHelper.getDatabase().cartDao().update(cart);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(cart, "$cart");
                MyApplication myApplication7 = MyApplication.instance;
                AppHelper.getDatabase().cartDao().update(cart);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(cart, "$cart");
                MyApplication myApplication8 = MyApplication.instance;
                AppHelper.getDatabase().cartDao().update(cart);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(cart, "$cart");
                MyApplication myApplication9 = MyApplication.instance;
                AppHelper.getDatabase().cartDao().update(cart);
                break;
            case 9:
                int viewType = CartViewHolder2.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(cart, "$it");
                MyApplication myApplication10 = MyApplication.instance;
                AppHelper.getDatabase().cartDao().update(cart);
                break;
            // Any mode not listed, such as 10 or -1, lands here and does the same two-step delete
            // as mode 3.
            default:
                Intrinsics.checkNotNullParameter(cart, "$cart");
                MyApplication myApplication11 = MyApplication.instance;
                AppHelper.getDatabase().skuConfigDao().deleteByCartId(cart.getId());
                AppHelper.getDatabase().cartDao().delete(cart);
                break;
        }
    }
}
