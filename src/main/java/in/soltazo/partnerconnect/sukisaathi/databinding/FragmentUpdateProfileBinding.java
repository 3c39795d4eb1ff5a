/*
 * Holds the profile edit form's views, found inside inflate right after fragment_update_profile is
 * inflated, with no separate bind step. inflate looks up nine children in order, from til_name to
 * btn_update, and builds the binding only when all are present; otherwise it throws naming the
 * first missing id. The constructor stores each view under its layout name and stores five of them
 * again under a second name, so both names point at the same view object.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Views of fragment_update_profile.xml, the profile edit form.
 */
public final class FragmentUpdateProfileBinding {
    public final ConstraintLayout root;
    public final TextInputLayout tilName;
    public final TextInputEditText nameET;
    public final TextInputEditText mobileET;
    public final TextInputLayout tilEmail;
    public final TextInputEditText emailET;
    public final TextInputEditText addressET;
    public final RadioButton radioMale;
    public final RadioButton radioFemale;
    public final Button btnUpdate;
    /** The same views under the names the click and response handlers use. */
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final RadioButton femaleRadio;

    /**
     * Takes only the ten layout views; the second names are not parameters but are copied from the
     * first set, so the two sets cannot differ.
     */
    public FragmentUpdateProfileBinding(ConstraintLayout root, TextInputLayout tilName, TextInputEditText nameET,
            TextInputEditText mobileET, TextInputLayout tilEmail, TextInputEditText emailET,
            TextInputEditText addressET, RadioButton radioMale, RadioButton radioFemale, Button btnUpdate) {
        this.root = root;
        this.tilName = tilName;
        this.nameET = nameET;
        this.mobileET = mobileET;
        this.tilEmail = tilEmail;
        this.emailET = emailET;
        this.addressET = addressET;
        this.radioMale = radioMale;
        this.radioFemale = radioFemale;
        this.btnUpdate = btnUpdate;
        // nameInput and nameET are one TextInputEditText, so text set through one name is read
        // back through the other; the same holds for the four aliases below.
        this.nameInput = nameET;
        this.nameLayout = tilName;
        this.emailInput = emailET;
        this.emailLayout = tilEmail;
        this.femaleRadio = radioFemale;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentUpdateProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true the view is added to parent before the
        // lookups below, so a missing child throws after the form is already in parent.
        View rootView = inflater.inflate(R.layout.fragment_update_profile, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id tracks the view being searched, in the order til_name, nameET, mobileET, til_email,
        // emailET, addressET, radio_male, radio_female, btn_update; e.g. a layout without
        // til_email reports til_email even if later views are missing too.
        int id = R.id.til_name;
        TextInputLayout tilName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (tilName != null) {
            id = R.id.nameET;
            TextInputEditText nameET = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameET != null) {
                id = R.id.mobileET;
                TextInputEditText mobileET = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (mobileET != null) {
                    id = R.id.til_email;
                    TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (tilEmail != null) {
                        id = R.id.emailET;
                        TextInputEditText emailET = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (emailET != null) {
                            id = R.id.addressET;
                            TextInputEditText addressET = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (addressET != null) {
                                id = R.id.radio_male;
                                RadioButton radioMale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (radioMale != null) {
                                    id = R.id.radio_female;
                                    RadioButton radioFemale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                    if (radioFemale != null) {
                                        id = R.id.btn_update;
                                        Button btnUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
                                        if (btnUpdate != null) {
                                            // Only the full set of nine found views reaches the
                                            // constructor, which also fills the alias fields.
                                            return new FragmentUpdateProfileBinding((ConstraintLayout) rootView, tilName, nameET,
                                                    mobileET, tilEmail, emailET, addressET, radioMale, radioFemale, btnUpdate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message gives the resource name of id, the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
