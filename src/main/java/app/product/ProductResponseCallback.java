/*
 * Response callback that opens the cart configuration dialog for a product. It keeps the context,
 * the product response and the fragment. onResponse casts the result to GenericResponse, and acts
 * only when the pair is null and a response with a non-null payload arrived. It then passes the
 * product's cart data, the payload list and a CallbackHandler (mode 3, bound to the fragment and
 * product) to AppHelper.showCartConfigDialog.
 */
package app.product;

import android.content.Context;
import android.util.Pair;

import app.helpers.AppHelper;

import app.cart.CallbackHandler;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import in.soltazo.partnerconnect.ui.fragments.dash.product_desc.ProductDescriptionFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.callback.ResponseCallback;

public final class ProductResponseCallback implements ResponseCallback {
    public final Context context;
    public final ProductResponse response;
    public final ProductDescriptionFragment fragment;

    public ProductResponseCallback(
            Context context,
            ProductResponse response,
            ProductDescriptionFragment fragment) {
        this.context = context;
        this.response = response;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Pair pair, Object o) {
        GenericResponse genericResponse = (GenericResponse) o;
        // A non-null pair or a null response ends the call without showing a dialog.
        if (pair == null && genericResponse != null) {
            // The payload is cast to List here and to ArrayList below, so it has to be an
            // ArrayList or the cast throws ClassCastException.
            List skuConfigs = (List) genericResponse.getT();
            if (skuConfigs != null) {
                Context context = this.context;
                // A null context throws here, before any dialog is built.
                Intrinsics.checkNotNull(context, "context");
                AppHelper.showCartConfigDialog(
                        context,
                        this.response.getCartData(),
                        (ArrayList) skuConfigs,
                        new CallbackHandler(3, this.fragment, this.response));
            }
        }
    }
}
