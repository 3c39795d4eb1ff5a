package v8;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Binds fragment_promotions.xml: the message shown when there are no promotions (firstView) and
 * the promotions pager (secondView; viewPager is the same view under the name the promotions
 * callback uses). index is the layout's number in the shared binding code and is not kept.
 */
public final class LanguageItemBinding {
    public final ConstraintLayout rootView;
    public final TextView firstView;
    public final ViewPager secondView;
    public final ViewPager viewPager;

    public LanguageItemBinding(ConstraintLayout rootView, TextView firstView, ViewPager secondView, int index) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.viewPager = secondView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
