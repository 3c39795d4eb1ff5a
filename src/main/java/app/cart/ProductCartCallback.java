/*
 * Reacts to cart changes in one of two settings, fixed by the constructor used. For a cart list
 * row, removal queues a CartUpdateTask of type 0 that deletes the cart and its sku configs. A
 * chosen quantity is stored on the cart and saved through a queued CartDbTask. For the product
 * description screen, both events just reload the product in the fragment by SKU id.
 */
package app.cart;

import android.os.AsyncTask;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import in.soltazo.partnerconnect.ui.fragments.dash.product_desc.ProductDescriptionFragment;

public final class ProductCartCallback implements CartChangeListener {

    // 0: cart list item (host is a CartViewHolder), 1: product description (host is the fragment).
    public final int type;
    public final Cart cart;
    public final Object host;
    /**
     * Holds the CartItemAdapter for type 0 and the ProductResponse for type 1; the casts below
     * rely on this pairing.
     */
    public final Object extra;

    public ProductCartCallback(Cart cart, ProductResponse productResponse, ProductDescriptionFragment productDescriptionFragment) {
        this.type = 1;
        this.host = productDescriptionFragment;
        this.cart = cart;
        this.extra = productResponse;
    }

    @Override
    public final void onRemove() {
        int type = this.type;
        Object extra = this.extra;
        Cart cart = this.cart;
        Object host = this.host;
        switch (type) {
            case 0: {
                CartViewHolder cartViewHolder = (CartViewHolder) host;
                CartItemAdapter cartItemAdapter = (CartItemAdapter) extra;
                AsyncTask.execute(new CartUpdateTask(cartViewHolder, cartItemAdapter, cart, 0));
                return;
            }
            default: {
                ProductDescriptionFragment fragment = (ProductDescriptionFragment) host;
                String skuId;
                // The cart's SKU id wins. A missing cart, or a cart without an SKU id, falls back
                // to the response's SKU id.
                if (cart == null || (skuId = cart.getSkuId()) == null) {
                    skuId = ((ProductResponse) extra).getSkuId();
                }
                int defaultValue = ProductDescriptionFragment.DEFAULT_VALUE;
                fragment.loadProduct(skuId);
                return;
            }
        }
    }

    @Override
    public final void onQuantitySelected(double d) {
        int type = this.type;
        Cart cart = this.cart;
        switch (type) {
            case 0:
                // The quantity is set on the cart object before the task is queued, so the task
                // sees the new value. This path needs a non-null cart.
                cart.setQty(d);
                AsyncTask.execute(new CartDbTask(cart, 6));
                return;
            default: {
                ProductDescriptionFragment fragment = (ProductDescriptionFragment) this.host;
                String skuId;
                if (cart == null || (skuId = cart.getSkuId()) == null) {
                    skuId = ((ProductResponse) extra).getSkuId();
                }
                int defaultValue = ProductDescriptionFragment.DEFAULT_VALUE;
                fragment.loadProduct(skuId);
                return;
            }
        }
    }

    public ProductCartCallback(CartViewHolder cartViewHolder, CartItemAdapter cartItemAdapter, Cart cart) {
        this.type = 0;
        this.cart = cart;
        this.host = cartViewHolder;
        this.extra = cartItemAdapter;
    }
}
