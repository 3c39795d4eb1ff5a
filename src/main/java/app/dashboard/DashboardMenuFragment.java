/*
 * Fragment whose static helper writes five visibility flags onto DashboardActivity's menu state
 * and menu items, after a bitmask may force any of them to false. The settings and wallet items
 * are hidden on every call whatever the arguments, and menu items that are still null are skipped,
 * so in that case only the stored flags change. When the fragment is not attached to a
 * DashboardActivity the call does nothing. Every overload below ends in this one helper.
 */
package app.dashboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

public class DashboardMenuFragment extends Fragment {

	// Each bit set in "defaults" resets the matching flag to false before the menu is updated.
	public static void updateDashboardMenu(DashboardMenuFragment fragment, boolean searchVisible, boolean logoutVisible, boolean appLogoVisible, boolean contactUsVisible, boolean changeLanguageVisible, int defaults) {
	    // Bits 1, 4, 0x10, 0x20 and 0x40 clear search, logout, app logo, contact us and change
	    // language, and bits 2 and 8 are not read. For example, 0x24 clears logout and contact us
	    // and keeps the other three flags as passed.
	    if ((defaults & 1) != 0) {
	    	searchVisible = false;
	    }
	    if ((defaults & 4) != 0) {
	    	logoutVisible = false;
	    }
	    if ((defaults & 0x10) != 0) {
	    	appLogoVisible = false;
	    }
	    if ((defaults & 0x20) != 0) {
	    	contactUsVisible = false;
	    }
	    if ((defaults & 0x40) != 0) {
	    	changeLanguageVisible = false;
	    }
	    // instanceof is false for null, so a detached fragment or a different host activity leaves
	    // the menu unchanged.
	    if(fragment.getActivity() != null && fragment.getActivity() instanceof DashboardActivity) {
	    	DashboardActivity activity = (DashboardActivity)fragment.getActivity();
	    	if (activity != null) {
				activity.searchVisible = searchVisible;
				// Settings is forced off here, and the wallet item below is hidden without any
				// stored flag.
				activity.settingsVisible = false;
				activity.logoutVisible = logoutVisible;
				activity.contactUsVisible = contactUsVisible;
				activity.changeLanguageVisible = changeLanguageVisible;
				activity.appLogoVisible = appLogoVisible;

				// Each item is updated only if the activity has already created it, while the
				// flags above are stored either way.
				if (activity.searchMenuItem != null) {
					activity.searchMenuItem.setVisible(activity.searchVisible);
				}
				if (activity.settingsMenuItem != null) {
					activity.settingsMenuItem.setVisible(activity.settingsVisible);
				}
				if (activity.walletMenuItem != null) {
					activity.walletMenuItem.setVisible(false);
				}
				if (activity.logoutMenuItem != null) {
					activity.logoutMenuItem.setVisible(activity.logoutVisible);
				}
				if (activity.changeLanguageMenuItem != null) {
					activity.changeLanguageMenuItem.setVisible(activity.changeLanguageVisible);
				}
				if (activity.contactUsMenuItem != null) {
					activity.contactUsMenuItem.setVisible(activity.contactUsVisible);
				}
				if (activity.appLogoMenuItem != null) {
					activity.appLogoMenuItem.setVisible(activity.appLogoVisible);
				}

			}
	    }
	}
	
	/**
	 * The same as updateDashboardMenu: the name Java callers of the menu's default-argument form
	 * use.
	 */
	public static void updateDashboardMenu$default(DashboardMenuFragment fragment, boolean searchVisible, boolean logoutVisible, boolean appLogoVisible, boolean contactUsVisible, boolean changeLanguageVisible, int defaults) {
		updateDashboardMenu(fragment, searchVisible, logoutVisible, appLogoVisible, contactUsVisible, changeLanguageVisible, defaults);
	}

	/**
	 * Another name for the static helper, taking the same mask.
	 */
	public static void configureToolbar(DashboardMenuFragment fragment, boolean searchVisible, boolean logoutVisible, boolean appLogoVisible, boolean contactUsVisible, boolean changeLanguageVisible, int defaults) {
		updateDashboardMenu(fragment, searchVisible, logoutVisible, appLogoVisible, contactUsVisible, changeLanguageVisible, defaults);
	}

	public final void updateDashboardMenu(boolean searchVisible, boolean logoutVisible, boolean appLogoVisible, boolean contactUsVisible, boolean changeLanguageVisible) {
		// Mask 0 keeps every flag exactly as passed.
		updateDashboardMenu(this, searchVisible, logoutVisible, appLogoVisible, contactUsVisible, changeLanguageVisible, 0);
	}

	// Every item hidden: the screen offers only its own actions.
	public final void updateDashboardMenu() {
		// 0x7f includes all five checked bits, so every flag is cleared; the false arguments
		// already give the same result.
		updateDashboardMenu(this, false, false, false, false, false, 0x7f);
	}

	// The multi-coupon screen scans more coupons from its own button, so the menu stays empty.
	public final void updateDashboardMenuWithMoreScan() {
		updateDashboardMenu();
	}

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	
}
