/*
 * Keeps the coupon transaction detail screen's views as final fields, filled once by the
 * constructor. There is no inflate or bind step here, so the fragment must supply every view. Each
 * detail value (code, title, amount, city, dates, reference and transaction ids, status) has its
 * own TextView, some with a label TextView too, and the single Button is the screen's action.
 */
package binding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of fragment_coupon_transaction_detail.xml. CouponTransactionDetailFragment looks the views
 * up itself and passes them in the layout's order.
 */
public final class CouponTransactionDetailBinding {
    public final RelativeLayout root;
    /** action_button */
    public final Button actionButton;
    public final TextView amount;
    public final TextView amountLabel;
    public final TextView city;
    public final TextView cityLabel;
    /** coupon_code */
    public final TextView couponCode;
    /** coupon_title */
    public final TextView title;
    /** create_date */
    public final TextView createDate;
    /** reference_id */
    public final TextView referenceId;
    /** reference_id_label */
    public final TextView referenceLabel;
    /** status */
    public final TextView statusName;
    public final TextView statusLabel;
    /** transaction_id */
    public final TextView transactionId;
    /** update_date */
    public final TextView lastUpdated;

    /**
     * Almost every parameter is a TextView, so the compiler cannot catch two swapped arguments.
     * The order must match the one the fragment passes, or values land in the wrong views.
     */
    public CouponTransactionDetailBinding(RelativeLayout root, Button actionButton, TextView amount,
            TextView amountLabel, TextView city, TextView cityLabel, TextView couponCode,
            TextView couponCodeLabel, TextView title, TextView createDate, TextView createDateLabel,
            TextView referenceId, TextView referenceLabel, TextView statusName, TextView statusLabel,
            TextView transactionId, TextView transactionIdLabel, TextView lastUpdated, TextView lastUpdatedLabel) {
        this.root = root;
        this.actionButton = actionButton;
        this.amount = amount;
        this.amountLabel = amountLabel;
        this.city = city;
        this.cityLabel = cityLabel;
        this.couponCode = couponCode;
        this.title = title;
        this.createDate = createDate;
        this.referenceId = referenceId;
        this.referenceLabel = referenceLabel;
        this.statusName = statusName;
        this.statusLabel = statusLabel;
        this.transactionId = transactionId;
        this.lastUpdated = lastUpdated;
    }

    /**
     * Returns the RelativeLayout at the top of the layout.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
