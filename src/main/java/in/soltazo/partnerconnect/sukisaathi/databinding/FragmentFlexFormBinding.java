/*
 * Binds an already inflated flex form to its draft and submit buttons; it offers only bind, so the
 * caller inflates the layout and passes its root, which is cast to ConstraintLayout.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of fragment_flex_form, with the buttons that the submit and draft listeners use (the
 * screen reads its other views by id).
 */
public final class FragmentFlexFormBinding {
    public final ConstraintLayout root;
    public final MaterialButton draftButton;
    public final MaterialButton submitButton;

    public FragmentFlexFormBinding(ConstraintLayout root, MaterialButton draftButton, MaterialButton submitButton) {
        this.root = root;
        this.draftButton = draftButton;
        this.submitButton = submitButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentFlexFormBinding bind(View view) {
        // draft_button is looked up before submit_button, so when both are missing the error names
        // draft_button.
        int missingId = R.id.draft_button;
        MaterialButton draftButton = ViewBindings.findChildViewById(view, missingId);
        if (draftButton != null) {
            missingId = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(view, missingId);
            if (submitButton != null) {
                return new FragmentFlexFormBinding((ConstraintLayout) view, draftButton, submitButton);
            }
        }
        // missingId holds the last id searched, which is the one that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
