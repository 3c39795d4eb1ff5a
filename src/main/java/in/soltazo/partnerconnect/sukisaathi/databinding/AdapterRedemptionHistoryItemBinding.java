/*
 * Groups the seven views of one redemption history card into one object: there is no inflate or
 * bind, so the caller finds each view and hands them to the constructor, and getRoot returns the
 * card.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of adapter_redemption_history_item: one coupon redemption of the history list.
 * TransactionHistoryAdapter looks the views up itself.
 */
public final class AdapterRedemptionHistoryItemBinding {
    public final MaterialCardView root;
    public final TextView amountView;
    public final TextView couponCodeView;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView titleView;
    public final TextView transactionIdView;

    /**
     * Stores the given views as they are without checking for null, so a missing view only shows
     * when its field is used.
     */
    public AdapterRedemptionHistoryItemBinding(MaterialCardView root, TextView amountView, TextView couponCodeView,
            TextView dateView, TextView statusView, TextView titleView, TextView transactionIdView) {
        this.root = root;
        this.amountView = amountView;
        this.couponCodeView = couponCodeView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.titleView = titleView;
        this.transactionIdView = transactionIdView;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
