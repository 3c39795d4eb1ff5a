/*
 * Updates one of two redeem screens after a payment detail reaches onPaymentFailed: action 0
 * treats the target as a RedeemCouponFragment, and any other action treats it as a
 * RedeemMultiCouponFragment. In both branches the detail is appended to the screen's view-model
 * list and the adapter is told an item was inserted at its last position. The empty-text view, the
 * payment list and the redeem button are then set from the list size. An empty list shows the
 * message, hides the list and disables the button. Exactly one entry is also made the adapter's
 * selection before the button is enabled, and two or more entries just show the list and enable
 * the button.
 */
package app.callbacks2;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.PaymentDetailsAdapter;

import app.redeem.RedeemViewModel;

import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment;

import java.util.ArrayList;

import app.binding.SelectLocationBinding;
import app.binding.RedeemMultiCouponBinding;

import app.callback.PaymentListener;

import app.dashboard.DashboardMenuFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a fixed action code and a target fragment, both set once in the constructor, so one
 * instance serves exactly one of the two screens for its whole life.
 */
public final class PaymentDetailsCallback implements PaymentListener {
    /**
     * 0 selects the single-coupon branch and anything else the multi-coupon branch. The target
     * must match that type, or the cast in onPaymentFailed throws ClassCastException.
     */
    public final int action;
    public final DashboardMenuFragment target;

    public PaymentDetailsCallback(DashboardMenuFragment dashboardMenuFragment, int i) {
        this.action = i;
        this.target = dashboardMenuFragment;
    }

    /**
     * Selection is not handled; only onPaymentFailed touches the screens.
     */
    @Override
    public final void onPaymentSelected(PartnerPaymentDetails partnerPaymentDetails) {
    }

    /**
     * The whole update runs in one call, in a fixed order: append, notify the adapter, refresh
     * visibility, then set the views from the count. Every path ends in a return or a throw.
     */
    @Override
    public final void onPaymentFailed(PartnerPaymentDetails partnerPaymentDetails) {
        int recordCount;
        ArrayList details;
        ArrayList<PartnerPaymentDetails> detailsList;
        int action = this.action;
        DashboardMenuFragment dashboardMenuFragment = this.target;
        switch (action) {
            case 0:
                // Cast without a check; action 0 with a multi-coupon target fails here.
                RedeemCouponFragment redeemCouponFragment = (RedeemCouponFragment) dashboardMenuFragment;
                PaymentMethodsViewModel paymentMethodsViewModel = redeemCouponFragment.paymentViewModel;
                // A missing view model or list is skipped quietly in this branch, so the entry is
                // not recorded but the rest still runs.
                if (paymentMethodsViewModel != null && (details = paymentMethodsViewModel.paymentDetails) != null) {
                    details.add(partnerPaymentDetails);
                }
                PaymentMethodsViewModel paymentMethodsViewModel2 = redeemCouponFragment.paymentViewModel;
                if (paymentMethodsViewModel2 == null || (detailsList = paymentMethodsViewModel2.paymentDetails) == null || detailsList.toString() == null) {
                    redeemCouponFragment.getString(R.string.no_data_uppercase);
                }
                // The position is read from the adapter's own items after the append, so with 3
                // items the insert is reported at position 2.
                PaymentDetailsAdapter adapter = redeemCouponFragment.paymentAdapter;
                adapter.notifyItemInserted(adapter.items.size() - 1);
                redeemCouponFragment.updatePaymentListVisibility();
                PaymentMethodsViewModel paymentMethodsViewModel3 = redeemCouponFragment.paymentViewModel;
                // Re-read after the append. A null view model or list counts as size 0 below, so
                // it takes the empty path.
                ArrayList<PartnerPaymentDetails> currentDetails = paymentMethodsViewModel3 != null ? paymentMethodsViewModel3.paymentDetails : null;
                int detailCount = 0;
                // Empty path, also taken when the view model is absent. Each binding read checks
                // the lateinit property, and an unset binding throws
                // UninitializedPropertyAccessException instead of returning.
                if ((currentDetails == null ? 0 : currentDetails.size()) == 0) {
                    SelectLocationBinding selectLocationBinding = redeemCouponFragment.binding;
                    if (selectLocationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) selectLocationBinding.emptyText).setVisibility(0);
                    SelectLocationBinding selectLocationBinding2 = redeemCouponFragment.binding;
                    if (selectLocationBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) selectLocationBinding2.paymentList).setVisibility(8);
                    SelectLocationBinding selectLocationBinding3 = redeemCouponFragment.binding;
                    if (selectLocationBinding3 != null) {
                        ((Button) selectLocationBinding3.redeemButton).setEnabled(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Reached only with a non-empty list, because a null or empty one has already
                // returned above.
                if (currentDetails != null) {
                    PaymentMethodsViewModel paymentMethodsViewModel4 = redeemCouponFragment.paymentViewModel;
                    ArrayList<PartnerPaymentDetails> latestDetails = paymentMethodsViewModel4 != null ? paymentMethodsViewModel4.paymentDetails : null;
                    if (latestDetails != null) {
                        // detailCount stays 0 if this fresh read finds no list, which then falls
                        // through to the two-or-more path.
                        detailCount = latestDetails.size();
                    }
                    // One entry: it is selected in the adapter so the enabled button has an
                    // account to act on.
                    if (detailCount == 1) {
                        SelectLocationBinding selectLocationBinding4 = redeemCouponFragment.binding;
                        if (selectLocationBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) selectLocationBinding4.emptyText).setVisibility(8);
                        SelectLocationBinding selectLocationBinding5 = redeemCouponFragment.binding;
                        if (selectLocationBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) selectLocationBinding5.paymentList).setVisibility(0);
                        PaymentMethodsViewModel paymentMethodsViewModel5 = redeemCouponFragment.paymentViewModel;
                        ArrayList<PartnerPaymentDetails> firstDetails = paymentMethodsViewModel5 != null ? paymentMethodsViewModel5.paymentDetails : null;
                        // The parameter variable is reused for the first entry. If that entry is
                        // null, the method returns after the list is shown but before the button
                        // is enabled.
                        if (firstDetails == null || (partnerPaymentDetails = (PartnerPaymentDetails) firstDetails.get(0)) == null) {
                            return;
                        }
                        // Stores the entry's payment type and id. RedeemCouponDialogListener reads
                        // the adapter's selection back as a Pair and treats a first value of 1 as
                        // a bank account.
                        redeemCouponFragment.paymentAdapter.setSelection(partnerPaymentDetails.getPaymentType(), partnerPaymentDetails.getId());
                        SelectLocationBinding selectLocationBinding6 = redeemCouponFragment.binding;
                        if (selectLocationBinding6 != null) {
                            ((Button) selectLocationBinding6.redeemButton).setEnabled(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Two or more entries: show the list and enable the button, leaving any
                    // earlier selection as it is.
                    SelectLocationBinding selectLocationBinding7 = redeemCouponFragment.binding;
                    if (selectLocationBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) selectLocationBinding7.emptyText).setVisibility(8);
                    SelectLocationBinding selectLocationBinding8 = redeemCouponFragment.binding;
                    if (selectLocationBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) selectLocationBinding8.paymentList).setVisibility(0);
                    SelectLocationBinding selectLocationBinding9 = redeemCouponFragment.binding;
                    if (selectLocationBinding9 != null) {
                        ((Button) selectLocationBinding9.redeemButton).setEnabled(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                // Cast without a check; any non-zero action needs a RedeemMultiCouponFragment
                // target.
                RedeemMultiCouponFragment redeemMultiCouponFragment = (RedeemMultiCouponFragment) dashboardMenuFragment;
                RedeemViewModel redeemMultiCouponViewModel = redeemMultiCouponFragment.viewModel;
                // Unlike action 0, a missing view model is an error here. Each read of viewModel
                // that finds null ends in UninitializedPropertyAccessException("viewModel").
                if (redeemMultiCouponViewModel != null) {
                    // The detail is appended before the adapter is notified, so the count read
                    // below includes it.
                    redeemMultiCouponViewModel.addedPaymentRecords.add(partnerPaymentDetails);
                    RedeemViewModel redeemMultiCouponViewModel2 = redeemMultiCouponFragment.viewModel;
                    if (redeemMultiCouponViewModel2 != null) {
                        redeemMultiCouponViewModel2.addedPaymentRecords.toString();
                        PaymentDetailsAdapter paymentDetailsAdapter = redeemMultiCouponFragment.paymentAdapter;
                        // Same position rule as action 0: 4 adapter items report an insert at
                        // position 3.
                        paymentDetailsAdapter.notifyItemInserted(paymentDetailsAdapter.items.size() - 1);
                        redeemMultiCouponFragment.updatePaymentSection();
                        RedeemViewModel redeemMultiCouponViewModel3 = redeemMultiCouponFragment.viewModel;
                        if (redeemMultiCouponViewModel3 != null) {
                            // Counted after the append and after updatePaymentSection. The
                            // branches below mirror the single-coupon screen for 0, 1 and more
                            // records.
                            recordCount = redeemMultiCouponViewModel3.addedPaymentRecords.size();
                            if (recordCount == 0) {
                                RedeemMultiCouponBinding redeemMultiCouponBinding = redeemMultiCouponFragment.binding;
                                if (redeemMultiCouponBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // 0 is View.VISIBLE; the list is then set to 8, View.GONE.
                                redeemMultiCouponBinding.emptyText.setVisibility(0);
                                RedeemMultiCouponBinding redeemMultiCouponBinding2 = redeemMultiCouponFragment.binding;
                                if (redeemMultiCouponBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                redeemMultiCouponBinding2.paymentList.setVisibility(8);
                                RedeemMultiCouponBinding redeemMultiCouponBinding3 = redeemMultiCouponFragment.binding;
                                if (redeemMultiCouponBinding3 != null) {
                                    redeemMultiCouponBinding3.redeemButton.setEnabled(false);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // One record: it becomes the adapter's selection before the button is
                            // enabled.
                            if (recordCount == 1) {
                                RedeemMultiCouponBinding redeemMultiCouponBinding4 = redeemMultiCouponFragment.binding;
                                if (redeemMultiCouponBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                redeemMultiCouponBinding4.emptyText.setVisibility(8);
                                RedeemMultiCouponBinding redeemMultiCouponBinding5 = redeemMultiCouponFragment.binding;
                                if (redeemMultiCouponBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                redeemMultiCouponBinding5.paymentList.setVisibility(0);
                                RedeemViewModel redeemMultiCouponViewModel5 = redeemMultiCouponFragment.viewModel;
                                if (redeemMultiCouponViewModel5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // The view model is read again and must still be set, or this
                                // throws.
                                Object firstRecord = redeemMultiCouponViewModel5.addedPaymentRecords.get(0);
                                // A null first record throws here, whereas action 0 returns
                                // quietly in the same case.
                                Intrinsics.checkNotNullExpressionValue(firstRecord, "viewModel.addedPaymentRecords[0]");
                                PartnerPaymentDetails partnerPaymentDetails2 = (PartnerPaymentDetails) firstRecord;
                                redeemMultiCouponFragment.paymentAdapter.setSelection(partnerPaymentDetails2.getPaymentType(), partnerPaymentDetails2.getId());
                                RedeemMultiCouponBinding redeemMultiCouponBinding6 = redeemMultiCouponFragment.binding;
                                if (redeemMultiCouponBinding6 != null) {
                                    redeemMultiCouponBinding6.redeemButton.setEnabled(true);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // Two or more records: list shown, button enabled, selection
                            // unchanged.
                            RedeemMultiCouponBinding redeemMultiCouponBinding7 = redeemMultiCouponFragment.binding;
                            if (redeemMultiCouponBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            redeemMultiCouponBinding7.emptyText.setVisibility(8);
                            RedeemMultiCouponBinding redeemMultiCouponBinding8 = redeemMultiCouponFragment.binding;
                            if (redeemMultiCouponBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            redeemMultiCouponBinding8.paymentList.setVisibility(0);
                            RedeemMultiCouponBinding redeemMultiCouponBinding9 = redeemMultiCouponFragment.binding;
                            if (redeemMultiCouponBinding9 != null) {
                                redeemMultiCouponBinding9.redeemButton.setEnabled(true);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Reached when viewModel is null at the first read, before anything is appended.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
