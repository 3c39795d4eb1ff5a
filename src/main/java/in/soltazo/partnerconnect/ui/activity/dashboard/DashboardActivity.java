/*
 * Hosts the partner dashboard. onCreate stops and finishes when no auth token is stored; otherwise
 * it builds the layout, ties the toolbar and bottom bar to one NavController, registers the FCM
 * token if that is not yet done, routes notification or deep-link extras to screens, and starts
 * cart and coupon-store work when client settings turn them on. Intent extras are the shared
 * channel: deep-link query parameters are copied into them, so handleIntentAction and the "coupon"
 * path read one bundle both on creation and in onNewIntent. isKycApproved gates scanning and
 * coupon checks, and onCouponVerified either feeds the multi-coupon flow or opens the redeem
 * screen. Menu visibility comes from boolean fields applied in onCreateOptionsMenu, and the wallet
 * and cart badges are refreshed through updateWalletBadge and updateCartBadge.
 */
package in.soltazo.partnerconnect.ui.activity.dashboard;

import app.util.AppUtils;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.callbacks3.BaseActivity;

import app.databinding.LanguageItemBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.messaging.FirebaseMessaging;

import app.coupon.DashboardClickListener;
import app.coupon.DashboardCodeRunnable;
import app.coupon.DashboardDestinationListener;
import app.coupon.DashboardDialogListener;
import app.coupon.DashboardRefreshCoroutine;
import app.coupon.DashboardReloadCoroutine;
import app.coupon.DashboardViewModel;

import app.helpers.AppHelper;
import app.helpers.MultiRoleAdapter;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.ProfileService;
import in.soltazo.partnerconnect.rest.UtilService;
import in.soltazo.partnerconnect.rest.request.UpdateFCMRequest;
import in.soltazo.partnerconnect.rest.request.VerifyCouponRequest;
import in.soltazo.partnerconnect.rest.response.ClientSettingsData;
import in.soltazo.partnerconnect.rest.response.PartnerProfileData;
import in.soltazo.partnerconnect.rest.response.RedemptionConfig;
import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsSummary;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.ScannerActivity;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

import android.util.Pair;

import app.coupon.CouponVerifyCoroutineKt;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.VerifyCouponResponse;

import kotlin.jvm.functions.Function0;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import listeners.FcmTokenListener;

import app.profile.LoginProfileCallback;

import app.repository.CouponViewModelSource;

import scanner.ScannerCallback;

import util.SettingsStore;

import app.sheets.LanguageSelectionDialog;
import app.sheets.ObserverAdapter;



/**
 * The activity is also the bottom bar's item listener. binding, viewModel and navController are
 * set only in onCreate, so every other method here depends on onCreate having finished past the
 * layout checks.
 */
public final class DashboardActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener {

    /**
     * Holds the root ConstraintLayout, the bottom bar and the main toolbar; each use casts these
     * members to their view types.
     */
    public LanguageItemBinding binding;
    /**
     * In this activity, service is set only when product invoices are enabled and store only when
     * multi-coupon scan is enabled; items holds the latest cart list and stays null until
     * onCartChanged runs.
     */
    public DashboardViewModel viewModel;
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;
    /**
     * Last summary given to updateWalletBadge. The wallet tab passes it on as "summary", so while
     * it is null a wallet tap does nothing.
     */
    public HomeStatsSummary homeStats;
    /**
     * These items are captured in onCreateOptionsMenu and stay null until then, which is why every
     * use checks for null first.
     */
    public MenuItem cartMenuItem;
    public MenuItem walletMenuItem;
    public MenuItem logoutMenuItem;
    public MenuItem changeLanguageMenuItem;
    public MenuItem contactUsMenuItem;
    public MenuItem appLogoMenuItem;
    public MenuItem settingsMenuItem;
    public MenuItem searchMenuItem;
    /**
     * Time in milliseconds of the last action that canHandleMenuAction let through; it starts at
     * 0, so the first call always passes.
     */
    public long lastUpdateTime;
    /**
     * These flags take effect only in onCreateOptionsMenu, so a change shows only once the menu is
     * built again.
     */
    public boolean appLogoVisible;
    public boolean contactUsVisible;
    public boolean changeLanguageVisible;
    public boolean logoutVisible;
    public boolean settingsVisible;
    public boolean searchVisible;
    /**
     * Badge labels found inside the menu items' action views; they stay null when an action view
     * is missing, and the cart one also stays null when product invoices are off.
     */
    public AppCompatTextView walletBadgeView;
    public AppCompatTextView cartBadgeView;
    public static final int INITIAL_VALUE = 0;

    /**
     * Reads the current destination so that repeated calls do not push a second copy of
     * redeemMultiCouponFragment onto the back stack. Any exception from navigate, such as an id
     * that cannot be reached from the current screen, is printed and swallowed.
     */
    public static final void navigateToRedeemMultiCoupon(DashboardActivity dashboardActivity) {
        NavDestination destination = dashboardActivity.navController.getCurrentDestination();
        if (destination == null || destination.getId() != R.id.redeemMultiCouponFragment) {
            try {
                dashboardActivity.navController.navigate(R.id.redeemMultiCouponFragment, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An item that is already checked returns false straight away, so reselecting the current tab
     * does nothing. The wallet tab navigates by hand and still returns false, so the bottom bar
     * does not mark it as selected. Every other item goes through NavigationUI, and a failure
     * there also returns false.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        boolean booleanValue = false;
        if (menuItem.isChecked()) {
            return false;
        }
        if (menuItem.getItemId() == R.id.wallet) {
            // The wallet screen needs the summary, so before any stats arrive the tap is ignored.
            HomeStatsSummary summary = this.homeStats;
            if (summary != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("summary", summary);
                this.navController.navigate(R.id.pelriRaFragment, bundle, null);
            }
        } else {
            try {
                booleanValue = NavigationUI.onNavDestinationSelected(menuItem, this.navController);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return booleanValue;
    }

    /**
     * Returns true whenever KYC cannot block the action: when there is no settings store, no
     * client settings, or kycApprovalRequired is anything but 1. With the flag at 1, it returns
     * true only if the stored partner data allows KYC-based actions. Otherwise it shows an alert
     * offering cancel and KYC details and returns false so the caller stops. Example: flag 1 and
     * no stored user data leads to the dialog and false.
     */
    public final boolean isKycApproved() {
        MyApplication myApplication = MyApplication.instance;
        SettingsStore settingsStore = AppHelper.getSettingsManager();
        if (settingsStore == null) {
            return true;
        }
        ClientSettingsData clientSettings = settingsStore.getClientSettings();
        if (clientSettings == null || clientSettings.getKycApprovalRequired() != 1) {
            return true;
        }
        SettingsStore settingsStore2 = AppHelper.getSettingsManager();
        if (settingsStore2 != null) {
            PartnerProfileData userData = settingsStore2.getUserData();
            if (userData != null && userData.isKYCBasedActionAllowed()) {
                return true;
            }
        }
        String string = getString(R.string.your_kyc_is_not_approved_contact_admin_for_support);
        AppHelper.showAlertDialog(this, string, getString(R.string.cancel), getString(R.string.kyc_details), null, new DashboardDialogListener(this, 1));
        return false;
    }

    /**
     * Acts only when the intent has extras, a settings store exists, a partner is stored and an
     * "action" key is present. The action is trimmed and lowercased with the default locale, so "
     * Status_Update " matches "status_update". Any action it does not know falls to the default
     * case and does nothing.
     */
    public final void handleIntentAction() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Set<String> keySet = extras.keySet();
            for (String str : keySet) {
                try {
                    Objects.toString(extras.get(str));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            MyApplication myApplication = MyApplication.instance;
            SettingsStore settingsStore = AppHelper.getSettingsManager();
            if (settingsStore != null) {
                if ((settingsStore.getUserData() != null) && extras.containsKey("action")) {
                    String string = extras.getString("action");
                    if (string == null) {
                        string = "";
                    }
                    String obj = string.trim();
                    Locale locale = Locale.getDefault();
                    String lowerCase = obj.toLowerCase(locale);
                    switch (lowerCase) {
                        case "invoice_comment":
                        case "status_update":
                            // Without an invoice_id both invoice actions open the invoice list. A
                            // null id becomes "0"; an id that is not a number makes
                            // Integer.parseInt throw out of this method.
                            if (extras.containsKey("invoice_id")) {
                                String string2 = extras.getString("invoice_id");
                                if (string2 == null) {
                                    string2 = "0";
                                }
                                if (lowerCase.equals("status_update")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("invoice_id", Integer.parseInt(string2));
                                    this.navController.navigate(R.id.invoiceDetailsFragment, bundle, null);
                                    return;
                                } else if (lowerCase.equals("invoice_comment")) {
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putInt("invoice_id", Integer.parseInt(string2));
                                    this.navController.navigate(R.id.partnerCommentsFragment, bundle2, null);
                                    return;
                                } else {
                                    this.navController.navigate(R.id.invoiceListFragment, null, null);
                                    return;
                                }
                            } else {
                                this.navController.navigate(R.id.invoiceListFragment, null, null);
                                return;
                            }
                        // When the profile screen is already showing, its fragment is found as the
                        // first child of the nav host and asked to fetch the partner profile
                        // again, so the new KYC status appears in place. From any other screen the
                        // profile tab is opened instead.
                        case "partner_kyc_approved":
                        case "partner_kyc_rejected":
                            NavDestination destination = this.navController.getCurrentDestination();
                            Integer num = destination != null ? Integer.valueOf(destination.getId()) : null;
                            if (num != null && num.intValue() == R.id.profileFragment) {
                                Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_main_fragment);
                                Fragment fragment = null;
                                if (navHostFragment != null) {
                                    FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
                                    if (childFragmentManager != null) {
                                        List<Fragment> fragments = childFragmentManager.getFragments();
                                        if (fragments != null) {
                                            fragment = fragments.get(0);
                                        }
                                    }
                                }
                                if (fragment instanceof ProfileFragment) {
                                    ProfileFragment profileFragment = (ProfileFragment) fragment;
                                    Context context = profileFragment.getContext();
                                    if (context != null) {
                                        ProfileService.INSTANCE.fetchPartnerProfile(context, new LoginProfileCallback(profileFragment));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            // Opening the tab goes through onNavigationItemSelected, so the tab's
                            // checked state and NavigationUI rules apply; a failure is printed and
                            // ignored.
                            try {
                                MenuItem findItem = ((BottomNavigationView) this.binding.bottomNav).getMenu().findItem(R.id.profileFragment);
                                onNavigationItemSelected(findItem);
                                return;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                return;
                            }
                        // Both payout results land on the redemption history.
                        case "partner_payout_failed":
                        case "partner_payout_success":
                            this.navController.navigate(R.id.redemptionHistoryFragment, null, null);
                            return;
                        default:
                            return;
                    }
                }
            }
        }
    }

    /**
     * The optional refresh runs on GlobalScope, so it is not tied to this activity's lifecycle and
     * runs even when the KYC check below fails. ScannerCallback is stored in the inherited
     * locationCallback field before intentLauncher starts ScannerActivity.
     */
    public final void startScanner(boolean refresh) {
        if (refresh) {
            DashboardRefreshCoroutine dashboardRefreshCoroutine = new DashboardRefreshCoroutine(this, null);
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dashboardRefreshCoroutine);
        }
        if (isKycApproved()) {
            Intent intent = new Intent(this, ScannerActivity.class);
            this.locationCallback = new ScannerCallback(2, this);
            this.intentLauncher.launch(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Deep-link query parameters are merged into the extras before anything reads them, so a
        // link and a notification carry "action" and "coupon" the same way.
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // Copy the deep link's query parameters into the intent extras
                for (String name : data.getQueryParameterNames()) {
                    data.getQueryParameter(name);
                    getIntent().putExtra(name, data.getQueryParameter(name));
                }
            }
        }
        MyApplication myApplication = MyApplication.instance;
        SettingsStore settingsStore = AppHelper.getSettingsManager();
        String authToken = settingsStore != null ? String.valueOf(settingsStore.sharedPreferences.getString("auth_token", "")) : null;
        // With no token, the extras go to AppUtils.handleNotification and the activity finishes
        // before any view is built, so the dashboard never shows while logged out.
        if (authToken == null || authToken.length() == 0) {
            AppUtils.handleNotification(this, this, getIntent().getExtras());
            finish();
            return;
        }
        // The layout is bound by hand. missingId always holds the view being checked, so the
        // exception below names the first missing one; for example, a present bottomNav and an
        // absent toolbar produce a message naming main_toolbar.
        View view = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        int missingId = R.id.bottomNav;
        BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNav);
        if (bottomNav != null) {
            missingId = R.id.main_toolbar;
            Toolbar mainToolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.main_toolbar);
            if (mainToolbar != null) {
                this.binding = new LanguageItemBinding((ConstraintLayout) view, bottomNav, mainToolbar, 10);
                this.viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
                ConstraintLayout constrainLayout = this.binding.getRoot();
                setContentView(constrainLayout);
                // Looked up only after setContentView, because the nav host fragment is part of
                // the layout just set.
                this.navController = Navigation.findNavController(this, R.id.nav_main_fragment);
                // dashboardFragment is the only top-level destination, so the toolbar shows an Up
                // arrow on every other screen.
                Set<Integer> singleton = Collections.singleton(R.id.dashboardFragment);
                this.appBarConfiguration = new AppBarConfiguration.Builder(singleton).build();
                Toolbar toolbar = (Toolbar) this.binding.mainToolbar;
                NavigationUI.setupWithNavController(toolbar, this.navController, this.appBarConfiguration);
                BottomNavigationView bottomNavigationView = (BottomNavigationView) this.binding.bottomNav;
                // NavigationUI installs its own item listener here; the listener set a few lines
                // below replaces it, so bottom bar taps go through onNavigationItemSelected.
                NavigationUI.setupWithNavController(bottomNavigationView, this.navController);
                setSupportActionBar((Toolbar) this.binding.mainToolbar);
                ((Toolbar) this.binding.mainToolbar).setNavigationOnClickListener(new DashboardClickListener(this, 2));
                // The reward catalogue tab shows only when rewardCatalogueModule is exactly 1; it
                // is hidden when the settings store or client settings are missing.
                MenuItem item = ((BottomNavigationView) this.binding.bottomNav).getMenu().findItem(R.id.rewardCatalogueFragment);
                if (item != null) {
                    SettingsStore settingsStore1 = AppHelper.getSettingsManager();
                    ClientSettingsData catalogueSettings;
                    item.setVisible(settingsStore1 != null && (catalogueSettings = settingsStore1.getClientSettings()) != null && catalogueSettings.getRewardCatalogueModule() == 1);
                }
                ((BottomNavigationView) this.binding.bottomNav).setOnItemSelectedListener(this);
                this.navController.addOnDestinationChangedListener(new DashboardDestinationListener(this));
                SettingsStore settingsStore2 = AppHelper.getSettingsManager();
                // Token registration runs only while fcm_updated is false. A stored, non-blank
                // token is sent at once; otherwise the token is first fetched from Firebase.
                if (settingsStore2 != null && !settingsStore2.sharedPreferences.getBoolean("fcm_updated", false)) {
                    SettingsStore settingsStore3 = AppHelper.getSettingsManager();
                    String string = settingsStore3 != null ? settingsStore3.getString("fcm_token") : null;
                    if (string == null) {
                        string = "";
                    }
                    if (string.trim().length() != 0) {
                        updateFcmToken();
                    } else {
                        // No token stored yet: fetch one from Firebase first
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(4, this));
                    }
                }
                // Runs only after navController exists, since every action it handles navigates.
                handleIntentAction();
                MyApplication myApplication2 = MyApplication.instance;
                // The cart source is built on the cart DAO only when product invoices are on. Its
                // LiveData is observed with this activity as lifecycle owner, so updates stop once
                // the activity is destroyed.
                if (AppHelper.isProductInvoiceEnabled()) {
                    this.viewModel.service = new CouponViewModelSource(AppHelper.getDatabase().getCartDao());
                    CouponViewModelSource couponViewModelSource = this.viewModel.service;
                    LiveData liveData = couponViewModelSource != null ? couponViewModelSource.getCartItems() : null;
                    if (liveData != null) {
                        androidx.fragment.app.r_2 cartObserver = new androidx.fragment.app.r_2(9, this);
                        liveData.observe(this, new ObserverAdapter(1, cartObserver));
                    }
                }
                SettingsStore settingsStore4 = AppHelper.getSettingsManager();
                if (settingsStore4 != null) {
                    ClientSettingsData clientSettings = settingsStore4.getClientSettings();
                    if (clientSettings != null) {
                        RedemptionConfig redemptionConfig = clientSettings.getRedemptionConfig();
                        // Assigning store here is what later sends verified coupons to the
                        // multi-coupon path in onCouponVerified; the reload coroutine then runs on
                        // GlobalScope.
                        if (redemptionConfig != null && redemptionConfig.getMultiCouponScan()) {
                            this.viewModel.store = new CouponViewModelSource(AppHelper.getDatabase().getCouponDao());
                            DashboardReloadCoroutine dashboardReloadCoroutine = new DashboardReloadCoroutine(this, null);
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dashboardReloadCoroutine);
                        }
                    }
                }
                Intent intent2 = getIntent();
                if (intent2 != null) {
                    Bundle extras = intent2.getExtras();
                    if (extras != null) {
                        Set<String> keySet = extras.keySet();
                        // A coupon passed in at launch is handled on the main looper after 2000
                        // ms; onNewIntent uses a 500 ms delay for the same extra.
                        if (keySet != null && keySet.contains("coupon")) {
                            Bundle extras2 = getIntent().getExtras();
                            if (extras2 != null) {
                                String string2 = extras2.getString("coupon");
                                if (string2 != null) {
                                    new Handler(Looper.getMainLooper()).postDelayed(new DashboardCodeRunnable(this, string2, 1), 2000L);
                                }
                            }
                        }
                    }
                }
                OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
                y0_2 callback = new y0_2(this, 4);
                onBackPressedDispatcher.addCallback(callback);
                return;
            }
        }
        // Reached only when a required view lookup above failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every item is looked up again each time the menu is built, so the fields always refer to the
     * current menu. The wallet badge is filled from homeStats at once, so stats that arrived
     * before the menu still show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard_menu, menu);
        this.searchMenuItem = menu.findItem(R.id.searchProductFragment);
        this.settingsMenuItem = menu.findItem(R.id.settingsFragment);
        this.logoutMenuItem = menu.findItem(R.id.action_logout);
        this.contactUsMenuItem = menu.findItem(R.id.action_contact_us);
        this.changeLanguageMenuItem = menu.findItem(R.id.action_change_language);
        this.appLogoMenuItem = menu.findItem(R.id.app_logo);
        this.walletMenuItem = menu.findItem(R.id.menu_wallet);
        MenuItem menuItem = this.walletMenuItem;
        View actionView = menuItem != null ? menuItem.getActionView() : null;
        this.walletBadgeView = actionView != null ? (AppCompatTextView) actionView.findViewById(R.id.menu_image_view_text) : null;
        if (actionView != null) {
            actionView.setOnClickListener(new DashboardClickListener(this, 0));
        }
        // Passing the stored summary back in only refreshes the label; homeStats ends up
        // unchanged.
        this.updateWalletBadge(this.homeStats);
        this.cartMenuItem = menu.findItem(R.id.cartFragment);
        MyApplication myApplication = MyApplication.instance;
        // Cart wiring runs only with product invoices on, which leaves cartBadgeView null
        // otherwise.
        if (AppHelper.isProductInvoiceEnabled()) {
            MenuItem menuItem2 = this.cartMenuItem;
            View customView = menuItem2 != null ? menuItem2.getActionView() : null;
            this.cartBadgeView = customView != null ? (AppCompatTextView) customView.findViewById(R.id.cart_menu_badge_label) : null;
            if (customView != null) {
                customView.setOnClickListener(new DashboardClickListener(this, 1));
            }
            // viewModel.items may still be null before the first cart update, which the badge
            // shows as a hidden "0".
            this.updateCartBadge(this.viewModel.items);
            MenuItem cartItem = this.cartMenuItem;
            if (cartItem != null) {
                // The cart icon appears only while the dashboard screen is current.
                NavDestination destination = this.navController.getCurrentDestination();
                boolean visible = destination != null && destination.getId() == R.id.dashboardFragment;
                cartItem.setVisible(visible);
            }
        }
        MenuItem menuItem3 = this.searchMenuItem;
        if (menuItem3 != null) {
            menuItem3.setVisible(this.searchVisible);
        }
        MenuItem menuItem4 = this.settingsMenuItem;
        if (menuItem4 != null) {
            menuItem4.setVisible(this.settingsVisible);
        }
        // The wallet item is always hidden here, whatever was set up for it above.
        MenuItem menuItem5 = this.walletMenuItem;
        if (menuItem5 != null) {
            menuItem5.setVisible(false);
        }
        MenuItem menuItem6 = this.logoutMenuItem;
        if (menuItem6 != null) {
            menuItem6.setVisible(this.logoutVisible);
        }
        MenuItem menuItem7 = this.changeLanguageMenuItem;
        if (menuItem7 != null) {
            menuItem7.setVisible(this.changeLanguageVisible);
        }
        MenuItem menuItem8 = this.contactUsMenuItem;
        if (menuItem8 != null) {
            menuItem8.setVisible(this.contactUsVisible);
        }
        MenuItem menuItem9 = this.appLogoMenuItem;
        if (menuItem9 != null) {
            menuItem9.setVisible(this.appLogoVisible);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Query parameters are merged as in onCreate, and setIntent makes later getIntent calls,
     * including those in handleIntentAction, see this intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Log.d("DashboardActivity", "onNewIntent: ");
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            for (String name : data.getQueryParameterNames()) {
                data.getQueryParameter(name);
                intent.putExtra(name, data.getQueryParameter(name));
            }
        }
        setIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Set<String> keySet = extras.keySet();
            // A "coupon" key wins over "action": once the key is present the action is not
            // handled, even when the coupon value is null.
            if (keySet != null && keySet.contains("coupon")) {
                Bundle extras2 = intent.getExtras();
                if (extras2 != null) {
                    String string = extras2.getString("coupon");
                    if (string != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new DashboardCodeRunnable(this, string, 0), 500L);
                        return;
                    }
                }
                return;
            }
        }
        handleIntentAction();
    }

    /**
     * Items without a case of their own go to NavigationUI, which navigates when the item id
     * matches a destination id. The settings item only shows a toast, and contact us and the app
     * logo both open the contact screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        switch (menuItem.getItemId()) {
            case R.id.action_change_language:
                getIntent();
                DialogFragment languageSelectionDialog = new LanguageSelectionDialog();
                languageSelectionDialog.setCancelable(true);
                languageSelectionDialog.show(getSupportFragmentManager(), "LanguageSelectionDialog");
                break;
            case R.id.action_contact_us:
            case R.id.app_logo:
                this.navController.navigate(R.id.toContactUsFragment, null, null);
                break;
            case R.id.action_logout:
                String string = getString(R.string.are_you_sure_you_want_to_logout);
                // Logout first asks for confirmation, and the DashboardDialogListener handles the
                // answer.
                AppHelper.showAlertDialog(this, string, getString(R.string.logout), getString(R.string.cancel), new DashboardDialogListener(this, 0), null);
                break;
            case R.id.settingsFragment:
                AppUtils.showToast(getString(R.string.settings___));
                break;
            default:
                handled = NavigationUI.onNavDestinationSelected(menuItem, this.navController);
                break;
        }
        return handled;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = this.navController;
        navController.getCurrentDestination();
        // Goes back one destination on the NavController and returns whether it could.
        return navController.navigateUp();
    }

    /**
     * The values 0 and 8 are View.VISIBLE and View.GONE; GONE also frees the space the bar used in
     * the layout.
     */
    public final void setNavigationVisibility(boolean showToolbar, boolean showBottomNav) {
        Toolbar mainToolbar = (Toolbar) this.binding.mainToolbar;
        mainToolbar.setVisibility(showToolbar ? 0 : 8);
        BottomNavigationView bottomNavigationView = (BottomNavigationView) this.binding.bottomNav;
        bottomNavigationView.setVisibility(showBottomNav ? 0 : 8);
    }

    /**
     * unit records whether the list was non-null. A list of 3 shows "3"; an empty list shows "0"
     * and hides the badge; a null list also sets "0" and hides it. Nothing happens while the badge
     * view is null.
     */
    public final void updateCartBadge(List list) {
        Unit unit = null;
        if (list != null) {
            TextView textView = this.cartBadgeView;
            if (textView != null) {
                textView.setText(String.valueOf(list.size()));
            }
            TextView textView2 = this.cartBadgeView;
            if (textView2 != null) {
                textView2.setVisibility(list.isEmpty() ? 8 : 0);
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            TextView textView3 = cartBadgeView;
            if (textView3 != null) {
                textView3.setText("0");
            }
            TextView textView4 = cartBadgeView;
            if (textView4 != null) {
                textView4.setVisibility(8);
            }
        }
    }

    /**
     * Sends the stored token, or an empty string when none is stored. fcm_updated is not changed
     * here.
     */
    public final void updateFcmToken() {
        UpdateFCMRequest request = new UpdateFCMRequest();
        MyApplication myApplication = MyApplication.instance;
        SettingsStore settingsStore = AppHelper.getSettingsManager();
        String string = settingsStore != null ? settingsStore.getString("fcm_token") : null;
        if (string == null) {
            string = "";
        }
        request.setFcmToken(string);
        UtilService.INSTANCE.updateFCMDetails(this, request, new MultiRoleAdapter(0));
    }

    /**
     * The summary is stored even when the badge view does not exist yet, so a later
     * onCreateOptionsMenu can show it. With coupon cash enabled the label shows confirmed cash
     * through formatAmount, otherwise confirmed points through formatPoints; a null summary shows
     * 0. Example: confirmedPoints 1250.0 is shown as formatPoints(1250.0).
     */
    public final void updateWalletBadge(HomeStatsSummary summary) {
        this.homeStats = summary;
        AppCompatTextView appCompatTextView = this.walletBadgeView;
        if (appCompatTextView != null) {
            MyApplication myApplication = MyApplication.instance;
            if (AppHelper.isCouponCashEnabled()) {
                HomeStatsSummary cashSummary = this.homeStats;
                Number cash = cashSummary != null ? (Number) Double.valueOf(cashSummary.getConfirmedCash()) : Integer.valueOf(0);
                appCompatTextView.setText(AppUtils.formatAmount(cash));
                return;
            }
            HomeStatsSummary pointsSummary = this.homeStats;
            Number points = pointsSummary != null ? (Number) Double.valueOf(pointsSummary.getConfirmedPoints()) : Integer.valueOf(0);
            appCompatTextView.setText(AppUtils.formatPoints(points));
        }
    }

    /**
     * When KYC blocks the coupon, isKycApproved has already shown its dialog, and the profile tab
     * is opened as well; a failure to open it is printed and ignored.
     */
    public final void handleCouponCode(String couponCode) {
        if (isKycApproved()) {
            VerifyCouponRequest request = new VerifyCouponRequest();
            request.setCouponCode(couponCode);
            UtilService.INSTANCE.verifyPartnerCoupon(this, request, new androidx.recyclerview.widget.k1_2(4, this));
        } else {
            try {
                BottomNavigationView bottomNavigationView = (BottomNavigationView) this.binding.bottomNav;
                MenuItem findItem = bottomNavigationView.getMenu().findItem(R.id.profileFragment);
                onNavigationItemSelected(findItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The cart button acts at most once a second, so a double tap opens the cart only once.
     */
    public final boolean canHandleMenuAction() {
        // Example: last accepted at 10 000 ms, a call at 10 600 gives 600, which is under 1000, so
        // it returns false and keeps the stored time; a call at 11 000 passes and stores 11 000.
        // Rejected calls do not extend the wait.
        long now = System.currentTimeMillis();
        if (now - this.lastUpdateTime < 1000L) {
            return false;
        }
        this.lastUpdateTime = now;
        return true;
    }

    /** Opens the app's settings page; the callback runs when the partner comes back. */
    public final void runWhenReady(Function0 callback) {
        openAppSettings(callback);
    }

    /** The cart's rows changed: they are kept for the menu and counted on the cart badge. */
    public final void onCartChanged(List list) {
        // Stored before the badge update so that a later onCreateOptionsMenu reads the newest
        // list.
        this.viewModel.items = list;
        updateCartBadge(list);
    }

    /**
     * The server checked a scanned or linked coupon. With multi-coupon scan (the coupon store
     * exists only then) it joins the scanned coupons; otherwise the redeem screen opens on it.
     */
    public final void onCouponVerified(Pair pair, Object response) {
        // Goes on only when pair is null and the response is a GenericResponse; anything else ends
        // the method without any message.
        if (pair != null || !(response instanceof GenericResponse)) {
            return;
        }
        VerifyCouponResponse verified = (VerifyCouponResponse) ((GenericResponse) response).getT();
        if (verified == null) {
            return;
        }
        if (this.viewModel.store != null) {
            CouponVerifyCoroutineKt.launchCouponVerify(verified, this);
            return;
        }
        // The redeem screen gets "type" 1 and the verified coupon under "coupon_data".
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putParcelable("coupon_data", verified);
        this.navController.navigate(R.id.toRedeemCouponFragment, bundle, null);
    }
}
