/*
 * Routes callbacks from several dashboard screens through one listener class. The type number
 * fixed at construction decides, in each callback, which concrete fragment class the shared target
 * is cast to and which action runs. Most actions look up the fragment's NavController and open
 * another screen with a Bundle holding an id or an image link. Others copy a geocoded address into
 * the fragment's view model, or ask before deleting an image. Each callback used needs a type that
 * matches the target's real class.
 */
package app.callbacks2;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;

import androidx.navigation.NavController;
import app.callback.ActionListener;
import app.callback.BribeNixListener;
import app.callback.ListCallback;
import app.callback.ProductItemListener;
import app.callback.ProductMediaListener;
import app.callback.QuantityListener;
import app.cart.DialogClickListener;
import kotlin.collections.CollectionsKt;
import app.comments.PagingConfig;
import app.dashboard.DashboardMenuFragment;
import app.helpers.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import referral.PartnerReferralFragmentDirections;
import androidx.navigation.fragment.NavHostFragment;
import pelrira.PagingDefaults;
import app.redeem.RedeemViewModel;

import in.soltazo.partnerconnect.models.AddressData;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.rest.response.product.ProductMedia;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.history.coupon.RedemptionHistoryFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.history.order.OrderHistoryFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.kyc.KYCListFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.history.RewardOrderHistoryFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.transaction.PelriRaFragment;

import java.util.List;

/**
 * One object implements six listener interfaces, so a screen can hand the same instance to several
 * adapters or views.
 */
public final class FragmentListener implements ListCallback, ActionListener, QuantityListener, ProductMediaListener, BribeNixListener, ProductItemListener {
    /**
     * The shared screen, cast in each callback to the class the type selects.
     */
    public final DashboardMenuFragment target;
    /**
     * Selects the branch in every callback: 0 picks the first case, and every other value falls to
     * the default branch.
     */
    public final int type;

    public FragmentListener(DashboardMenuFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    // The data type selects which detail screen the clicked transaction opens.
    public void onTransactionClicked(int dataType, int categoryId) {
        // For the type 2 default, target should be a PelriRaFragment, or the cast in that branch
        // fails.
        DashboardMenuFragment fragment = this.target;
        // Type 0 treats target as RedemptionHistoryFragment and type 1 as OrderHistoryFragment.
        // Both open the coupon transaction detail with categoryId as "coupon_id" and ignore
        // dataType. Any other type treats target as PelriRaFragment and branches on
        // dataType.
        switch (this.type) {
            case 0:
                try {
                    NavController navController = NavHostFragment.findNavController((RedemptionHistoryFragment) fragment);
                    Bundle bundle = new Bundle();
                    bundle.putInt("coupon_id", categoryId);
                    navController.navigate(R.id.toCouponTransactionDetailFragment, bundle, null);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 1:
                try {
                    NavController navController = NavHostFragment.findNavController((OrderHistoryFragment) fragment);
                    Bundle bundle = new Bundle();
                    bundle.putInt("coupon_id", categoryId);
                    navController.navigate(R.id.toCouponTransactionDetailFragment, bundle, null);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            default:
                // Data type 2 opens the order detail screen, passing categoryId under "order_id".
                if (dataType == 2) {
                    try {
                        NavController navController = NavHostFragment.findNavController((PelriRaFragment) fragment);
                        PagingConfig config = PagingDefaults.pagingConfig;
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", categoryId);
                        navController.navigate(R.id.toOrderDetailFragment, bundle, null);
                        return;
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            return;
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                            return;
                        }
                    }
                } else if (dataType == 3) {
                    try {
                        NavController navController = NavHostFragment.findNavController((PelriRaFragment) fragment);
                        PagingConfig config = PagingDefaults.pagingConfig;
                        Bundle bundle = new Bundle();
                        bundle.putInt("redemption_id", categoryId);
                        navController.navigate(R.id.toRewardOrderDetailFragment, bundle, null);
                        return;
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            return;
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                            return;
                        }
                    }
                } else if (dataType == 4) {
                    try {
                        NavController navController = NavHostFragment.findNavController((PelriRaFragment) fragment);
                        PagingConfig config = PagingDefaults.pagingConfig;
                        Bundle bundle = new Bundle();
                        bundle.putInt("coupon_id", categoryId);
                        navController.navigate(R.id.toCouponTransactionDetailFragment, bundle, null);
                        return;
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                            return;
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                            return;
                        }
                    }
                }
                // Any other data type, such as 1 or 5, leaves the screen unchanged.
                return;
        }
    }

    @Override
    public void onTextChanged(String s) {
        DashboardMenuFragment fragment = this.target;
        switch (this.type) {
            case 0: {
                // A null path is rejected here, before any cast or navigation.
                Intrinsics.checkNotNullParameter(s, "imagePath");
                KYCListFragment kycFragment = (KYCListFragment) fragment;
                int defaultFlag = KYCListFragment.DEFAULT_INDEX;
                kycFragment.getClass();
                try {
                    NavController navController = NavHostFragment.findNavController(kycFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("image_link", s);
                    // The false flag goes with every path sent from this class to the zoom screen.
                    bundle.putBoolean("internal_image", false);
                    navController.navigate(R.id.toZoomImageFragment, bundle, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "imagePath");
                PartnerReferralFragment referralFragment = (PartnerReferralFragment) fragment;
                int defaultFlag = PartnerReferralFragment.DEFAULT_INDEX;
                referralFragment.getClass();
                try {
                    // Navigation errors are caught and printed, so a failed open leaves the
                    // current screen in place.
                    NavHostFragment.findNavController(referralFragment).navigate(PartnerReferralFragmentDirections.Companion.toZoomImageFragment(s, false));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public void onMediaReset() {
        DashboardMenuFragment fragment = this.target;
        switch (this.type) {
            case 0:
                OrderDetailFragment detailFragment = (OrderDetailFragment) fragment;
                OrderDetailFragment.hideKeyboard(detailFragment);
                OrderDetailFragment.attachActivityCallbacks(detailFragment);
                return;
            default:
                OrderSummaryFragment summaryFragment = (OrderSummaryFragment) fragment;
                int defaultFlag = OrderSummaryFragment.DEFAULT_INDEX;
                summaryFragment.hideKeyboardAndScroll();
                OrderSummaryFragment.attachToActivity(summaryFragment);
                return;
        }
    }

    @Override
    public void onListLoaded(List addresses) {
        DashboardMenuFragment fragment = this.target;
        switch (this.type) {
            case 0:
                // firstOrNull returns null for an empty list instead of throwing.
                Address address = (Address) CollectionsKt.firstOrNull(addresses);
                if (address != null) {
                    // Type 0 writes into the RedeemCouponFragment's payment view model. Each field
                    // is set only while that view model is non-null, and each write checks it
                    // again.
                    RedeemCouponFragment couponFragment = (RedeemCouponFragment) fragment;
                    PaymentMethodsViewModel viewModel = couponFragment.paymentViewModel;
                    if (viewModel != null) {
                        double latitude = address.getLatitude();
                        double longitude = address.getLongitude();
                        StringBuilder builder = new StringBuilder();
                        builder.append(latitude);
                        builder.append(",");
                        builder.append(longitude);
                        // For latitude 12.5 and longitude 77.25 this gives "12.5,77.25", with no
                        // space after the comma.
                        String geoLoc = builder.toString();
                        Intrinsics.checkNotNullParameter(geoLoc, "<set-?>");
                        viewModel.geoLocation = geoLoc;
                    }
                    PaymentMethodsViewModel viewModel2 = couponFragment.paymentViewModel;
                    if (viewModel2 != null) {
                        String line = address.getAddressLine(0);
                        // The address line, locality, admin area and postal code must each be
                        // non-null, or the not-null check throws before the field is stored.
                        Intrinsics.checkNotNullExpressionValue(line, "address.getAddressLine(0)");
                        viewModel2.addressLine = line;
                    }
                    PaymentMethodsViewModel viewModel3 = couponFragment.paymentViewModel;
                    if (viewModel3 != null) {
                        String locality = address.getLocality();
                        Intrinsics.checkNotNullExpressionValue(locality, "address.locality");
                        viewModel3.locality = locality;
                    }
                    PaymentMethodsViewModel viewModel4 = couponFragment.paymentViewModel;
                    if (viewModel4 != null) {
                        String state = address.getAdminArea();
                        Intrinsics.checkNotNullExpressionValue(state, "address.adminArea");
                        viewModel4.adminArea = state;
                    }
                    PaymentMethodsViewModel viewModel5 = couponFragment.paymentViewModel;
                    if (viewModel5 != null) {
                        String pinCode = address.getPostalCode();
                        Intrinsics.checkNotNullExpressionValue(pinCode, "address.postalCode");
                        viewModel5.postalCode = pinCode;
                        return;
                    }
                    return;
                }
                return;
            default:
                Address addressObj = (Address) CollectionsKt.firstOrNull(addresses);
                if (addressObj != null) {
                    // Other types expect a RedeemMultiCouponFragment whose view model is already
                    // set. If it is not, an uninitialized-property exception is thrown.
                    RedeemViewModel viewModel6 = ((RedeemMultiCouponFragment) fragment).viewModel;
                    if (viewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    double latitude2 = addressObj.getLatitude();
                    double longitude2 = addressObj.getLongitude();
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append(latitude2);
                    builder2.append(",");
                    builder2.append(longitude2);
                    String geoLoc = builder2.toString();
                    // A new AddressData replaces the view model's address as a whole. Unlike the
                    // type 0 branch, null address parts are passed to the setters without checks.
                    AddressData addressData = new AddressData();
                    addressData.setGeoLoc(geoLoc);
                    addressData.setAddress(addressObj.getAddressLine(0));
                    addressData.setCity(addressObj.getLocality());
                    addressData.setState(addressObj.getAdminArea());
                    addressData.setPinCode(addressObj.getPostalCode());
                    viewModel6.address = addressData;
                    return;
                }
                return;
        }
    }

    @Override
    public void onQuantityChanged(int orderId) {
        DashboardMenuFragment fragment = this.target;
        switch (this.type) {
            case 0:
                try {
                    NavController navController = NavHostFragment.findNavController((OrderHistoryFragment) fragment);
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_id", orderId);
                    navController.navigate(R.id.toOrderDetailFragment, bundle, null);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            default:
                try {
                    NavController navController = NavHostFragment.findNavController((RewardOrderHistoryFragment) fragment);
                    Bundle bundle = new Bundle();
                    bundle.putInt("redemption_id", orderId);
                    navController.navigate(R.id.toRewardOrderDetailFragment, bundle, null);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onFieldTimeChanged(long timeMillis, BribeNixField field) {
    }

    @Override
    public void onFieldValueChanged(BribeNixField selectedField, String value) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(selectedField, "selectedField");
                Intrinsics.checkNotNullParameter(value, "item");
                return;
            default:
                Intrinsics.checkNotNullParameter(selectedField, "selectedField");
                Intrinsics.checkNotNullParameter(value, "item");
                return;
        }
    }

    @Override
    public void onFieldCleared(BribeNixField formField) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(formField, "formField");
                return;
            default:
                Intrinsics.checkNotNullParameter(formField, "formField");
                return;
        }
    }

    @Override
    public void onFieldRemoved(BribeNixField formField) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(formField, "formField");
                return;
            default:
                Intrinsics.checkNotNullParameter(formField, "formField");
                return;
        }
    }

    @Override
    public void onFieldSelected(BribeNixField selectedField) {
    }

    @Override
    public void onMediaClicked(ProductMedia media) {
        DashboardMenuFragment fragment = this.target;
        switch (this.type) {
            case 0: {
                OrderDetailFragment detailFragment = (OrderDetailFragment) fragment;
                OrderDetailFragment.hideKeyboard(detailFragment);
                Context context = detailFragment.getContext();
                // With a null context, only the keyboard step takes effect.
                if (context != null) {
                    String message = detailFragment.getString(R.string.are_you_sure_you_want_to_delete_this_image);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.are_y\u2026ant_to_delete_this_image)");
                    String yes = detailFragment.getString(R.string.yes);
                    String no = detailFragment.getString(R.string.no);
                    DialogClickListener listener = new DialogClickListener(5, detailFragment, media);
                    AppHelper.showAlertDialog(context, message, yes, no, listener, null);
                }
                return;
            }
            default: {
                OrderSummaryFragment summaryFragment = (OrderSummaryFragment) fragment;
                int defaultFlag = OrderSummaryFragment.DEFAULT_INDEX;
                summaryFragment.hideKeyboardAndScroll();
                Context context = summaryFragment.getContext();
                if (context != null) {
                    String message = summaryFragment.getString(R.string.are_you_sure_you_want_to_delete_this_image);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.are_y\u2026ant_to_delete_this_image)");
                    String yes = summaryFragment.getString(R.string.yes);
                    String no = summaryFragment.getString(R.string.no);
                    DialogClickListener listener = new DialogClickListener(6, summaryFragment, media);
                    AppHelper.showAlertDialog(context, message, yes, no, listener, null);
                }
                return;
            }
        }
    }

    @Override
    public void onMediaDeleted(ProductMedia media) {
        DashboardMenuFragment fragment = this.target;
        switch (this.type) {
            case 0: {
                OrderDetailFragment detailFragment = (OrderDetailFragment) fragment;
                OrderDetailFragment.hideKeyboard(detailFragment);
                String path = media.getPath();
                try {
                    NavController navController = NavHostFragment.findNavController(detailFragment);
                    // The path must be non-null. The check sits inside the try, so a null path is
                    // caught and printed, and no navigation happens.
                    Intrinsics.checkNotNullParameter(path, "imageLink");
                    Bundle bundle = new Bundle();
                    bundle.putString("image_link", path);
                    bundle.putBoolean("internal_image", false);
                    navController.navigate(R.id.toZoomImageFragment, bundle, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                OrderSummaryFragment summaryFragment = (OrderSummaryFragment) fragment;
                int defaultFlag = OrderSummaryFragment.DEFAULT_INDEX;
                summaryFragment.hideKeyboardAndScroll();
                String path = media.getPath();
                try {
                    NavController navController = NavHostFragment.findNavController(summaryFragment);
                    Intrinsics.checkNotNullParameter(path, "imageLink");
                    Bundle bundle = new Bundle();
                    bundle.putString("image_link", path);
                    bundle.putBoolean("internal_image", false);
                    navController.navigate(R.id.toZoomImageFragment, bundle, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }
}
