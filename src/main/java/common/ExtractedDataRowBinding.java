package common;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of fragment_kyc_log.xml. KYCLogFragment looks the views up itself; the last argument is the
 * layout kind it passes.
 */
public final class ExtractedDataRowBinding {
    public final ConstraintLayout root;
    /** add_comment */
    public final FloatingActionButton addCommentButton;
    /** empty_label */
    public final TextView emptyLabel;
    /** recycler_view */
    public final RecyclerView recyclerView;

    public ExtractedDataRowBinding(ConstraintLayout root, FloatingActionButton addCommentButton,
            TextView emptyLabel, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.addCommentButton = addCommentButton;
        this.emptyLabel = emptyLabel;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
