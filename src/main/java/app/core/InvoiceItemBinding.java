/*
 * Holds the views of one invoice card and builds that holder from an inflated item_invoice layout.
 * inflate creates the card without attaching it and hands it to bind. bind looks up each required
 * child by id in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException that names it. The card root is kept private and exposed through getRoot,
 * while the child views are public final fields set once in the constructor.
 */
package app.core;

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
 * One invoice row of item_invoice.xml. extractedList holds the extracted data rows, shown while
 * the row is expanded.
 */
public final class InvoiceItemBinding {
    /**
     * The card itself; getRoot returns it so a RecyclerView holder or a parent can take it.
     */
    private final MaterialCardView rootView;
    public final TextView invoiceRefId;
    public final TextView type;
    public final TextView createDate;
    public final TextView updateDate;
    public final Chip referralClosureStatus;
    public final TextView referralHeader;
    public final TextView viewDetails;
    public final LinearLayout extractedList;

    /**
     * Stores the views as given without checking them; bind is the path that ensures none is null.
     */
    public InvoiceItemBinding(MaterialCardView root, TextView invoiceRefId, TextView type, TextView createDate,
                              TextView updateDate, Chip referralClosureStatus, TextView referralHeader,
                              TextView viewDetails, LinearLayout extractedList) {
        this.rootView = root;
        this.invoiceRefId = invoiceRefId;
        this.type = type;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.referralClosureStatus = referralClosureStatus;
        this.referralHeader = referralHeader;
        this.viewDetails = viewDetails;
        this.extractedList = extractedList;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Not attached to parent: the RecyclerView adds the row itself.
     */
    public static InvoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent lets the layout's own layout params be resolved against it, while false
        // leaves adding the view to the caller.
        return bind(inflater.inflate(R.layout.item_invoice, parent, false));
    }

    public static InvoiceItemBinding bind(View view) {
        // id always holds the id being looked up, so a failed lookup lets the message below name
        // that view. For example, a layout lacking update_date passes the first three lookups and
        // then fails with update_date's resource name.
        int id = R.id.invoice_ref_id;
        TextView invoiceRefId = ViewBindings.findChildViewById(view, id);
        if (invoiceRefId != null) {
            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(view, id);
            if (type != null) {
                id = R.id.create_date;
                TextView createDate = ViewBindings.findChildViewById(view, id);
                if (createDate != null) {
                    id = R.id.update_date;
                    TextView updateDate = ViewBindings.findChildViewById(view, id);
                    if (updateDate != null) {
                        id = R.id.referral_closure_status;
                        Chip status = ViewBindings.findChildViewById(view, id);
                        if (status != null) {
                            id = R.id.referral_header;
                            TextView header = ViewBindings.findChildViewById(view, id);
                            if (header != null) {
                                id = R.id.view_details;
                                TextView viewDetails = ViewBindings.findChildViewById(view, id);
                                if (viewDetails != null) {
                                    id = R.id.extracted_list;
                                    LinearLayout extractedList = ViewBindings.findChildViewById(view, id);
                                    if (extractedList != null) {
                                        // The cast assumes the layout's root is a
                                        // MaterialCardView; any other root throws
                                        // ClassCastException here instead of NullPointerException.
                                        return new InvoiceItemBinding((MaterialCardView) view, invoiceRefId, type, createDate,
                                                updateDate, status, header, viewDetails, extractedList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the last tried id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
