/*
 * View binding for item_comment. inflate inflates the row and passes it to bind. bind looks up
 * each required child by id in a fixed order, then the two image views inside the split_row
 * include, which it wraps in SplitRowBinding. The first missing view stops the chain and throws a
 * NullPointerException naming its id, so a row is either bound completely or not at all.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.SplitRowBinding;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * One comment row of item_comment.xml: who wrote it, when, the text, an image or location icon,
 * and the timeline connector (splitRow.leftView) that links it to the next row.
 */
public final class CustomAttribBinding {
    public final ConstraintLayout rootLayout;
    public final TextView submittedBy;
    public final TextView createDate;
    public final TextView comments;
    public final ImageView logImage;
    public final ImageView logImageLocation;
    /**
     * Nested binding of the split_row include; leftView is the connector drawn toward the next
     * comment.
     */
    public final SplitRowBinding splitRow;

    public CustomAttribBinding(ConstraintLayout rootLayout, TextView submittedBy, TextView createDate, TextView comments,
                               ImageView logImage, ImageView logImageLocation, SplitRowBinding splitRow) {
        this.rootLayout = rootLayout;
        this.submittedBy = submittedBy;
        this.createDate = createDate;
        this.comments = comments;
        this.logImage = logImage;
        this.logImageLocation = logImageLocation;
        this.splitRow = splitRow;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Not attached to parent: the RecyclerView adds the row itself.
     */
    public static CustomAttribBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout params here, since attachToRoot is false.
        return bind(inflater.inflate(R.layout.item_comment, parent, false));
    }

    public static CustomAttribBinding bind(View view) {
        // id always holds the view being searched, so the throw at the end names the first missing
        // one. For example, if create_date is absent, the chain falls through with id still set to
        // R.id.create_date.
        int id = R.id.submitted_by;
        TextView submittedBy = ViewBindings.findChildViewById(view, id);
        if (submittedBy != null) {
            id = R.id.create_date;
            TextView createDate = ViewBindings.findChildViewById(view, id);
            if (createDate != null) {
                id = R.id.comments;
                TextView comments = ViewBindings.findChildViewById(view, id);
                if (comments != null) {
                    id = R.id.log_image;
                    ImageView logImage = ViewBindings.findChildViewById(view, id);
                    if (logImage != null) {
                        id = R.id.log_image_location;
                        ImageView logImageLocation = ViewBindings.findChildViewById(view, id);
                        if (logImageLocation != null) {
                            id = R.id.split_row;
                            // The split_row container is found first, and its left_view and
                            // right_view are searched inside it only, so same-named views
                            // elsewhere in the row are not picked up.
                            ConstraintLayout splitRoot = ViewBindings.findChildViewById(view, id);
                            if (splitRoot != null) {
                                id = R.id.left_view;
                                ImageView leftView = ViewBindings.findChildViewById(splitRoot, id);
                                if (leftView != null) {
                                    id = R.id.right_view;
                                    ImageView rightView = ViewBindings.findChildViewById(splitRoot, id);
                                    if (rightView != null) {
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        return new CustomAttribBinding((ConstraintLayout) view, submittedBy, createDate, comments,
                                                logImage, logImageLocation, new SplitRowBinding(splitRoot, leftView, rightView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name, not the numeric id, to show which view the layout
        // lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
