/*
 * Single dialog click listener for the multi-coupon redeem screen, with the behaviour picked by
 * the `which` code given at construction. Code 0 builds a RedeemCouponRequest from the scanned
 * coupons, the viewModel's address, the form metadata and the selected payment. It sends the
 * request with a RedeemCouponCallback using code 2, so the reply is handled as the redeem result.
 * Code 1 only re-enables the redeem button, 2 calls setupActivityCallback, 4 opens app settings
 * through a BaseActivity, and 3 and any other code pop the back stack.
 */
package app.redeem;

import app.util.AppUtils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import in.soltazo.partnerconnect.db.modals.CouponDetails;
import in.soltazo.partnerconnect.models.AddressData;
import in.soltazo.partnerconnect.rest.RedemptionService;
import in.soltazo.partnerconnect.rest.request.RedeemCouponRequest;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment;

import java.util.ArrayList;
import java.util.List;

import app.binding.RedeemMultiCouponBinding;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks3.BaseActivity;

import com.google.gson.Gson;

import android.util.Pair;

import androidx.navigation.fragment.NavHostFragment;

public final class RedeemDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final RedeemMultiCouponFragment fragment;

    public RedeemDialogClickListener(RedeemMultiCouponFragment redeemMultiCouponFragment, int which) {
        this.which = which;
        this.fragment = redeemMultiCouponFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int onItemEvent = this.which;
        RedeemMultiCouponFragment fragment = this.fragment;
        switch (onItemEvent) {
            case 0:
                int i2 = RedeemMultiCouponFragment.stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RedeemMultiCouponBinding redeemMultiCouponBinding = fragment.binding;
                if (redeemMultiCouponBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // The button is re-enabled before any check, so it is usable again even when the
                // empty-scan check below returns early.
                redeemMultiCouponBinding.redeemButton.setEnabled(true);
                // The selection is a Pair. Its first element is the payment kind and its second
                // the detail id; both are read as Number further down.
                Pair payment = fragment.paymentAdapter.getSelection();
                ArrayList<String> arrayList = new ArrayList<>();
                List<Object> currentList = fragment.scannedCouponAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "scannedCouponAdapter.currentList");
                // Only the coupon codes go into the request. For two scanned coupons the list
                // holds their two codes in adapter order.
                for (CouponDetails couponDetails : (List<CouponDetails>) (List) currentList) {
                    arrayList.add(couponDetails.getCouponCode());
                }
                // With nothing scanned, a toast asks for a scan and no request is sent.
                if (arrayList.isEmpty()) {
                    AppUtils.showToast(fragment.getString(R.string.scan_coupon_to_continue));
                    return;
                }
                // Every viewModel read below repeats the null check, so a viewModel that was never
                // set throws UninitializedPropertyAccessException before anything is sent.
                RedeemCouponRequest redeemCouponRequest = new RedeemCouponRequest();
                redeemCouponRequest.setCouponCode(arrayList);
                RedeemViewModel redeemViewModel = fragment.viewModel;
                if (redeemViewModel == null) {
                    Intrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                // Each address field is null when viewModel.address is null, so the request can go
                // out with no address at all.
                AddressData addressData = redeemViewModel.address;
                redeemCouponRequest.setGeoLoc(addressData != null ? addressData.getGeoLoc() : null);
                RedeemViewModel redeemViewModel2 = fragment.viewModel;
                if (redeemViewModel2 == null) {
                    Intrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                AddressData addressData2 = redeemViewModel2.address;
                redeemCouponRequest.setAddress(addressData2 != null ? addressData2.getAddress() : null);
                RedeemViewModel redeemViewModel3 = fragment.viewModel;
                if (redeemViewModel3 == null) {
                    Intrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                AddressData addressData3 = redeemViewModel3.address;
                redeemCouponRequest.setCity(addressData3 != null ? addressData3.getCity() : null);
                RedeemViewModel redeemViewModel4 = fragment.viewModel;
                if (redeemViewModel4 == null) {
                    Intrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                AddressData addressData4 = redeemViewModel4.address;
                redeemCouponRequest.setState(addressData4 != null ? addressData4.getState() : null);
                RedeemViewModel redeemViewModel5 = fragment.viewModel;
                if (redeemViewModel5 == null) {
                    Intrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                AddressData addressData5 = redeemViewModel5.address;
                redeemCouponRequest.setPinCode(addressData5 != null ? addressData5.getPinCode() : null);
                RedeemViewModel redeemViewModel6 = fragment.viewModel;
                if (redeemViewModel6 == null) {
                    Intrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                // The coupons gathered earlier are sent as a JSON string in metadata. When that
                // list is empty, metadata is left unset.
                if (!redeemViewModel6.coupons.isEmpty()) {
                    Gson gson = new Gson();
                    RedeemViewModel redeemViewModel7 = fragment.viewModel;
                    if (redeemViewModel7 == null) {
                        Intrinsics.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    redeemCouponRequest.setMetadata(gson.toJson(redeemViewModel7.coupons));
                }
                // Kind 1 fills bankDetailId. Any other kind, for example 2, puts the same id into
                // upiDetailId instead.
                if (((Number) payment.first).intValue() == 1) {
                    redeemCouponRequest.setBankDetailId(((Number) payment.second).intValue());
                } else {
                    redeemCouponRequest.setUpiDetailId(((Number) payment.second).intValue());
                }
                Context context = fragment.getContext();
                if (context != null) {
                    // Code 2 makes the callback treat the reply's payload as the result message.
                    // Without a context nothing is sent, but the button stays enabled.
                    RedemptionService.INSTANCE.redeemCoupon(context, redeemCouponRequest, new RedeemCouponCallback(fragment, 2));
                    return;
                }
                return;
            // Re-enables the redeem button and sends nothing.
            case 1:
                int i3 = RedeemMultiCouponFragment.stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RedeemMultiCouponBinding redeemMultiCouponBinding2 = fragment.binding;
                if (redeemMultiCouponBinding2 != null) {
                    redeemMultiCouponBinding2.redeemButton.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int i4 = RedeemMultiCouponFragment.stable;
                fragment.setupActivityCallback();
                return;
            // A navigation failure, such as a missing nav controller, is printed and otherwise
            // ignored.
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Only a host activity that is a BaseActivity can open settings; with any other host
            // the click does nothing.
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseActivity baseActivity = null;
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    baseActivity.openAppSettings(new androidx.lifecycle.i_2(19, fragment));
                    return;
                }
                return;
            // Every code not listed above pops back, the same way as code 3.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
