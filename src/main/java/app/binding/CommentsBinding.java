/*
 * Binds the partner comments screen, holding an add button, an empty label, an error label and a
 * list under a ConstraintLayout. inflate builds the layout, and bind accepts a layout that is
 * already built. Both look up the four views in the same order and pass them to the same
 * constructor. A failed lookup stops the chain and throws an error naming the missing view, so a
 * bound object holds no null views. The three constructors differ only in parameter order, and
 * Java tells them apart by where the button and the list appear.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 *
 * layout married with fragment_partner_comments.xml
 */

public final class CommentsBinding {
    public final ConstraintLayout rootLayout;
    public final TextView emptyLabel;
    public final TextView errorLabel;
    public final FloatingActionButton addCommentButton;
    public final RecyclerView commentList;

    /**
     * Parameter order here is empty label, error label, button, list. Java picks among the three
     * constructors by the type at each position, so reordering the arguments selects a different
     * constructor or fails to compile.
     */
    public CommentsBinding(
            ConstraintLayout rootLayout,
            TextView emptyLabel,
            TextView errorLabel,
            FloatingActionButton addCommentButton,
            RecyclerView commentList) {
        this.rootLayout = rootLayout;
        this.emptyLabel = emptyLabel;
        this.errorLabel = errorLabel;
        this.addCommentButton = addCommentButton;
        this.commentList = commentList;
    }

    public static CommentsBinding inflate(
            LayoutInflater inflater,
            ViewGroup root) {
        // attachToRoot is false, so the new view is not added to root; root, which may be null,
        // only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_partner_comments, root, false);
        // id is reassigned before each lookup so the throw below names the view that was missing.
        // For example, if add_comment is found but empty_label is not, id still holds
        // R.id.empty_label when the exception is built.
        int id = R.id.add_comment;
        FloatingActionButton fab_addComment = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (fab_addComment!=null) {
            id = R.id.empty_label;
            TextView tv_emptyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv_emptyLabel!=null) {
                id = R.id.error_msg;
                TextView tv_error_msg = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tv_error_msg!=null) {
                    id = R.id.recycler_view;
                    RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if(rv!=null) {
                        // The argument order (root, button, label, label, list) matches the
                        // constructor that takes the FloatingActionButton second, so that one is
                        // used.
                        return new CommentsBinding((ConstraintLayout) rootView, fab_addComment, tv_emptyLabel, tv_error_msg, rv);
                    }
                }
            }
        }

        // If all four views exist but the root is not a ConstraintLayout, the cast above throws
        // ClassCastException instead and this line is not reached.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Binds an already inflated layout with the same four views as fragment_partner_comments.xml
     * (fragment_partner_referral.xml has them too).
     */
    public static CommentsBinding bind(View rootView) {
        // Same lookup order and error naming as inflate; the typed lookups need no casts because
        // findChildViewById infers its return type from the assigned variable.
        int id = R.id.add_comment;
        FloatingActionButton addComment = ViewBindings.findChildViewById(rootView, id);
        if (addComment != null) {
            id = R.id.empty_label;
            TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
            if (emptyLabel != null) {
                id = R.id.error_msg;
                TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
                if (errorMsg != null) {
                    id = R.id.recycler_view;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        return new CommentsBinding((ConstraintLayout) rootView, addComment, emptyLabel, errorMsg, list);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public CommentsBinding(
            ConstraintLayout rootLayout,
            TextView emptyLabel,
            RecyclerView commentList,
            TextView errorLabel,
            FloatingActionButton addCommentButton) {
        this.rootLayout = rootLayout;
        this.emptyLabel = emptyLabel;
        this.commentList = commentList;
        this.errorLabel = errorLabel;
        this.addCommentButton = addCommentButton;
    }

    public CommentsBinding(
            ConstraintLayout rootLayout,
            FloatingActionButton addCommentButton,
            TextView emptyLabel,
            TextView errorLabel,
            RecyclerView commentList) {
        this.rootLayout = rootLayout;
        this.addCommentButton = addCommentButton;
        this.emptyLabel = emptyLabel;
        this.errorLabel = errorLabel;
        this.commentList = commentList;
    }

}
