/*
 * Plain holder of the invoice detail screen's views, filled by a single constructor call. It does
 * no view lookup, inflation or null checks, so a null argument is stored as null in its field and
 * fails only when that view is used.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

/**
 * layout married with fragment_invoice_details.xml: the general section (header, status, dates,
 * points), the extracted data section and the coupon list. InvoiceDetailsFragment looks the views
 * up and builds it.
 */
public final class InvoiceDetailLayoutBinding {
    /**
     * The top view of the layout; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    public final TextView couponsTitle;
    public final TextView errorMsg;
    public final TextView expandCollapse;
    public final TextView extractedDataTxt;
    public final LinearLayout extractedList;
    public final CardView extractedSection;
    public final CardView generalSection;
    public final TextView headerTxt;
    public final TextView points;
    public final RecyclerView recyclerViewDetailList;
    public final Chip status;
    public final TextView tilOne;
    public final TextView tilTwo;

    /**
     * Arguments are assigned to fields by position, and nine of them are TextViews, so swapping
     * two of them still compiles and only shows up as text in the wrong view.
     */
    public InvoiceDetailLayoutBinding(ConstraintLayout rootLayout, TextView couponsTitle, TextView errorMsg,
                                      TextView expandCollapse, TextView extractedDataTxt, LinearLayout extractedList,
                                      CardView extractedSection, CardView generalSection, TextView headerTxt,
                                      TextView points, RecyclerView recyclerViewDetailList, Chip status,
                                      TextView tilOne, TextView tilTwo) {
        this.rootLayout = rootLayout;
        this.couponsTitle = couponsTitle;
        this.errorMsg = errorMsg;
        this.expandCollapse = expandCollapse;
        this.extractedDataTxt = extractedDataTxt;
        this.extractedList = extractedList;
        this.extractedSection = extractedSection;
        this.generalSection = generalSection;
        this.headerTxt = headerTxt;
        this.points = points;
        this.recyclerViewDetailList = recyclerViewDetailList;
        this.status = status;
        this.tilOne = tilOne;
        this.tilTwo = tilTwo;
    }

    /**
     * Returns the ConstraintLayout passed as the first constructor argument.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
