/*
 * Holds the views of two different layouts in one set of mostly View-typed fields. The first
 * constructor takes a MaterialCardView card with images, text labels, an EditText and a Group. The
 * second takes a CoordinatorLayout screen with progress indicators, a looping pager with a page
 * indicator, and two lists. Both constructors also fill root, quantityInput and removeIcon from
 * cardRoot, progressIndicator and divider1. Those aliases therefore hold whatever widget the
 * chosen constructor put in their source, and the root's runtime type tells which constructor ran.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileCardBinding {
    public final View actionRow;
    public final View avatarImage;
    public final View badgeImage;
    public final View bottomBarrier;
    public final View divider1;
    public final View divider2;
    public final TextView descriptionLabel;
    public final TextView dateLabel;
    public final View footerView;
    public final ViewGroup cardRoot;
    public final View listView;
    public final TextView priceLabel;
    public final TextView ratingLabel;
    public final View thumbnailImage;
    public final View progressIndicator;
    public final View topBarrier;
    public final TextView subtitleLabel;
    public final TextView titleLabel;
    // cardRoot and progressIndicator under the names the cart row code uses.
    public final ViewGroup root;
    /**
     * Holds an EditText after the first constructor and a RecyclerView after the second, because
     * it copies progressIndicator.
     */
    public final View quantityInput;
    /**
     * Holds an ImageView after the first constructor and a LinearLayout after the second, because
     * it copies divider1.
     */
    public final View removeIcon;

    /**
     * Card variant. The barrier fields get Barriers, but progressIndicator gets an EditText and
     * listView gets a Group; priceLabelView is stored as priceLabel.
     */
    public ProfileCardBinding(
            MaterialCardView cardRoot,
            Barrier topBarrier,
            Barrier bottomBarrier,
            ImageView avatarImage,
            ImageView thumbnailImage,
            TextView titleLabel,
            ImageView badgeImage,
            TextView subtitleLabel,
            EditText progressIndicator,
            TextView dateLabel,
            ImageView divider1,
            TextView priceLabelView,
            ImageView divider2,
            Group listView,
            TextView ratingLabel,
            TextView descriptionLabel,
            ImageView actionRow,
            CircleImageView footerView) {

        this.cardRoot = cardRoot;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.titleLabel = titleLabel;
        this.badgeImage = badgeImage;
        this.subtitleLabel = subtitleLabel;
        this.progressIndicator = progressIndicator;
        this.dateLabel = dateLabel;
        this.divider1 = divider1;
        this.priceLabel = priceLabelView;
        this.divider2 = divider2;
        this.listView = listView;
        this.ratingLabel = ratingLabel;
        this.descriptionLabel = descriptionLabel;
        this.actionRow = actionRow;
        this.footerView = footerView;
        // The aliases are set last from the same arguments, so they equal their source fields.
        this.root = cardRoot;
        this.quantityInput = progressIndicator;
        this.removeIcon = divider1;
    }

    /**
     * Screen variant. topBarrier and avatarImage receive CircularProgressIndicators,
     * thumbnailImage a PageIndicatorView, badgeImage a LoopingViewPager, and actionRow and
     * progressIndicator receive RecyclerViews.
     */
    public ProfileCardBinding(
            CoordinatorLayout cardRoot,
            CircularProgressIndicator topBarrier,
            TextView titleLabel,
            TextView subtitleLabel,
            TextView dateLabel,
            ConstraintLayout bottomBarrier,
            CircularProgressIndicator avatarImage,
            TextView priceLabelView,
            TextView ratingLabel,
            PageIndicatorView thumbnailImage,
            LoopingViewPager badgeImage,
            LinearLayout divider1,
            ConstraintLayout divider2,
            TextView descriptionLabel,
            RecyclerView actionRow,
            RecyclerView progressIndicator,
            TextView listView,
            TextView footerView) {

        this.cardRoot = cardRoot;
        this.topBarrier = topBarrier;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.dateLabel = dateLabel;
        this.bottomBarrier = bottomBarrier;
        this.avatarImage = avatarImage;
        this.priceLabel = priceLabelView;
        this.ratingLabel = ratingLabel;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.descriptionLabel = descriptionLabel;
        this.actionRow = actionRow;
        this.progressIndicator = progressIndicator;
        this.listView = listView;
        this.footerView = footerView;
        this.root = cardRoot;
        this.quantityInput = progressIndicator;
        this.removeIcon = divider1;
    }
}
