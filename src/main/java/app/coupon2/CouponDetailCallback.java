/*
 * Fills the coupon transaction detail screen from a server reply. When no error pair comes in and
 * the reply carries a RedemptionItem, it writes the item's fields into the fragment's view binding
 * and hides the reference, city and status rows whose values are empty. When the reply or its item
 * is missing, it shows a toast and navigates up. A non-null pair makes the call do nothing, and
 * every view access reads fragment.binding anew and throws if it is still null, so the binding
 * must be set before a response is delivered.
 */
package app.coupon2;

import android.content.Context;
import android.util.Pair;
import android.widget.TextView;

import binding.CouponTransactionDetailBinding;

import app.callback.ResponseCallback;


import app.comments.DateFormatter;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.request.RedemptionItem;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.coupon_txn_detail.CouponTransactionDetailFragment;

import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import app.util.AmountText;

public final class CouponDetailCallback implements ResponseCallback {

    /**
     * The screen whose binding, context and navigation controller this callback uses; its binding
     * is read on every access rather than cached.
     */
    public final CouponTransactionDetailFragment fragment;

    public CouponDetailCallback(CouponTransactionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.callback.ResponseCallback
    public final void onResponse(Pair pair, Object obj) {
        String message;
        GenericResponse genericResponse = (GenericResponse) obj;
        if (pair == null) {
            // unit works as a success flag: it is set only after every view has been filled, and a
            // null value at the end sends the method down the error path.
            Unit unit = null;
            if (genericResponse != null) {
                // The payload from getT is cast to RedemptionItem; a null payload counts as a
                // failure just like a null response.
                RedemptionItem redemptionItem = (RedemptionItem) genericResponse.getT();
                if (redemptionItem != null) {
                    CouponTransactionDetailBinding titleBinding = this.fragment.binding;
                    // Intrinsics.throwUninitializedPropertyAccessException always throws, so the
                    // throw null after it is never reached and only ends the branch; the same
                    // guard repeats before each later binding access.
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Title, coupon code and transaction id are set whatever their values, with no
                    // empty check.
                    titleBinding.title.setText(redemptionItem.getTitle());
                    CouponTransactionDetailBinding couponCodeBinding = this.fragment.binding;
                    if (couponCodeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    couponCodeBinding.couponCode.setText(redemptionItem.getCouponCode());
                    CouponTransactionDetailBinding transactionIdBinding = this.fragment.binding;
                    if (transactionIdBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    transactionIdBinding.transactionId.setText(redemptionItem.getTransId());
                    // The reference row appears only when the reference id is non-empty:
                    // visibility 0 is View.VISIBLE and 8 is View.GONE, which also removes the
                    // views from the layout. Label and value are toggled together so one never
                    // shows without the other.
                    if (AppUtils.isNotEmpty(redemptionItem.getReferenceId())) {
                        CouponTransactionDetailBinding referenceTextBinding = this.fragment.binding;
                        if (referenceTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        referenceTextBinding.referenceId.setText(redemptionItem.getReferenceId());
                        CouponTransactionDetailBinding referenceLabelBinding = this.fragment.binding;
                        if (referenceLabelBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        referenceLabelBinding.referenceLabel.setVisibility(0);
                        CouponTransactionDetailBinding referenceValueBinding = this.fragment.binding;
                        if (referenceValueBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        referenceValueBinding.referenceId.setVisibility(0);
                    } else {
                        // When the row is hidden, the reference text is not cleared; GONE alone
                        // keeps it off screen.
                        CouponTransactionDetailBinding referenceLabelBinding = this.fragment.binding;
                        if (referenceLabelBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        referenceLabelBinding.referenceLabel.setVisibility(8);
                        CouponTransactionDetailBinding referenceValueBinding = this.fragment.binding;
                        if (referenceValueBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        referenceValueBinding.referenceId.setVisibility(8);
                    }
                    CouponTransactionDetailBinding amountBinding = this.fragment.binding;
                    if (amountBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The amount view is checked for null before it is handed to
                    // AmountText.formatAmount together with the amount, the constant 2 and the
                    // coupon type.
                    TextView textView = amountBinding.amount;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.amount");
                    AmountText.formatAmount(textView, redemptionItem.getAmount(), 2, redemptionItem.getCouponType());
                    // Coupon type 1 labels the amount as total reward points and any other type as
                    // total amount; if the fragment has no context, for example after it is
                    // detached, the label is set to null, which a TextView shows as empty text.
                    if (redemptionItem.getCouponType() == 1) {
                        CouponTransactionDetailBinding amountLabelBinding = this.fragment.binding;
                        if (amountLabelBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Context context = this.fragment.getContext();
                        amountLabelBinding.amountLabel.setText(context != null ? context.getString(R.string.total_reward_points) : null);
                    } else {
                        CouponTransactionDetailBinding amountLabelBinding = this.fragment.binding;
                        if (amountLabelBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Context context = this.fragment.getContext();
                        amountLabelBinding.amountLabel.setText(context != null ? context.getString(R.string.total_amount) : null);
                    }
                    CouponTransactionDetailBinding createDateBinding = this.fragment.binding;
                    if (createDateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both timestamps are parsed with the pattern yyyy-MM-dd HH:mm:ss and shown
                    // with dd MMM, yyyy, so only the day, month and year appear on screen.
                    createDateBinding.createDate.setText(DateFormatter.formatDate(redemptionItem.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy"));
                    CouponTransactionDetailBinding lastUpdatedBinding = this.fragment.binding;
                    if (lastUpdatedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    lastUpdatedBinding.lastUpdated.setText(DateFormatter.formatDate(redemptionItem.getLastUpdated(), "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy"));
                    // City follows the same show-or-hide rule as the reference row.
                    if (AppUtils.isNotEmpty(redemptionItem.getCity())) {
                        CouponTransactionDetailBinding cityTextBinding = this.fragment.binding;
                        if (cityTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cityTextBinding.city.setText(redemptionItem.getCity());
                        CouponTransactionDetailBinding cityLabelBinding = this.fragment.binding;
                        if (cityLabelBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cityLabelBinding.cityLabel.setVisibility(0);
                        CouponTransactionDetailBinding cityValueBinding = this.fragment.binding;
                        if (cityValueBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cityValueBinding.city.setVisibility(0);
                    } else {
                        CouponTransactionDetailBinding cityLabelBinding = this.fragment.binding;
                        if (cityLabelBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cityLabelBinding.cityLabel.setVisibility(8);
                        CouponTransactionDetailBinding cityValueBinding = this.fragment.binding;
                        if (cityValueBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cityValueBinding.city.setVisibility(8);
                    }
                    // Status follows the same rule, driven by a non-empty status name.
                    if (AppUtils.isNotEmpty(redemptionItem.getStatusName())) {
                        CouponTransactionDetailBinding statusTextBinding = this.fragment.binding;
                        if (statusTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        statusTextBinding.statusName.setText(redemptionItem.getStatusName());
                        CouponTransactionDetailBinding statusLabelBinding = this.fragment.binding;
                        if (statusLabelBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        statusLabelBinding.statusLabel.setVisibility(0);
                        CouponTransactionDetailBinding statusValueBinding = this.fragment.binding;
                        if (statusValueBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        statusValueBinding.statusName.setVisibility(0);
                    } else {
                        CouponTransactionDetailBinding statusLabelBinding = this.fragment.binding;
                        if (statusLabelBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        statusLabelBinding.statusLabel.setVisibility(8);
                        CouponTransactionDetailBinding statusValueBinding = this.fragment.binding;
                        if (statusValueBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        statusValueBinding.statusName.setVisibility(8);
                    }
                    // Reached only once all views are filled, which makes the error path below
                    // skip.
                    unit = Unit.INSTANCE;
                }
            }
            // No item was shown: report the error and leave the screen.
            if (unit == null) {
                // The server's message is preferred; when the response or its message is null, a
                // generic retry string is read through the binding's root view context.
                if (genericResponse == null || (message = genericResponse.getMessage()) == null) {
                    message = this.fragment.binding.getRoot().getContext().getString(R.string.something_went_wrong_please_try_again);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.somet…t_wrong_please_try_again)");
                }
                int defaultIndex = CouponTransactionDetailFragment.defaultIndex;
                this.fragment.getClass();
                // The toast is shown before navigating, so the message appears even if leaving the
                // screen fails.
                AppUtils.showToast(message);
                // NavHostFragment.findNavController throws IllegalStateException when the fragment
                // has no navigation controller; that and any other exception here is printed and
                // the user stays on the screen.
                try {
                    NavHostFragment.findNavController(this.fragment).navigateUp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
