package app.tasks;

import android.content.Context;
import android.widget.ImageView;

import app.cart.CartViewHolder2;
import app.cart.CustomAttribAdapter;
import app.cart.ProductListAdapter;
import app.cart.SkuConfigUpdateRunnable;
import app.cart.SkuConfigViewHolder;
import app.cart.dao.SkuConfigDao;
import app.helpers.AppHelper;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.SkuConfig;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.util.AppUtils;

/**
 * Cart follow-up work, chosen by kind; the four values are cast as each kind needs.
 * Kind 1 (UI thread, after a product was added from the product list): (holder, product,
 * context, adapter). Kind 2 (background, removal confirmed in the product list): (cart, holder,
 * context, adapter). Kind 3 (background, binding a SKU configuration row): (holder, dao, sku
 * config, adapter).
 */
public final class CartRemovalTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public CartRemovalTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                CartViewHolder2 holder = (CartViewHolder2) first;
                Context context = (Context) third;
                ProductListAdapter adapter = (ProductListAdapter) fourth;
                // Rebinding the row reads the new cart entry and shows the quantity stepper.
                AppUtils.showToast(context.getString(R.string.item_added_to_your_cart));
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                return;
            }
            case 2: {
                // The item's SKU configurations go before the cart row itself.
                Cart cart = (Cart) first;
                AppHelper.getDatabase().getSkuConfigDao().deleteByCartId(cart.getId());
                AppHelper.getDatabase().getCartDao().deleteCart(cart);
                return;
            }
            case 3: {
                // Reloads the stored configuration, then refreshes the row's texts on the UI
                // thread. A configuration no longer stored leaves the row as bound.
                SkuConfigViewHolder holder = (SkuConfigViewHolder) first;
                SkuConfigDao dao = (SkuConfigDao) second;
                SkuConfig skuConfig = (SkuConfig) third;
                CustomAttribAdapter adapter = (CustomAttribAdapter) fourth;
                SkuConfig stored = dao.getSkuConfigById(skuConfig.getId());
                if (stored != null) {
                    holder.sku = stored;
                    ((ImageView) holder.binding.deleteIcon).post(new SkuConfigUpdateRunnable(holder, stored, adapter));
                }
                return;
            }
            case 4:
                // The address found for a picked map point fills the location form.
                ((in.soltazo.partnerconnect.ui.activity.SelectLocationActivity) fourth)
                        .showAddress((com.google.android.gms.maps.model.LatLng) first, (java.util.List) second);
                break;
            default:
                return;
        }
    }
}
