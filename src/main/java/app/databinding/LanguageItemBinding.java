package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds activity_dashboard.xml: the toolbar and the bottom navigation around the nav host
 * (R.id.nav_main_fragment). index is the layout's number in the shared binding code and is not
 * kept.
 */
public final class LanguageItemBinding {
    public final ConstraintLayout rootView;
    public final View bottomNav;
    public final View mainToolbar;

    public LanguageItemBinding(ConstraintLayout rootView, View bottomNav, View mainToolbar, int index) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.mainToolbar = mainToolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
