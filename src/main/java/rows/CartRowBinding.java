/*
 * Inflates flex_form_widget_field and finds each of its required child views by id, then passes
 * them to the constructor, which stores them in public final fields. The lookups in inflate form a
 * nested chain, and the first view that is not found stops it. The id variable still holds that
 * view's id at that point, so the NullPointerException thrown names the missing resource. The
 * caller gets the binding back and attaches getRoot() to the parent itself.
 */
package rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of flex_form_widget_field: the picker inputs of a flexi form field (time, date or date
 * and time, address, images) under a title; each field type shows one of them. The picker
 * listeners name the date and time edit fields dateInput and timeInput: the same views as etDate
 * and etTime.
 */
public final class CartRowBinding {
    /**
     * The inflated layout itself, cast in inflate, so the layout's top element must be a
     * LinearLayout or that cast throws ClassCastException.
     */
    public final LinearLayout root;
    public final TextView title;
    public final TextInputLayout tilTimeInput;
    public final TextInputEditText etTime;
    public final TextInputLayout tilDateInput;
    public final TextInputEditText etDate;
    public final TextInputLayout tilAddress;
    public final TextInputEditText etAddress;
    public final TextInputLayout tilImage;
    public final TextInputEditText etImage;
    public final RecyclerView mediaRecyclerView;
    public final TextInputEditText dateInput;
    public final TextInputEditText timeInput;

    public CartRowBinding(LinearLayout root, TextView title, TextInputLayout tilTimeInput, TextInputEditText etTime,
            TextInputLayout tilDateInput, TextInputEditText etDate, TextInputLayout tilAddress, TextInputEditText etAddress,
            TextInputLayout tilImage, TextInputEditText etImage, RecyclerView mediaRecyclerView) {
        this.root = root;
        this.title = title;
        this.tilTimeInput = tilTimeInput;
        this.etTime = etTime;
        this.tilDateInput = tilDateInput;
        this.etDate = etDate;
        this.tilAddress = tilAddress;
        this.etAddress = etAddress;
        this.tilImage = tilImage;
        this.etImage = etImage;
        this.mediaRecyclerView = mediaRecyclerView;
        // The aliases get the same references as the constructor arguments, and all fields are
        // final, so each pair stays identical for the binding's whole life.
        this.dateInput = etDate;
        this.timeInput = etTime;
    }

    /**
     * Inflates the row without attaching it, so the caller adds getRoot() to parent.
     */
    public static CartRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // without being added to it.
        View rootView = inflater.inflate(R.layout.flex_form_widget_field, parent, false);
        // id is set before each lookup so that, when one returns null, it still holds the id of
        // the missing view for the message thrown at the end.
        int id = R.id.et_address;
        // Each cast assumes the view with that id in the layout has this type; a different type
        // throws ClassCastException instead of the missing-view error.
        TextInputEditText etAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (etAddress != null) {
            id = R.id.et_date;
            TextInputEditText etDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etDate != null) {
                id = R.id.et_image;
                TextInputEditText etImage = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (etImage != null) {
                    id = R.id.et_time;
                    TextInputEditText etTime = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (etTime != null) {
                        id = R.id.media_recycler_view;
                        RecyclerView mediaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (mediaRecyclerView != null) {
                            id = R.id.til_address;
                            TextInputLayout tilAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (tilAddress != null) {
                                id = R.id.til_date_input;
                                TextInputLayout tilDateInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if (tilDateInput != null) {
                                    id = R.id.til_image;
                                    TextInputLayout tilImage = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (tilImage != null) {
                                        id = R.id.til_time_input;
                                        TextInputLayout tilTimeInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (tilTimeInput != null) {
                                            id = R.id.title;
                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (title != null) {
                                                // Reached only when all ten lookups returned a view,
                                                // so no field of the binding is ever null.
                                                return new CartRowBinding((LinearLayout) rootView, title, tilTimeInput, etTime,
                                                        tilDateInput, etDate, tilAddress, etAddress, tilImage, etImage, mediaRecyclerView);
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
        // For example, if et_date is absent, the chain stops right after its lookup with id equal
        // to R.id.et_date, and getResourceName turns that id into the resource name that ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The same object as the root field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
