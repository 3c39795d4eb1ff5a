/*
 * Saves a quantity chosen for a product on a CartViewHolder2 row. If the cart table already has a
 * cart for the product's SKU id, that cart is updated; otherwise the response's own cart data is
 * inserted with the new quantity. Either way, the row's quantity field is set to the formatted
 * quantity before the write.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

import android.widget.EditText;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import app.cart.dao.RecordHolder;
import app.common.CartRowBinding;

public final class ProductCartUpdateTask implements Runnable {
    public final ProductResponse response;
    public final double quantity;
    public final CartViewHolder2 holder;

    public ProductCartUpdateTask(ProductResponse productResponse, double quantity, CartViewHolder2 cartViewHolder2) {
        this.response = productResponse;
        this.quantity = quantity;
        this.holder = cartViewHolder2;
    }

    @Override
    public final void run() {
        ProductResponse productResponse = this.response;
        Intrinsics.checkNotNullParameter(productResponse, "$response");
        CartViewHolder2 cartViewHolder2 = this.holder;
        Intrinsics.checkNotNullParameter(cartViewHolder2, "this$0");
        MyApplication myApplication = MyApplication.instance;
        RecordHolder cartDao = AppHelper.getDatabase().getCartDao();
        // Fetched up front but used only when no stored cart matches the SKU; in that case it must
        // be non-null.
        Cart cartData = productResponse.getCartData();
        Cart findCartBySkuId = cartDao.findCartBySkuId(productResponse.getSkuId());
        CartRowBinding binding = cartViewHolder2.binding;
        double quantity = this.quantity;
        // A stored match is updated in place, so a repeated choice does not insert a second cart
        // for the same SKU.
        if (findCartBySkuId != null) {
            findCartBySkuId.setQty(quantity);
            ((EditText) binding.quantityInput).setText(findCartBySkuId.getQtyString());
            cartDao.updateCart(findCartBySkuId);
        } else {
            cartData.setQty(quantity);
            ((EditText) binding.quantityInput).setText(cartData.getQtyString());
            cartDao.insertCart(cartData);
        }
    }
}
