/*
 * Receives results of the order summary screen's network calls and updates the fragment, with the
 * handler chosen by the type passed in. Type 0 treats the result as an uploaded image path, and
 * any other type treats it as an order-creation reply. A non-null Pair marks a failed call. For
 * uploads its second element is shown as a toast, while failed orders end without feedback.
 */
package app.ordersummary;

import app.util.AppUtils;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;

import app.callback.ResponseCallback;
import app.cart.MediaAdapter;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.BackgroundTask;


import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.CreateOrderResponse;
import in.soltazo.partnerconnect.rest.response.product.ProductMedia;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment;

import androidx.navigation.NavController;

public final class OrderSummaryResponseCallback implements ResponseCallback {
    public final int type;
    /**
     * The screen whose adapters, image state and navigation these handlers update.
     */
    public final OrderSummaryFragment orderSummaryFragment;

    public OrderSummaryResponseCallback(OrderSummaryFragment orderSummaryFragment, int i) {
        this.type = i;
        this.orderSummaryFragment = orderSummaryFragment;
    }

    private final void onResponse$lambda$4(OrderSummaryFragment orderSummaryFragment, Pair pair, GenericResponse response) {
        // Proceeds only when there is no error and the body carries a CreateOrderResponse; any
        // other combination ends silently.
        if (pair == null && response != null) {
            CreateOrderResponse createOrderResponse = (CreateOrderResponse) response.getT();
            if (createOrderResponse != null) {
                // Queues BackgroundTask with argument 1 on AsyncTask's shared serial executor
                // before leaving the screen.
                AsyncTask.execute(new BackgroundTask(1));
                try {
                    NavController navController = NavHostFragment.findNavController(orderSummaryFragment);
                    int orderId = createOrderResponse.getOrderId();
                    String message = AppUtils.orEmpty(createOrderResponse.getMessage());
                    Intrinsics.checkNotNullParameter(message, "message");
                    // The order-complete destination receives the order id under "order_id" and
                    // the message under "message".
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_id", orderId);
                    bundle.putString("message", message);
                    navController.navigate(R.id.toOrderCompleteFragment, bundle, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (AppUtils.isNotEmpty(createOrderResponse.getMessage())) {
                        AppUtils.showToast(createOrderResponse.getMessage());
                    }
                }
            }
        }
    }

    private final void onResponse$lambda$7(OrderSummaryFragment orderSummaryFragment, Pair pair, String str) {
        if (pair == null) {
            // An empty path counts as a failed upload and shows the generic retry message instead.
            if (AppUtils.isNotEmpty(str)) {
                AppUtils.showToast(orderSummaryFragment.getString(R.string.image_upload_successfully));
                if (orderSummaryFragment.mediaAdapter != null) {
                    ProductMedia productMedia = new ProductMedia();
                    productMedia.setPath(AppUtils.orEmpty(str));
                    MediaAdapter mediaAdapter = orderSummaryFragment.mediaAdapter;
                    if (mediaAdapter != null) {
                        mediaAdapter.addMedia(productMedia);
                    }
                }
                // Reset only after a successful upload, so after a failed one the pending image
                // uri and file stay set on the fragment.
                orderSummaryFragment.imageUri = null;
                orderSummaryFragment.imageFile = null;
                return;
            }
            AppUtils.showToast(R.string.something_went_wrong_please_try_again);
            return;
        }
        AppUtils.showToast((String) pair.second);
    }

    @Override // app.callback.ResponseCallback
    public final void onResponse(Pair pair, Object obj) {
        // The cast value must match the type, a String for type 0 and a GenericResponse otherwise,
        // or ClassCastException is thrown.
        switch (this.type) {
            case 0:
                onResponse$lambda$7(this.orderSummaryFragment, pair, (String) obj);
                return;
            default:
                onResponse$lambda$4(this.orderSummaryFragment, pair, (GenericResponse) obj);
                return;
        }
    }
}
