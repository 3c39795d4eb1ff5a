/*
 * Serves two layouts from one class: the location picker with its address form, and the
 * single-coupon redeem screen. The overload chosen decides the layout: the one-argument inflate
 * binds the picker through the first constructor, and the three-argument inflate binds the redeem
 * screen through the second. Each path resolves its views in a fixed order and throws a
 * NullPointerException naming the first missing id. The other layout's fields stay null, so
 * callers must read only the group that matches how the binding was made.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Views of activity_select_location.xml: the map with the picked point and the address form under
 * it.
 */
public final class SelectLocationBinding {
    /**
     * The only field both constructors set; it is the picker's activity root or the redeem
     * screen's fragment root.
     */
    public final ConstraintLayout root;
    public final ImageView backButton;
    /** The address form; shown once a point is picked. */
    public final View locationDetails;
    /**
     * The four input fields are declared as View, although the lookup and the constructor use
     * TextInputEditText, so reading their text needs a cast back.
     */
    public final View addressInput;
    public final View cityInput;
    public final View stateInput;
    public final View pinCodeInput;
    public final Button submitButton;

    /**
     * Leaves every redeem-screen field at its default null; those fields are not final, so nothing
     * has to be assigned to them here.
     */
    public SelectLocationBinding(ConstraintLayout root, ImageView backButton, View locationDetails,
            TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText stateInput,
            TextInputEditText pinCodeInput, Button submitButton) {
        this.root = root;
        this.backButton = backButton;
        this.locationDetails = locationDetails;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.pinCodeInput = pinCodeInput;
        this.submitButton = submitButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Has no parent parameter, so the root comes back unattached and the caller must place it.
     */
    public static SelectLocationBinding inflate(LayoutInflater inflater) {
        // With a null parent, layout_ attributes on the root element have no parent to turn them
        // into LayoutParams, so they are dropped.
        View rootView = inflater.inflate(R.layout.activity_select_location, null, false);
        // id tracks the last lookup so the exception names the first absent view. locationDetails
        // is looked up as a plain View, so any view type is accepted for it.
        int id = R.id.back_button;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.location_details;
            View locationDetails = ViewBindings.findChildViewById(rootView, id);
            if (locationDetails != null) {
                id = R.id.address_input;
                TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (addressInput != null) {
                    id = R.id.city_input;
                    TextInputEditText cityInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (cityInput != null) {
                        id = R.id.state_input;
                        TextInputEditText stateInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (stateInput != null) {
                            id = R.id.pin_code_input;
                            TextInputEditText pinCodeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (pinCodeInput != null) {
                                id = R.id.submit_button;
                                Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (submitButton != null) {
                                    // Reached only after all seven children are found; the cast
                                    // needs the root to be a ConstraintLayout.
                                    return new SelectLocationBinding((ConstraintLayout) rootView, backButton, locationDetails,
                                            addressInput, cityInput, stateInput, pinCodeInput, submitButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /*
     * The same class also binds fragment_redeem_coupon.xml (RedeemCouponFragment): the fields
     * below are set only by the second constructor, the ones above only by the first. emptyText and
     * paymentList are the names the Java callbacks use for errorMsg and recyclerPayment.
     */
    public TextView title;
    /**
     * Public and mutable, so any caller can replace a view after binding; the picker path never
     * sets them.
     */
    public TextView amountTV;
    public TextView validTill;
    public TextView couponCode;
    public TextView warning;
    public ConstraintLayout consPayment;
    public TextView addPayment;
    public TextView errorMsg;
    public TextView emptyText;
    public RecyclerView recyclerPayment;
    public RecyclerView paymentList;
    public Button redeemButton;

    /**
     * Must assign every final picker field, which is why they are set to null explicitly below;
     * root is the one field shared with the picker path.
     */
    public SelectLocationBinding(ConstraintLayout root, TextView title, TextView amountTV, TextView validTill, TextView couponCode,
            TextView warning, ConstraintLayout consPayment, TextView addPayment, TextView errorMsg,
            RecyclerView recyclerPayment, Button redeemButton) {
        this.root = root;
        // The compiler requires these explicit nulls for final fields, so a binding made here has
        // no back button, form or submit button.
        this.backButton = null;
        this.locationDetails = null;
        this.addressInput = null;
        this.cityInput = null;
        this.stateInput = null;
        this.pinCodeInput = null;
        this.submitButton = null;
        this.title = title;
        this.amountTV = amountTV;
        this.validTill = validTill;
        this.couponCode = couponCode;
        this.warning = warning;
        this.consPayment = consPayment;
        this.addPayment = addPayment;
        this.errorMsg = errorMsg;
        // Alias set from the same parameter, so emptyText == errorMsg; likewise paymentList ==
        // recyclerPayment.
        this.emptyText = errorMsg;
        this.recyclerPayment = recyclerPayment;
        this.paymentList = recyclerPayment;
        this.redeemButton = redeemButton;
    }

    /**
     * Inflates fragment_redeem_coupon.xml, the redeem screen's layout.
     */
    public static SelectLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then optionally calls addView; a true attachToParent with a null
        // parent fails at addView.
        View rootView = inflater.inflate(R.layout.fragment_redeem_coupon, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Starts a chain of ten lookups in this order, where the id title_label fills the title
        // field. The first null ends the chain and leaves id on that view for the message.
        int id = R.id.title_label;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.amountTV;
            TextView amountTV = ViewBindings.findChildViewById(rootView, id);
            if (amountTV != null) {
                id = R.id.validTill;
                TextView validTill = ViewBindings.findChildViewById(rootView, id);
                if (validTill != null) {
                    id = R.id.couponCode;
                    TextView couponCode = ViewBindings.findChildViewById(rootView, id);
                    if (couponCode != null) {
                        id = R.id.warning;
                        TextView warning = ViewBindings.findChildViewById(rootView, id);
                        if (warning != null) {
                            id = R.id.cons_payment;
                            ConstraintLayout consPayment = ViewBindings.findChildViewById(rootView, id);
                            if (consPayment != null) {
                                id = R.id.add_payment;
                                TextView addPayment = ViewBindings.findChildViewById(rootView, id);
                                if (addPayment != null) {
                                    id = R.id.error_msg;
                                    TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
                                    if (errorMsg != null) {
                                        id = R.id.recycler_payment;
                                        RecyclerView recyclerPayment = ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerPayment != null) {
                                            id = R.id.redeem_button;
                                            Button redeemButton = ViewBindings.findChildViewById(rootView, id);
                                            if (redeemButton != null) {
                                                // The only call to the second constructor, so only
                                                // bindings from this overload have the redeem fields
                                                // set.
                                                return new SelectLocationBinding((ConstraintLayout) rootView, title, amountTV, validTill, couponCode, warning, consPayment, addPayment, errorMsg, recyclerPayment, redeemButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if warning is missing, id was last set to R.id.warning and the message names
        // it, even if later views are also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
