package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Single-layout binding. Every field keeps its concrete class, so no casts are needed, and all
 * fields are final and set once.
 */
public final class PageLayoutBinding {
    public final View dividerView;
    public final View footerDivider;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TextView captionLabel;
    public final FrameLayout frameContainer;
    public final EditText inputField;
    public final TextView titleLabel;
    public final ImageView leftIcon;
    public final TextView statusLabel;
    public final RelativeLayout headerPanel;
    public final RelativeLayout footerPanel;
    public final LinearLayout bodyPanel;
    public final ImageView rightIcon;
    public final RecyclerView listView;
    public final TextView footerLabel;

    /**
     * Several parameters share a class: leftIcon and rightIconView are ImageViews, dividerView and
     * footerDivider are Views, and headerPanel and footerPanel are RelativeLayouts. Passing them
     * in the wrong order compiles and binds the wrong view.
     */
    public PageLayoutBinding(
            ConstraintLayout rootLayout,
            TextView titleLabel,
            View dividerView,
            RelativeLayout headerPanel,
            FrameLayout frameContainer,
            LinearLayout bodyPanel,
            TextView captionLabel,
            RecyclerView listView,
            TextView statusLabel,
            ProgressBar progressBar,
            ImageView leftIcon,
            ImageView rightIconView,
            EditText inputField,
            View footerDivider,
            RelativeLayout footerPanel,
            TextView footerLabel) {

        this.rootLayout = rootLayout;
        this.titleLabel = titleLabel;
        this.dividerView = dividerView;
        this.headerPanel = headerPanel;
        this.frameContainer = frameContainer;
        this.bodyPanel = bodyPanel;
        this.captionLabel = captionLabel;
        this.listView = listView;
        this.statusLabel = statusLabel;
        this.progressBar = progressBar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIconView;
        this.inputField = inputField;
        this.footerDivider = footerDivider;
        this.footerPanel = footerPanel;
        this.footerLabel = footerLabel;
    }
}
