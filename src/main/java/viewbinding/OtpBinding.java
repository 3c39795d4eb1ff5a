/*
 * Inflates the sub form list layout and binds its four required children, a list, a message text
 * and two buttons, to final fields of one binding object. The layout is never attached during
 * inflation; when attachToParent is true, the root is added to the parent afterwards. Each child
 * is then looked up by id in a fixed order. If any lookup returns null, a NullPointerException
 * names the missing id's resource, so a binding is never returned partly filled.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of fragment_sub_form_list: the entries of a sub form (list or empty message), a button
 * that adds an entry and one that takes the entries back to the form.
 */
public final class OtpBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView errorMessage;
    public final MaterialButton addNewItem;
    public final MaterialButton continueButton;

    public OtpBinding(ConstraintLayout root, RecyclerView recyclerView, TextView errorMessage, MaterialButton addNewItem, MaterialButton continueButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.errorMessage = errorMessage;
        this.addNewItem = addNewItem;
        this.continueButton = continueButton;
    }

    public static OtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent,
        // which the ConstraintLayout cast in the constructor call relies on.
        View rootView = inflater.inflate(R.layout.fragment_sub_form_list, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, because addView is called
            // on it directly.
            parent.addView(rootView);
        }
        // id always holds the id of the lookup in progress, so the exception at the end names the
        // first view that was not found.
        int id = R.id.add_new_item;
        MaterialButton addNewItem = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (addNewItem != null) {
            id = R.id.continue_button;
            MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton != null) {
                id = R.id.error_message;
                TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (errorMessage != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new OtpBinding((ConstraintLayout) rootView, recyclerView, errorMessage, addNewItem, continueButton);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns the
        // failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
