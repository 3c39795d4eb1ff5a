package androidx.emoji2.text;

import android.content.Context;

import java.util.ArrayList;

import app.cart.ProductCartCallback;
import app.product.ProductPageQtyListener;
import app.product.ProductResponseCallback;
import in.soltazo.partnerconnect.rest.ProductService;
import in.soltazo.partnerconnect.rest.request.custom_attr.GetCustomAttributeRequest;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import in.soltazo.partnerconnect.ui.fragments.dash.product_desc.ProductDescriptionFragment;

import app.helpers.AppHelper;
import app.sheets.CustomConfigBottomSheet;
import in.soltazo.partnerconnect.db.PCDatabase;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.SkuConfig;

/**
 * A cart job with three values; kind picks the job and the types of first, second and third.
 * 11 (CartOrderClickListener, on a background thread): saves the configuration chosen in
 * CustomConfigBottomSheet (Cart, the sheet, the selected SkuConfigAttrib list).
 * 12 (app/cart/TaskRunnable, posted to the product page; ProductResponse, the product's Cart row
 * or null, ProductDescriptionFragment): "Add to cart" on the product page. A custom product
 * fetches its attributes into the configuration sheet (ProductResponseCallback); any other opens
 * the quantity sheet with the cart's quantity, or the product's when it is not in the cart yet, and
 * saves the chosen quantity (ProductPageQtyListener).
 */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public m_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                Cart cart = (Cart) first;
                CustomConfigBottomSheet sheet = (CustomConfigBottomSheet) second;
                ArrayList attribs = (ArrayList) third;
                PCDatabase database = AppHelper.getDatabase();
                // The product's cart row is made first when it is not in the cart yet, so the
                // configuration can point at its id.
                Cart stored = database.cartDao().findCartBySkuId(cart.getSkuId());
                if (stored != null) {
                    cart.setId(stored.getId());
                } else {
                    cart.setQty(0.0);
                    cart.setId(database.cartDao().insertCart(cart));
                }
                SkuConfig config = new SkuConfig();
                config.setCartId(cart.getId());
                config.setSkuId(cart.getSkuId());
                config.setOrderQtyType(cart.getOrderQtyType());
                config.setOrderQtyMin(cart.getOrderQtyMin());
                config.setOrderInitialQty(cart.getOrderInitialQty());
                config.setOrderQtyMax(cart.getOrderQtyMax());
                config.setOrderQtyPrecision(cart.getOrderQtyPrecision());
                config.setOrderingUnit(cart.getOrderingUnit());
                config.setSkuConfigAttribs(attribs);
                config.setSelectHash(config.getAttribString());
                config.setQty(sheet.quantity);
                database.skuConfigDao().insertSkuConfig(config);
                // A configured item's cart quantity is the sum of its configurations.
                double total = 0.0;
                for (Object row : database.skuConfigDao().getCartSkuConfigs(cart.getId())) {
                    total += ((SkuConfig) row).getQty();
                }
                cart.setQty(total);
                database.cartDao().updateCart(cart);
                return;
            }
            case 12: {
                ProductResponse response = (ProductResponse) first;
                Cart cart = (Cart) second;
                ProductDescriptionFragment fragment = (ProductDescriptionFragment) third;
                Context context = fragment.getContext();
                if (context == null) {
                    return;
                }
                if (response.getIsCustom() == 1) {
                    GetCustomAttributeRequest request = new GetCustomAttributeRequest();
                    request.setProdId(response.getProductId());
                    ProductService.INSTANCE.getCustomAttributes(context, request, new ProductResponseCallback(context, response, fragment));
                } else {
                    Cart target = cart != null ? cart : response.getCartData();
                    AppHelper.showVolumeQtyDialog(context, target.toVolumeBasedQtyModel(),
                            new ProductPageQtyListener(target, cart != null, new ProductCartCallback(target, response, fragment)));
                }
                return;
            }
            default:
                return;
        }
    }
}
