/*
 * Inflates the forgot-password screen, checks that its submit button, user-name input layout and
 * user-name edit text are present, and wraps them in a binding kept in a field. The binding is
 * built only on the first onCreateView; later calls return the root of that same binding until
 * onDestroy drops it.
 */
package in.soltazo.partnerconnect.ui.fragments.auth.forgot_password;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.soltazo.partnerconnect.sukisaathi.R;

import data.ExtractedDataRowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordFragment extends Fragment {
    /**
     * Holds the views from the first inflation; it is null before the first onCreateView and again
     * after onDestroy.
     */
    public ExtractedDataRowBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers the fragment for options-menu callbacks from its host activity.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflation happens only while no binding is cached, so a second call during the same
        // fragment's life reuses the earlier views instead of inflating again.
        if (this.binding == null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_forgot_password, viewGroup, false);
            // missingId is updated before each lookup so the exception names the first absent
            // view; with the button found but til_userName absent, the message names til_userName.
            int missingId = R.id.submitButton;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.submitButton);
            if (button != null) {
                missingId = R.id.til_userName;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_userName);
                if (textInputLayout != null) {
                    missingId = R.id.userNameET;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.userNameET);
                    if (textInputEditText != null) {
                        this.binding = new ExtractedDataRowBinding((ConstraintLayout) inflate, button, textInputLayout, textInputEditText, 27);
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
        ExtractedDataRowBinding extractedDataRowBinding = this.binding;
        Intrinsics.checkNotNull(extractedDataRowBinding);
        ConstraintLayout root = extractedDataRowBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared in onDestroy rather than when the view is destroyed, so the cached views outlive
        // a single view of this fragment instance.
        this.binding = null;
    }
}
