/*
 * Wraps one referral row: inflate builds it unattached, and bind looks up eight child views by id
 * in a fixed order and returns them with the card root. The first id not found stops the chain and
 * is named in a thrown NullPointerException, so a binding returned by bind has every view
 * non-null.
 */
package app.styles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * One referral row of item_referral.xml. extractedList holds the extracted data rows, shown while
 * the row is expanded.
 */
public final class CartRowBinding {
    /**
     * Private, unlike the other fields, and read only through getRoot.
     */
    private final MaterialCardView rootView;
    public final TextView referralId;
    public final TextView referralType;
    public final TextView referralHeader;
    public final TextView createDate;
    public final TextView updateDate;
    /**
     * bind assigns the closure_status lookup to a Chip, so if that view in the layout is another
     * type the assignment throws ClassCastException.
     */
    public final Chip closureStatus;
    public final TextView viewDetails;
    public final LinearLayout extractedList;

    public CartRowBinding(MaterialCardView root, TextView referralId, TextView referralType, TextView referralHeader,
                          TextView createDate, TextView updateDate, Chip closureStatus, TextView viewDetails,
                          LinearLayout extractedList) {
        this.rootView = root;
        this.referralId = referralId;
        this.referralType = referralType;
        this.referralHeader = referralHeader;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.closureStatus = closureStatus;
        this.viewDetails = viewDetails;
        this.extractedList = extractedList;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Not attached to parent: the RecyclerView adds the row itself.
     */
    public static CartRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_referral, parent, false));
    }

    /**
     * Takes any view built from this layout; the view itself must be a MaterialCardView, since it
     * is cast to become the root.
     */
    public static CartRowBinding bind(View view) {
        // id always holds the id currently being searched, so a failure names the first missing
        // view; for example, if referral_id and referral_type are found but referral_header is
        // not, the message names referral_header and the later ids are never tried.
        int id = R.id.referral_id;
        TextView referralId = ViewBindings.findChildViewById(view, id);
        if (referralId != null) {
            id = R.id.referral_type;
            TextView referralType = ViewBindings.findChildViewById(view, id);
            if (referralType != null) {
                id = R.id.referral_header;
                TextView header = ViewBindings.findChildViewById(view, id);
                if (header != null) {
                    id = R.id.create_date;
                    TextView createDate = ViewBindings.findChildViewById(view, id);
                    if (createDate != null) {
                        id = R.id.update_date;
                        TextView updateDate = ViewBindings.findChildViewById(view, id);
                        if (updateDate != null) {
                            id = R.id.closure_status;
                            Chip closureStatus = ViewBindings.findChildViewById(view, id);
                            if (closureStatus != null) {
                                id = R.id.view_details;
                                TextView viewDetails = ViewBindings.findChildViewById(view, id);
                                if (viewDetails != null) {
                                    id = R.id.extracted_list;
                                    LinearLayout extractedList = ViewBindings.findChildViewById(view, id);
                                    if (extractedList != null) {
                                        return new CartRowBinding((MaterialCardView) view, referralId, referralType, header,
                                                createDate, updateDate, closureStatus, viewDetails, extractedList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of id, so the message is readable
        // rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
