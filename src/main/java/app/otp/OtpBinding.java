package app.otp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of two card rows with five child views each, told apart by kind.
 * Kind 7, adapter_coupon_item (a scanned coupon): first amount, second close icon, third coupon
 * code, fourth title, fifth validity.
 * Kind 1, adapter_account_transaction_item (an order or points transaction, see inflate): first
 * date, second id, third points, fourth note, fifth status; the order history reads the same views
 * as dateText, orderIdText, pointsText, invoiceNoText and statusText.
 */
public final class OtpBinding {
    public final MaterialCardView root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final int kind;
    public final View dateText;
    public final View orderIdText;
    public final View pointsText;
    public final View invoiceNoText;
    public final View statusText;

    public OtpBinding(MaterialCardView root, TextView first, ImageView second, TextView third, TextView fourth,
            TextView fifth, int kind) {
        this(root, (View) first, (View) second, (View) third, (View) fourth, (View) fifth, kind);
    }

    private OtpBinding(MaterialCardView root, View first, View second, View third, View fourth, View fifth, int kind) {
        this.root = root;
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.fourthView = fourth;
        this.fifthView = fifth;
        this.kind = kind;
        this.dateText = first;
        this.orderIdText = second;
        this.pointsText = third;
        this.invoiceNoText = fourth;
        this.statusText = fifth;
    }

    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Inflates adapter_account_transaction_item into parent without attaching it.
     */
    public static OtpBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.adapter_account_transaction_item, parent, false);
        int missingId = R.id.account_transaction_date;
        TextView date = ViewBindings.findChildViewById(view, missingId);
        if (date != null) {
            missingId = R.id.account_transaction_id;
            TextView id = ViewBindings.findChildViewById(view, missingId);
            if (id != null) {
                missingId = R.id.account_transaction_points;
                TextView points = ViewBindings.findChildViewById(view, missingId);
                if (points != null) {
                    missingId = R.id.account_transaction_note;
                    TextView note = ViewBindings.findChildViewById(view, missingId);
                    if (note != null) {
                        missingId = R.id.account_transaction_status;
                        TextView status = ViewBindings.findChildViewById(view, missingId);
                        if (status != null) {
                            return new OtpBinding((MaterialCardView) view, (View) date, id, points, note, status, 1);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
