/*
 * Keeps a navigation bar's checked item in step with a NavController. On each destination change
 * it checks every menu item whose id equals the new destination or any graph enclosing it. The bar
 * is held only weakly; once it has been collected, the listener unregisters itself from the
 * controller on the next change.
 */
package app.listeners;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;


import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import com.google.android.material.navigation.NavigationBarView;

public final class MenuNavListener implements NavController.OnDestinationChangedListener {
    /**
     * A weak reference, so a registered listener does not keep the bar view reachable after its
     * screen is gone.
     */
    public final WeakReference menuRef;
    public final NavController navController;

    public MenuNavListener(WeakReference weakReference, NavController navController) {
        this.menuRef = weakReference;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        NavigationBarView view = (NavigationBarView) this.menuRef.get();
        if (view == null) {
            // The menu view is gone, so stop listening for destination changes.
            NavController navController = this.navController;
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        int size = menu.size();
        // Matching walks up the parents, so an item whose id is a nested graph's id is checked for
        // any destination inside that graph.
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (matchDestination(destination, item.getItemId())) {
                item.setChecked(true);
            }
        }
    }

    // True when the destination, or a graph that holds it, has the given id.
    private static boolean matchDestination(NavDestination destination, int destId) {
        // For example, destination 5 inside graph 3 checks 5, then 3, then the root graph, and
        // stops when the parent is null.
        for (NavDestination node = destination; node != null; node = node.getParent()) {
            if (node.getId() == destId) {
                return true;
            }
        }
        return false;
    }
}
