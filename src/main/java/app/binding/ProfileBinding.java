/*
 * Groups the profile screen's views into one immutable holder that callers read through public
 * fields. It has no lookup step, unlike the bindings that inflate their own layout. The
 * constructor stores each argument as given, so the caller decides which views exist, and any null
 * it passes stays null.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of fragment_profile.xml. ProfileFragment looks the views up itself and builds this binding.
 */
public final class ProfileBinding {
    /**
     * The only field getRoot exposes; nothing here checks that the other stored views lie beneath
     * it.
     */
    public final ConstraintLayout root;
    public final Button addPayment;
    public final TextInputEditText addressET;
    public final ConstraintLayout basicDetails;
    public final Button btnLogout;
    public final Button btnUpdate;
    public final ImageView changeProfile;
    public final TextInputEditText emailET;
    public final TextInputEditText kycET;
    public final TextInputEditText mobileET;
    public final TextInputEditText nameET;
    public final ConstraintLayout paymentDetails;
    public final TextView paymentErrorMsg;
    public final CircleImageView profileImage;
    public final MaterialButton radioBasic;
    public final MaterialButton radioPayment;
    public final RecyclerView recyclerPayment;
    public final MaterialButtonToggleGroup segmentGroup;
    /** Optional in the layout, may be null. */
    public final TextView tacTxt;
    public final TextInputLayout tilKyc;
    /** The tab toggle's buttons under the names the toggle listener uses (same views as radioBasic / radioPayment). */
    public final MaterialButton basicButton;
    public final MaterialButton paymentButton;

    /**
     * Takes twenty parameters in a fixed order, and several share a type (TextInputEditText,
     * Button, ConstraintLayout, MaterialButton), so swapped arguments still compile and only show
     * up as the wrong view being filled in; no argument is checked.
     */
    public ProfileBinding(ConstraintLayout root, Button addPayment, TextInputEditText addressET,
            ConstraintLayout basicDetails, Button btnLogout, Button btnUpdate, ImageView changeProfile,
            TextInputEditText emailET, TextInputEditText kycET, TextInputEditText mobileET,
            TextInputEditText nameET, ConstraintLayout paymentDetails, TextView paymentErrorMsg,
            CircleImageView profileImage, MaterialButton radioBasic, MaterialButton radioPayment,
            RecyclerView recyclerPayment, MaterialButtonToggleGroup segmentGroup, TextView tacTxt,
            TextInputLayout tilKyc) {
        this.root = root;
        this.addPayment = addPayment;
        this.addressET = addressET;
        this.basicDetails = basicDetails;
        this.btnLogout = btnLogout;
        this.btnUpdate = btnUpdate;
        this.changeProfile = changeProfile;
        this.emailET = emailET;
        this.kycET = kycET;
        this.mobileET = mobileET;
        this.nameET = nameET;
        this.paymentDetails = paymentDetails;
        this.paymentErrorMsg = paymentErrorMsg;
        this.profileImage = profileImage;
        this.radioBasic = radioBasic;
        this.radioPayment = radioPayment;
        this.recyclerPayment = recyclerPayment;
        this.segmentGroup = segmentGroup;
        this.tacTxt = tacTxt;
        this.tilKyc = tilKyc;
        // Copied from the parameters rather than looked up again, so basicButton == radioBasic and
        // paymentButton == radioPayment always hold. A check against either name gives the same
        // result, and a null radioBasic leaves both fields null.
        this.basicButton = radioBasic;
        this.paymentButton = radioPayment;
    }

    /**
     * Returns the stored reference as passed to the constructor; nothing is found or created here.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
