/*
 * Builds the list dialog from flex_form_list_dialog. inflate looks up the cancel and confirm
 * buttons, the label, the divider and the list in that order. It stops at the first missing view
 * with a NullPointerException that names it. On success it wraps the ConstraintLayout root and
 * four of those views in a binding.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * DialogListBinding
 * view married with flex_form_list_dialog.xml
 */

public final class ListDialogBinding {
    /**ConstraintLayout*/
    public final ConstraintLayout rootLayout;
    /**'Cancel' button*/
    public final Button cancelButton;
    /**'Confirm' button*/
    public final Button confirmButton;
    /**'label' TextView*/
    public final TextView dialogLabel;
    /**'data list' RecyclerView*/
    public final RecyclerView recyclerList;

    public ListDialogBinding(
            ConstraintLayout rootLayout,
            Button cancelButton,
            Button confirmButton,
            TextView dialogLabel,
            RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.dialogLabel = dialogLabel;
        this.recyclerList = recyclerList;
    }

    public static ListDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup root) {
        // With attachToRoot false, the dialog view is not added to root; the caller attaches or
        // shows it.
        View rootView = inflater.inflate(R.layout.flex_form_list_dialog, root, false);
        int id = R.id.cancel_button;
        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton!=null) {
            id = R.id.confirm_button;
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton!=null) {
                id = R.id.dialog_label;
                TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (labelTextView!=null) {
                    // The divider Barrier must be present for inflate to succeed, although the
                    // binding keeps no field for it.
                    id = R.id.divider;
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                    if(barrier!=null) {
                        id = R.id.recycler_view;
                        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if(rv!=null) {
                            // The ConstraintLayout cast runs after every lookup succeeded, so a
                            // wrong root type gives a ClassCastException rather than the
                            // missing-view error.
                            return new ListDialogBinding((ConstraintLayout) rootView, cancelButton, confirmButton, labelTextView, rv);
                        }
                    }
                }
            }
        }

        // id holds the ID of the lookup that returned null. For example, it is R.id.divider when
        // the three earlier views exist but the Barrier does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Assigns the same five fields as the five-argument constructor above.
     */
    public ListDialogBinding(
            ConstraintLayout rootLayout,
            Button cancelButton,
            Button confirmButton,
            TextView dialogLabel,
            RecyclerView recyclerList,
            int index) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.dialogLabel = dialogLabel;
        this.recyclerList = recyclerList;
    }

}
