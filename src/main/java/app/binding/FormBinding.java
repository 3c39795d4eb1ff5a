/*
 * Binds two form screens through one class. The first constructor takes a form under a
 * RelativeLayout with text inputs, buttons, a card and two lists. bind takes the order detail
 * layout and builds it through the second constructor. Fields are typed loosely so both sets of
 * widgets fit, and getBillNo checks a field's runtime type to return the bill-number view for
 * either variant. bind finds every view through requireView, which throws on the first one
 * missing, so a bound object holds no null views.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    /**
     * Holds a TextInputLayout after the first constructor and a TextView after the second.
     */
    public final View addressLayout;
    public final TextView firstLabel;
    public final View cardPanel;
    public final TextView emailField;
    /**
     * Holds a Button after the first constructor and an EditText after the second; getBillNo
     * relies on this difference.
     */
    public final TextView extraButton;
    public final TextView fifthLabel;
    public final View addressPanel;
    public final View groupPanel;
    /**
     * Holds an AppCompatButton or a CardView, depending on the constructor.
     */
    public final View optionPanel;
    public final View phoneLayout;
    public final TextView nameField;
    public final RelativeLayout rootLayout;
    public final TextView nameLabel;
    public final RecyclerView primaryList;
    public final TextView secondLabel;
    public final TextView sixthLabel;
    public final RecyclerView secondaryList;
    public final Button submitButton;
    public final TextView seventhLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    /**
     * Holds a TextInputEditText after the first constructor; bind puts the bill_label view here.
     */
    public final TextView phoneField;

    /**
     * Order summary variant; seventhLabelView is stored as seventhLabel.
     */
    public FormBinding(
            RelativeLayout rootLayout,
            Button submitButton,
            AppCompatButton optionPanel,
            TextInputEditText nameField,
            TextInputEditText emailField,
            TextInputEditText phoneField,
            TextView nameLabel,
            LinearLayout addressPanel,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            Group groupPanel,
            RecyclerView primaryList,
            RecyclerView secondaryList,
            TextView fourthLabel,
            MaterialCardView cardPanel,
            Button extraButton,
            TextView fifthLabel,
            TextInputLayout addressLayout,
            TextInputLayout phoneLayout,
            TextView sixthLabel,
            TextView seventhLabelView) {

        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.optionPanel = optionPanel;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.nameLabel = nameLabel;
        this.addressPanel = addressPanel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.groupPanel = groupPanel;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.fourthLabel = fourthLabel;
        this.cardPanel = cardPanel;
        this.extraButton = extraButton;
        this.fifthLabel = fifthLabel;
        this.addressLayout = addressLayout;
        this.phoneLayout = phoneLayout;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabelView;
    }

    /**
     * Order detail variant, used by bind. It differs from the first constructor at the second
     * position (EditText instead of Button), which is how Java chooses between the two.
     */
    public FormBinding(
            RelativeLayout rootLayout,
            EditText extraButton,
            Button submitButton,
            CardView optionPanel,
            RecyclerView primaryList,
            TextView nameLabel,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            TextView fourthLabel,
            TextView fifthLabel,
            TextView sixthLabel,
            TextView seventhLabelView,
            RecyclerView secondaryList,
            TextView nameField,
            TextView emailField,
            TextView phoneField,
            TextView addressPanel,
            TextView cardPanel,
            TextView groupPanel,
            TextView addressLayout,
            TextView phoneLayout) {

        this.rootLayout = rootLayout;
        this.extraButton = extraButton;
        this.submitButton = submitButton;
        this.optionPanel = optionPanel;
        this.primaryList = primaryList;
        this.nameLabel = nameLabel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabelView;
        this.secondaryList = secondaryList;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressPanel = addressPanel;
        this.cardPanel = cardPanel;
        this.groupPanel = groupPanel;
        this.addressLayout = addressLayout;
        this.phoneLayout = phoneLayout;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * The invoice (bill) number field: the first constructor (order summary) stores it in
     * phoneField, bind (order detail) in extraButton, the only EditText there.
     */
    public TextView getBillNo() {
        // With bind's binding, extraButton is the bill_no EditText, so it is returned. With the
        // first constructor, extraButton is a Button, which is not an EditText, so phoneField is
        // returned. A null extraButton also falls through to phoneField.
        return extraButton instanceof EditText ? extraButton : phoneField;
    }

    /**
     * The order detail screen's list of ordered items (second constructor).
     */
    public RecyclerView getSingleOrderItemsRecyclerView() {
        return secondaryList;
    }

    /**
     * Binds fragment_partner_order_detail.xml (the order detail screen) through the second
     * constructor: bill_no is extraButton, the media list primaryList and the order items
     * secondaryList.
     */
    public static FormBinding bind(View rootView) {
        // Views are looked up one by one in this order. The first missing view throws an error
        // naming its ID, and later views are not looked up. A view whose type differs from its
        // variable fails with ClassCastException at that assignment.
        EditText extraButton = requireView(rootView, R.id.bill_no);
        Button submitButton = requireView(rootView, R.id.submit_button);
        CardView optionPanel = requireView(rootView, R.id.upload_invoice);
        RecyclerView primaryList = requireView(rootView, R.id.media_recycler_view);
        TextView nameLabel = requireView(rootView, R.id.ref_points_label);
        TextView firstLabel = requireView(rootView, R.id.ref_points);
        TextView secondLabel = requireView(rootView, R.id.earned_points_label);
        TextView thirdLabel = requireView(rootView, R.id.earned_points);
        TextView fourthLabel = requireView(rootView, R.id.single_order_id);
        TextView fifthLabel = requireView(rootView, R.id.single_order_placed);
        TextView sixthLabel = requireView(rootView, R.id.bill_txt);
        TextView seventhLabel = requireView(rootView, R.id.single_order_items_label);
        RecyclerView secondaryList = requireView(rootView, R.id.single_order_items_recycler_view);
        // From here the field names do not match the IDs. bill_amount goes to nameField,
        // amount_label to emailField and bill_label to phoneField. The date, status, submitter,
        // item count and update views go into the panel and layout fields.
        TextView nameField = requireView(rootView, R.id.bill_amount);
        TextView emailField = requireView(rootView, R.id.amount_label);
        TextView phoneField = requireView(rootView, R.id.bill_label);
        TextView addressPanel = requireView(rootView, R.id.bill_date);
        TextView cardPanel = requireView(rootView, R.id.single_order_status);
        TextView groupPanel = requireView(rootView, R.id.single_order_submitted_by);
        TextView addressLayout = requireView(rootView, R.id.single_order_total_items);
        TextView phoneLayout = requireView(rootView, R.id.update_date);
        // The RelativeLayout cast runs only after all lookups succeed; a root of another type
        // throws ClassCastException here.
        return new FormBinding((RelativeLayout) rootView, extraButton, submitButton, optionPanel, primaryList, nameLabel, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, secondaryList, nameField, emailField, phoneField, addressPanel, cardPanel, groupPanel, addressLayout, phoneLayout);
    }

    /**
     * T is inferred from the caller's variable. Because of type erasure, a type mismatch surfaces
     * at the caller's assignment, not inside this method.
     */
    private static <T extends View> T requireView(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric ID into its resource name, so the message names
            // the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
