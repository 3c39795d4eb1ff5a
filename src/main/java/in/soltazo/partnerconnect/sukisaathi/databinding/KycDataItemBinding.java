/*
 * Wraps an already inflated KYC card view. bind looks up six required child views by ID and passes
 * them, with the root, to the constructor, which keeps them in public final fields. Each lookup
 * runs only when the one before it found its view, so the first missing view stops the chain and
 * is named in the error.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of kyc_data_item: one KYC document card (type, number, status chip, message, update date
 * and the rows of data extracted from it).
 */
public final class KycDataItemBinding {
    public final MaterialCardView root;
    public final LinearLayout extractedList;
    public final TextView kycMessage;
    public final TextView kycNumber;
    public final Chip kycStatus;
    public final TextView kycType;
    public final TextView kycUpdateDate;

    public KycDataItemBinding(MaterialCardView root, LinearLayout extractedList, TextView kycMessage, TextView kycNumber,
            Chip kycStatus, TextView kycType, TextView kycUpdateDate) {
        this.root = root;
        this.extractedList = extractedList;
        this.kycMessage = kycMessage;
        this.kycNumber = kycNumber;
        this.kycStatus = kycStatus;
        this.kycType = kycType;
        this.kycUpdateDate = kycUpdateDate;
    }

    public MaterialCardView getRoot() {
        return root;
    }

    public static KycDataItemBinding bind(View view) {
        // missingId holds the ID of the lookup under way, so a null result lets the throw below
        // name it; a card without kyc_status fails naming kyc_status, and the later IDs are never
        // looked up.
        int missingId = R.id.extracted_list;
        LinearLayout extractedList = ViewBindings.findChildViewById(view, missingId);
        if (extractedList != null) {
            missingId = R.id.kyc_message;
            TextView kycMessage = ViewBindings.findChildViewById(view, missingId);
            if (kycMessage != null) {
                missingId = R.id.kyc_number;
                TextView kycNumber = ViewBindings.findChildViewById(view, missingId);
                if (kycNumber != null) {
                    missingId = R.id.kyc_status;
                    Chip kycStatus = ViewBindings.findChildViewById(view, missingId);
                    if (kycStatus != null) {
                        missingId = R.id.kyc_type;
                        TextView kycType = ViewBindings.findChildViewById(view, missingId);
                        if (kycType != null) {
                            missingId = R.id.kyc_update_date;
                            TextView kycUpdateDate = ViewBindings.findChildViewById(view, missingId);
                            if (kycUpdateDate != null) {
                                // The root is cast rather than looked up, so a root that is not a
                                // MaterialCardView fails here with a ClassCastException instead of
                                // the missing-view error.
                                return new KycDataItemBinding((MaterialCardView) view, extractedList, kycMessage, kycNumber,
                                        kycStatus, kycType, kycUpdateDate);
                            }
                        }
                    }
                }
            }
        }
        // This runs only after some lookup returned null, and getResourceName turns that ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
