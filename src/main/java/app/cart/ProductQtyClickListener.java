/*
 * Click handler for product rows, wired to one of four actions by mode. Mode 0 opens the volume
 * quantity dialog and mode 1 adds the product to the cart. Mode 2 and any other mode step the
 * quantity with updateQty (passing true and false respectively), checked against the cart's
 * maximum or the product's minimum. The holder's cart, read at click time, is the shared state:
 * quantity changes are written onto it, persisted on a background thread, and followed by
 * notifyItemChanged for the holder's position. Custom products skip stepping and go through
 * removeCart or a custom-attribute request instead.
 */
package app.cart;

import app.util.AppUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;


import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.models.category.VolumeBasedQtyModel;
import in.soltazo.partnerconnect.rest.ProductService;
import in.soltazo.partnerconnect.rest.request.custom_attr.GetCustomAttributeRequest;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.helpers.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.sheets.ProductQtyDialog;
import app.tasks.CartRemovalTask;

public final class ProductQtyClickListener implements View.OnClickListener {
    public final int mode;
    public final ProductResponse response;
    public final Context context;
    public final CartViewHolder2 holder;
    public final ProductListAdapter adapter;

    /**
     * Shorthand for mode 1, the add action.
     */
    public ProductQtyClickListener(Context context, CartViewHolder2 holder, ProductListAdapter adapter, ProductResponse response) {
        this.mode = 1;
        this.response = response;
        this.context = context;
        this.holder = holder;
        this.adapter = adapter;
    }

    public ProductQtyClickListener(CartViewHolder2 holder, ProductResponse response, Context context, ProductListAdapter adapter, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.response = response;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        int mode = this.mode;
        ProductListAdapter adapter = this.adapter;
        ProductResponse response = this.response;
        CartViewHolder2 holder = this.holder;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                Cart cart = holder.cart;
                // The dialog is seeded from the holder's cart when there is one, otherwise from
                // the product's own cart data.
                VolumeBasedQtyModel volumeBasedQuantity = cart != null ? cart.toVolumeBasedQtyModel() : response.getCartData().toVolumeBasedQtyModel();
                String tag = ProductQtyDialog.TAG;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                AppHelper.showVolumeQtyDialog(context, volumeBasedQuantity, new CartUpdateTask2(context, holder, adapter, response));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // Custom products (isCustom 1) first request their custom attributes for this
                // product id, with CartUpdateTask2 passed as the callback.
                if (response.getIsCustom() == 1) {
                    GetCustomAttributeRequest getCustomAttributeRequest = new GetCustomAttributeRequest();
                    getCustomAttributeRequest.setProdId(response.getProductId());
                    ProductService productService = ProductService.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    productService.getCustomAttributes(context, getCustomAttributeRequest, new CartUpdateTask2(context, holder, adapter, response));
                } else {
                    // Other products write the cart in the background and post a CartRemovalTask
                    // onto the add button's queue so it runs on the UI thread. The two are not
                    // ordered against each other.
                    AsyncTask.execute(new CartUpdateRunnable(holder, response, 1));
                    ((Button) holder.binding.addButton).post(new CartRemovalTask(holder, response, context, adapter, 1));
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ((EditText) holder.binding.qtyInput).clearFocus();
                Cart cart2 = holder.cart;
                if (cart2 != null) {
                    // For custom products, the step control removes the cart entry instead of
                    // changing its quantity.
                    if (response.getIsCustom() == 1) {
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        holder.removeCart(context, cart2);
                    } else {
                        double updateQty = response.updateQty(cart2.getQty(), true);
                        // A step past the cart's maximum only shows a toast with the limit. For
                        // example, if updateQty returns 12 with a maximum of 10, the quantity
                        // stays as it was.
                        if (updateQty > cart2.getOrderQtyMax()) {
                            String str = context.getString(R.string.maximum_order_limit_is_);
                            AppUtils.showToast(str + cart2.getOrderQtyMaxString());
                        } else {
                            cart2.setQty(updateQty);
                            AsyncTask.execute(new CartQuantityUpdater(holder, 0));
                            // The new quantity is set on the shared cart object before the
                            // background write is queued and the row refreshed.
                            adapter.notifyItemChanged(holder.getAdapterPosition());
                        }
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ((EditText) holder.binding.qtyInput).clearFocus();
                Cart cart3 = holder.cart;
                if (cart3 != null) {
                    if (response.getIsCustom() == 1) {
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        holder.removeCart(context, cart3);
                    } else {
                        double updateQty2 = response.updateQty(cart3.getQty(), false);
                        // Dropping below the product's minimum asks for confirmation to remove the
                        // item rather than storing a quantity under the minimum;
                        // CartItemRemoveDialogListener gets the cart to act on.
                        if (updateQty2 < response.getOrderQtyMin()) {
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            String string = context.getString(R.string.are_you_sure_you_want_to_remove);
                            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_sure_you_want_to_remove)");
                            AppHelper.showAlertDialog(context, string, context.getString(R.string.yes), context.getString(R.string.no), new CartItemRemoveDialogListener(context, holder, adapter, cart3), null);
                        } else {
                            cart3.setQty(updateQty2);
                            // Otherwise, the lowered quantity is saved by CartDbTask mode 9, which
                            // updates the cart row.
                            AsyncTask.execute(new CartDbTask(cart3, 9));
                            adapter.notifyItemChanged(holder.getAdapterPosition());
                        }
                    }
                }
                break;
        }
    }
}
