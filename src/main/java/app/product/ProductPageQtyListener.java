package app.product;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.cart.CartChangeListener;
import app.cart.ProductCartCallback;
import app.helpers.AppHelper;
import in.soltazo.partnerconnect.db.PCDatabase;
import in.soltazo.partnerconnect.db.modals.Cart;

/**
 * The product page's quantity sheet: the chosen quantity is saved on the product's cart row (made
 * when the product is not in the cart yet), then the page reloads the product (ProductCartCallback).
 */
public final class ProductPageQtyListener implements CartChangeListener {
    public final Cart cart;
    public final boolean stored;
    public final ProductCartCallback reload;

    public ProductPageQtyListener(Cart cart, boolean stored, ProductCartCallback reload) {
        this.cart = cart;
        this.stored = stored;
        this.reload = reload;
    }

    @Override
    public void onRemove() {
        reload.onRemove();
    }

    @Override
    public void onQuantitySelected(double qty) {
        cart.setQty(qty);
        AsyncTask.execute(() -> {
            PCDatabase database = AppHelper.getDatabase();
            if (stored) {
                database.cartDao().updateCart(cart);
            } else {
                cart.setId(database.cartDao().insertCart(cart));
            }
            new Handler(Looper.getMainLooper()).post(() -> reload.onQuantitySelected(qty));
        });
    }
}
