/*
 * Handles dialog buttons for the order summary screen, with the action chosen by the type passed
 * in. Type 0 forwards to the fragment's handleDialogConfirm, and type 1 opens the app settings
 * through the hosting BaseActivity. Any other type builds a CreateOrderRequest from the invoice
 * number and date fields, the uploaded invoice image paths in the media adapter and the cart rows
 * in the items adapter. It stops with a toast at the first missing piece. The server reply goes to
 * OrderSummaryResponseCallback with type 1, whose default branch handles order results.
 */
package app.ordersummary;

import app.util.AppUtils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.i_2;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.FormBinding;
import app.callbacks3.BaseActivity;
import app.cart.MediaAdapter;
import kotlin.collections.CollectionsKt;
import app.comments.DateFormatter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.rest.ProductService;
import in.soltazo.partnerconnect.rest.request.CreateOrderRequest;
import in.soltazo.partnerconnect.rest.request.OrderDetail;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment;

import java.util.ArrayList;
import java.util.List;

public final class OrderSummaryDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final OrderSummaryFragment fragment;

    public OrderSummaryDialogListener(OrderSummaryFragment orderSummaryFragment, int i) {
        this.type = i;
        this.fragment = orderSummaryFragment;
    }

    private final void onClick$lambda$17$lambda$16(OrderSummaryFragment orderSummaryFragment, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
        FragmentActivity activity = orderSummaryFragment.getActivity();
        // Settings open only when the hosting activity is a BaseActivity; otherwise the click does
        // nothing.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.openAppSettings(new i_2(12, orderSummaryFragment));
        }
    }

    private final void onClick$lambda$8$lambda$2(OrderSummaryFragment orderSummaryFragment, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
        int i = OrderSummaryFragment.DEFAULT_INDEX;
        CreateOrderRequest createOrderRequest = new CreateOrderRequest();
        FormBinding formBinding = orderSummaryFragment.binding;
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        createOrderRequest.setInvoiceNo(AppUtils.textOf((TextInputEditText) formBinding.phoneField));
        // The invoice amount is always sent as zero from this screen.
        createOrderRequest.setInvoiceAmount(0.0);
        FormBinding formBinding2 = orderSummaryFragment.binding;
        if (formBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reverses DatePickedListener's rendering: the shown "dd MMM, yyyy" text is turned back
        // into "yyyy-MM-dd HH:mm:ss" for the request.
        createOrderRequest.setInvoiceDate(DateFormatter.convertFormat(AppUtils.textOf((TextInputEditText) formBinding2.emailField), "dd MMM, yyyy", "yyyy-MM-dd HH:mm:ss"));
        MediaAdapter mediaAdapter = orderSummaryFragment.mediaAdapter;
        // Becomes non-null only once at least one image path is set. A missing adapter or an empty
        // path list leaves it null and blocks submission with the invoice-mandatory toast.
        Object invoiceImages = null;
        if (mediaAdapter != null) {
            ArrayList<String> validPaths = mediaAdapter.getValidPaths();
            if (!validPaths.isEmpty()) {
                // The first path doubles as the main image, while the full list is sent as invoice
                // images.
                createOrderRequest.setImage(validPaths.get(0));
                createOrderRequest.setInvoiceImages(validPaths);
                invoiceImages = Unit.INSTANCE;
            }
        }
        if (invoiceImages == null) {
            AppUtils.showToast(orderSummaryFragment.getString(R.string.invoice_upload_is_mandatory));
        } else {
            ListAdapter adapter = orderSummaryFragment.itemsAdapter;
            // Set only when the items adapter and its current list both exist. An empty list still
            // counts, so the select-an-item toast shows only when one of them is null.
            Object orderItems = null;
            if (adapter != null) {
                List<Object> currentList = adapter.getCurrentList();
                if (currentList != null) {
                    List<Object> list = currentList;
                    // Pre-sizes the list to the item count. Each row must be a Cart, or the cast
                    // in the loop fails with ClassCastException.
                    ArrayList<OrderDetail> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Cart cart : (List<Cart>) (List) list) {
                        OrderDetail orderDetail = new OrderDetail();
                        // Each cart row becomes one order line carrying the product id as SKU and
                        // the quantity.
                        orderDetail.setSkuID(cart.getProductId());
                        orderDetail.setQty(cart.getQty());
                        arrayList.add(orderDetail);
                    }
                    createOrderRequest.setOrderDetails(arrayList);
                    orderItems = Unit.INSTANCE;
                }
            }
            if (orderItems == null) {
                AppUtils.showToast(orderSummaryFragment.getString(R.string.please_select_any_item));
            } else {
                Context context = orderSummaryFragment.getContext();
                // Without a context, nothing is sent and no message is shown.
                if (context != null) {
                    ProductService.INSTANCE.placePartnerOrder(context, createOrderRequest, new OrderSummaryResponseCallback(orderSummaryFragment, 1));
                }
            }
        }
    }

    private final void onClick$lambda$8$lambda$6$lambda$4(OrderSummaryFragment orderSummaryFragment, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
        OrderSummaryFragment.handleDialogConfirm(orderSummaryFragment);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Types 0 and 1 map to dedicated actions; every other type value submits the order.
        OrderSummaryFragment orderSummaryFragment = this.fragment;
        switch (this.type) {
            case 0:
                onClick$lambda$8$lambda$6$lambda$4(orderSummaryFragment, dialogInterface, i);
                return;
            case 1:
                onClick$lambda$17$lambda$16(orderSummaryFragment, dialogInterface, i);
                return;
            default:
                onClick$lambda$8$lambda$2(orderSummaryFragment, dialogInterface);
                return;
        }
    }
}
