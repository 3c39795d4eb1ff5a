/*
 * Handles dialog button clicks for many screens in one class: the type given at construction picks
 * one of nine branches, and first and second carry the objects that branch needs. Each branch
 * casts them to the types it expects and null-checks them, so a mismatched pair throws
 * ClassCastException or NullPointerException at click time. Branches pass work on to adapters,
 * background tasks, API and payment services, an activity launch or a coroutine. Only type 3 uses
 * the clicked dialog and button index.
 */
package app.cart;

import app.util.AppUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks3.BaseActivity;
import app.callback.ProductMediaListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.MultiRoleAdapter;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.CouponDetails;
import in.soltazo.partnerconnect.rest.APIHandler;
import in.soltazo.partnerconnect.rest.PaymentService;
import in.soltazo.partnerconnect.rest.request.RemovePaymentDetailRequest;
import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.rest.response.product.ProductMedia;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.WebViewActivity;
import in.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment;
import app.redeem.RedeemCouponCoroutineKt;
import androidx.recyclerview.widget.k1_2;
import app.sheets.CartQtyDialog;

import retrofit2.Call;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Values 0 to 7 pick a specific branch; any other value falls to the default coupon-redeem
     * branch.
     */
    public final int type;
    /**
     * The expected types depend on type; for example, type 0 needs a MediaAdapter here and a
     * ProductMedia in second.
     */
    public final Object first;
    public final Object second;

    public DialogClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int startMode = 0;
        int type = this.type;
        BaseActivity baseActivity = null;
        // Used only by type 7, as the payment mode sent for any payment type other than 1.
        int defaultPaymentMode = 1;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0: {
                MediaAdapter adapter = (MediaAdapter) first;
                ProductMedia media = (ProductMedia) second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(media, "$response");
                ProductMediaListener listener = adapter.listener;
                // With no listener set on the adapter, confirming the deletion does nothing.
                if (listener != null) {
                    listener.onMediaDeleted(media);
                }
                return;
            }
            case 1: {
                SkuConfigViewHolder holder = (SkuConfigViewHolder) first;
                CustomAttribAdapter adapter = (CustomAttribAdapter) second;
                int viewType = SkuConfigViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // TaskRunnable type 1 runs on AsyncTask's background executor; it deletes the
                // holder's SKU config from the database and then posts the row removal to the
                // holder's delete icon.
                AsyncTask.execute(new TaskRunnable(1, holder, adapter));
                return;
            }
            case 2: {
                CartQtyDialog sheet = (CartQtyDialog) first;
                Cart cart = (Cart) second;
                String tag = CartQtyDialog.TAG;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullParameter(cart, "$cart");
                // The update task runs in the background, while the success toast shows right
                // away, before that task has finished.
                AsyncTask.execute(new app.sheets.CartUpdateTask(cart, sheet));
                AppUtils.showToast(sheet.getString(R.string.item_removed_successfully));
                return;
            }
            case 3:
                // The only branch that forwards the clicked dialog and button index, handing them
                // to APIHandler together with the pending call.
                APIHandler.handleDialogClick((APIHandler) first, (Call) second, dialog, which);
                return;
            case 4: {
                Fragment fragment = (DashboardFragment) first;
                Context context = (Context) second;
                int stable = DashboardFragment.STABLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // If the fragment is detached or its host is not a BaseActivity, baseActivity
                // stays null and nothing is launched.
                FragmentActivity activity = fragment.getActivity();
                // The result callback is assigned before launching, so the result reaches
                // TermsResultCallback for this fragment (the terms page's accept box).
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    int webViewStable = WebViewActivity.STABLE;
                    Intent intent = MultiRoleAdapter.buildTermsIntent(context, true, false);
                    baseActivity.launchWithCallback(intent, new app.home.TermsResultCallback((DashboardFragment) fragment));
                }
                return;
            }
            case 5: {
                OrderDetailFragment fragment = (OrderDetailFragment) first;
                ProductMedia media = (ProductMedia) second;
                int stable = OrderDetailFragment.STABLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(media, "$pos");
                // Types 5 and 6 do the same removal and differ only in the fragment type; a
                // fragment whose media adapter is still null ignores the click.
                MediaAdapter mediaAdapter = fragment.mediaAdapter;
                if (mediaAdapter != null) {
                    mediaAdapter.removeItem(media);
                }
                return;
            }
            case 6: {
                OrderSummaryFragment fragment = (OrderSummaryFragment) first;
                ProductMedia media = (ProductMedia) second;
                int stable = OrderSummaryFragment.STABLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(media, "$pos");
                MediaAdapter mediaAdapter = fragment.mediaAdapter;
                if (mediaAdapter != null) {
                    mediaAdapter.removeItem(media);
                }
                return;
            }
            case 7: {
                Fragment fragment = (ProfileFragment) first;
                PartnerPaymentDetails details = (PartnerPaymentDetails) second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(details, "$paymentDetails");
                int stable = ProfileFragment.STABLE;
                RemovePaymentDetailRequest request = new RemovePaymentDetailRequest();
                // Payment type 1 maps to mode 2, and any other type maps to mode 1; for example,
                // payment type 0 is sent as mode 1.
                request.setPaymentMode(details.getPaymentType() == 1 ? 2 : defaultPaymentMode);
                request.setPaymentModeId(details.getId());
                Context context = fragment.getContext();
                // A detached fragment has no context, so the removal request is never sent; the
                // result goes to CallbackHandler in mode 2 with the fragment and details.
                if (context != null) {
                    PaymentService.INSTANCE.removePartnerPaymentDetail(context, request,
                            new CallbackHandler(2, fragment, details));
                }
                return;
            }
            default: {
                RedeemMultiCouponFragment fragment = (RedeemMultiCouponFragment) first;
                CouponDetails details = (CouponDetails) second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // GlobalScope is tied to no lifecycle, so the redeem coroutine keeps running even
                // if the fragment is destroyed before it finishes.
                Intrinsics.checkNotNullParameter(details, "$couponDetails");
                // Launch the coupon redeem block on the default dispatcher
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> RedeemCouponCoroutineKt.RedeemCouponCoroutine(fragment, details, continuation));
                return;
            }
        }
    }
}
