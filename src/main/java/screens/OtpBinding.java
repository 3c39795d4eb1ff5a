package screens;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_reward_catalogue.xml: firstView is the error text (error_msg), secondView the
 * product list (recycler_history), thirdView the balance (reward_balance), fourthView its title
 * (reward_balance_title) and fifthView the balance section (total_rewards_section).
 * RewardCatalogueFragment looks the views up itself; the last argument is the layout kind it passes.
 */
public final class OtpBinding {
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;

    public OtpBinding(ConstraintLayout root, View firstView, View secondView, View thirdView,
            View fourthView, View fifthView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
