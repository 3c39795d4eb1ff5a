package androidx.emoji2.text;

import java.util.ArrayList;

import app.helpers.AppHelper;
import app.sheets.CustomConfigBottomSheet;
import in.soltazo.partnerconnect.db.PCDatabase;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.SkuConfig;

/**
 * A cart job with three values; kind picks the job and the types of first, second and third.
 * 11 (CartOrderClickListener, on a background thread): saves the configuration chosen in
 * CustomConfigBottomSheet (Cart, the sheet, the selected SkuConfigAttrib list).
 * 12 (app/cart/TaskRunnable, posted to the product page): the product page's job.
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
            default:
                return;
        }
    }
}
