/*
 * Inflates or binds the login layout and holds its views: two title texts, the mobile, OTP, PIN
 * and confirm-PIN inputs with their layouts, two link texts, the action button, a language icon
 * and a version label. inflate builds the view tree and hands it to bind, which looks each
 * required view up by id in a fixed order and either returns a full binding or throws, naming the
 * first id it could not find. The four ...Field fields are second names for the same edit texts,
 * so a change made through either name reaches one view.
 */
package databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binds fragment_login.xml. The sign-in button's handler (app.sheets.ClickHandler) knows the four
 * inputs as mobileField, otpField, pinField and confirmPinField: those fields hold the same views
 * as mobileNumberEditText, otpEditText, pinEditText and confirmPinEditText.
 */
public final class FragmentLoginBinding {
    /**
     * The top view of the layout; bind casts the root it is given to ScrollView, so a root of
     * another type throws ClassCastException.
     */
    public final ScrollView rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextInputLayout mobileNumberLayout;
    public final TextInputEditText mobileNumberEditText;
    public final TextInputLayout otpLayout;
    public final TextInputEditText otpEditText;
    public final TextInputLayout pinLayout;
    public final TextInputEditText pinEditText;
    public final TextInputLayout confirmPinLayout;
    public final TextInputEditText confirmPinEditText;
    public final TextView forgotPinView;
    public final TextView changeNumberView;
    public final Button actionButton;
    public final ImageView languageView;
    public final TextView versionLabel;

    /**
     * Set from the matching edit-text parameters and never separately, so mobileField is
     * mobileNumberEditText, otpField is otpEditText, pinField is pinEditText and confirmPinField
     * is confirmPinEditText.
     */
    public final TextInputEditText mobileField;
    public final TextInputEditText otpField;
    public final TextInputEditText pinField;
    public final TextInputEditText confirmPinField;

    /**
     * Arguments are stored as given; bind only calls this once all fifteen lookups are non-null.
     */
    public FragmentLoginBinding(ScrollView rootView, TextView titleText, TextView subtitleText,
            TextInputLayout mobileNumberLayout, TextInputEditText mobileNumberEditText,
            TextInputLayout otpLayout, TextInputEditText otpEditText,
            TextInputLayout pinLayout, TextInputEditText pinEditText,
            TextInputLayout confirmPinLayout, TextInputEditText confirmPinEditText,
            TextView forgotPinView, TextView changeNumberView, Button actionButton,
            ImageView languageView, TextView versionLabel) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mobileNumberLayout = mobileNumberLayout;
        this.mobileNumberEditText = mobileNumberEditText;
        this.otpLayout = otpLayout;
        this.otpEditText = otpEditText;
        this.pinLayout = pinLayout;
        this.pinEditText = pinEditText;
        this.confirmPinLayout = confirmPinLayout;
        this.confirmPinEditText = confirmPinEditText;
        this.forgotPinView = forgotPinView;
        this.changeNumberView = changeNumberView;
        this.actionButton = actionButton;
        this.languageView = languageView;
        this.versionLabel = versionLabel;
        this.mobileField = mobileNumberEditText;
        this.otpField = otpEditText;
        this.pinField = pinEditText;
        this.confirmPinField = confirmPinEditText;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and then adds the root itself when asked, so parent must be
     * non-null when attachToParent is true; with false, parent only supplies layout params to the
     * inflater and may be null.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks every required view after the root may already have been added to parent, so
        // a missing view throws with the root still attached.
        return bind(root);
    }

    /**
     * Looks up fifteen views in a fixed order: title, subtitle, mobile layout and input, OTP
     * layout and input, PIN layout and input, confirm-PIN layout and input, forgot-PIN,
     * change-number, action button, language icon and version label. Each lookup runs only when
     * the one before it returned a view, so the chain stops at the first null.
     */
    public static FragmentLoginBinding bind(View root) {
        // id names the view being looked up, so the exception names the first one missing.
        int id = R.id.title_text;
        // findChildViewById searches the descendants of root for the id and returns null when none
        // matches.
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText != null) {
                id = R.id.til_mobile;
                TextInputLayout mobileLayout = ViewBindings.findChildViewById(root, id);
                if (mobileLayout != null) {
                    id = R.id.mobileET;
                    TextInputEditText mobileInput = ViewBindings.findChildViewById(root, id);
                    if (mobileInput != null) {
                        id = R.id.til_otp;
                        TextInputLayout otpLayout = ViewBindings.findChildViewById(root, id);
                        if (otpLayout != null) {
                            id = R.id.otpET;
                            TextInputEditText otpInput = ViewBindings.findChildViewById(root, id);
                            if (otpInput != null) {
                                id = R.id.til_pin;
                                TextInputLayout pinLayout = ViewBindings.findChildViewById(root, id);
                                if (pinLayout != null) {
                                    id = R.id.pinET;
                                    TextInputEditText pinInput = ViewBindings.findChildViewById(root, id);
                                    if (pinInput != null) {
                                        id = R.id.til_confirm_pin;
                                        TextInputLayout confirmLayout = ViewBindings.findChildViewById(root, id);
                                        if (confirmLayout != null) {
                                            id = R.id.confirmPinET;
                                            TextInputEditText confirmInput = ViewBindings.findChildViewById(root, id);
                                            if (confirmInput != null) {
                                                id = R.id.forgot_pin;
                                                TextView forgotPin = ViewBindings.findChildViewById(root, id);
                                                if (forgotPin != null) {
                                                    id = R.id.change_number;
                                                    TextView changeNumber = ViewBindings.findChildViewById(root, id);
                                                    if (changeNumber != null) {
                                                        id = R.id.action_button;
                                                        Button actionButton = ViewBindings.findChildViewById(root, id);
                                                        if (actionButton != null) {
                                                            id = R.id.iv_language;
                                                            ImageView language = ViewBindings.findChildViewById(root, id);
                                                            if (language != null) {
                                                                id = R.id.version_label;
                                                                TextView version = ViewBindings.findChildViewById(root, id);
                                                                if (version != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // the root itself is cast to ScrollView here.
                                                                    return new FragmentLoginBinding((ScrollView) root, titleText, subtitleText,
                                                                            mobileLayout, mobileInput, otpLayout, otpInput, pinLayout, pinInput,
                                                                            confirmLayout, confirmInput, forgotPin, changeNumber, actionButton,
                                                                            language, version);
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, and id still holds that lookup's id: if til_otp is
        // absent, the chain stops there and the message ends with the resource name of
        // R.id.til_otp.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
