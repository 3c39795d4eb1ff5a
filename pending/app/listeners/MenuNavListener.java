package app.listeners;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.f_2;

import app.backstack.g0_2;
import app.backstack.l0_2;
import app.backstack.t_2;

import java.lang.ref.WeakReference;

import m7.k_2;

/**
 * Keeps the checked menu item in step with navigation. The menu is held only weakly, so this
 * listener does not keep the view alive.
 */
public final class MenuNavListener implements t_2 {
    public final WeakReference menuRef;
    public final l0_2 navController;

    public MenuNavListener(WeakReference weakReference, l0_2 navController) {
        this.menuRef = weakReference;
        this.navController = navController;
    }

    @Override
    public final void a(l0_2 controller, g0_2 destination, Bundle bundle) {
        k_2 view = (k_2) this.menuRef.get();
        if (view == null) {
            // The menu view is gone, so stop listening for destination changes.
            l0_2 navController = this.navController;
            navController.p.remove(this);
            return;
        }
        Menu menu = view.getMenu();
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            // Only matching items are set checked. Items that do not match are left as they are.
            if (f_2.w(destination, item.getItemId())) {
                item.setChecked(true);
            }
        }
    }
}
