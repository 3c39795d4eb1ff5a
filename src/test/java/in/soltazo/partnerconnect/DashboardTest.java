/*
 * Drives the signed-in home dashboard end to end under Robolectric, against the stub server that
 * Harness starts and stops around each test. Each test seeds or edits the server's store, then
 * opens the dashboard the way a launch does: sign in, run the launcher, and build the activity it
 * starts. The test then taps tabs, menu items and texts through the helpers at the bottom. It
 * asserts the nav destination, the texts shown, dialogs, started activities, and what ended up in
 * the settings or on the server. The activity controller is kept in a field so a test can reach
 * the instance that exists after a recreate.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.ui.activity.ScannerActivity;
import in.soltazo.partnerconnect.ui.activity.UnauthorisedAccessActivity;
import in.soltazo.partnerconnect.ui.activity.WebViewActivity;
import in.soltazo.partnerconnect.ui.activity.auth.AuthActivity;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import in.soltazo.partnerconnect.ui.activity.BrandingActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

/** The home dashboard, its menu and tabs, and the app-wide handlers, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Sign-in pair for the partner added in setUp; the PIN matches the one in that partner's
     * stored record.
     */
    private static final String MOBILE = "9000000050";
    private static final String PIN = "2468";

    /**
     * Started in setUp and stopped in tearDown, so every test gets its own server and store.
     */
    private final Harness harness = new Harness();
    /**
     * Set by openDashboard. The language test reads get() from it after a locale change to reach
     * the recreated activity.
     */
    private org.robolectric.android.controller.ActivityController<DashboardActivity> controller;

    @Before
    public void setUp() throws Exception {
        harness.start();
        // A partner of this test alone, with a wallet and two redeemed coupons (one still pending).
        stub.Store store = harness.server.store();
        // ptnr_id 50 ties this partner to the wallet and coupon rows below. kycBasedAction under
        // kycDetails and has_accepted_tnc 1 are what let the features open with no terms dialog;
        // the KYC and terms tests change exactly these fields.
        store.array("partners").add(JsonParser.parseString("{\"ptnr_id\": 50, \"mobile\": \"" + MOBILE + "\", \"pin\": \"2468\","
                + " \"name\": \"Meena Shah\", \"gender\": \"F\", \"ptnr_type_id\": \"1\", \"ptnr_type\": \"Dealer\","
                + " \"kyc_status\": 1, \"has_accepted_tnc\": 1, \"profile_img\": \"\","
                + " \"kycDetails\": {\"config\": {\"kycBasedAction\": true}}}"));
        store.array("reward_wallets").add(JsonParser.parseString("{\"ptnr_id\": 50, \"conf_points\": 1200, \"pen_points\": 0,"
                + " \"redeemed_points\": 0, \"conf_cash\": 750.0, \"pen_cash\": 0.0, \"redeemed_cash\": 0.0}"));
        // Two redemptions, 500 with status 2 and 250 with status 1. The stats test expects a count
        // of 2 but an amount of ₹500, not ₹750, so only the status-2 row counts toward the amount.
        store.array("coupon_redemptions").add(JsonParser.parseString("{\"ptnr_id\": 50, \"amount\": 500, \"status\": 2}"));
        store.array("coupon_redemptions").add(JsonParser.parseString("{\"ptnr_id\": 50, \"amount\": 250, \"status\": 1}"));
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /** The partner signed in, the app starts: the launcher opens the dashboard. */
    private DashboardActivity openDashboard() throws Exception {
        // The launcher only goes on to the dashboard for a signed-in partner, so signing in has to
        // come first.
        harness.signIn(MOBILE, PIN);
        BrandingActivity launcher = Robolectric.buildActivity(BrandingActivity.class).setup().get();
        // The launcher starts its next screen asynchronously. peek leaves the intent queued so the
        // get below can take it.
        Harness.await("the dashboard to open", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Building from the launcher's own intent gives the dashboard the extras it would get on a
        // real launch.
        controller = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        DashboardActivity dashboard = controller.get();
        // openDashboard only returns once the stats card is filled in. That way every test starts
        // with the dashboard's first server calls answered.
        Harness.await("the stats", () -> Harness.texts(dashboard).contains("Coupons Redeemed"));
        return dashboard;
    }

    private static int screen(DashboardActivity dashboard) {
        // Tests tell screens apart by nav destination id, because tabs and menu items switch
        // fragments inside this one activity.
        return dashboard.navController.getCurrentDestination().getId();
    }

    /** Picks an item of the toolbar's menu, as a tap on it (or on its entry in the overflow). */
    private static void pickMenu(DashboardActivity dashboard, int id) {
        Toolbar toolbar = dashboard.findViewById(R.id.main_toolbar);
        // Checking visibility first makes a hidden item fail the test. Otherwise
        // performIdentifierAction would still run an item the user can't reach.
        assertTrue("menu item shown", toolbar.getMenu().findItem(id).isVisible());
        toolbar.getMenu().performIdentifierAction(id, 0);
        // The condition always holds, so this await ends at its first check. It is the step each
        // tap goes through before the next assertion.
        Harness.await("the app", () -> true);
    }

    private static void tab(DashboardActivity dashboard, int id) {
        dashboard.findViewById(R.id.bottomNav).findViewById(id).performClick();
        Harness.await("the app", () -> true);
    }

    /** The texts of the dialog on top (the loader shown during a call is closed by then). */
    private static List<String> dialogTexts() {
        Dialog dialog = shownDialog();
        // With no dialog showing, this yields an empty list, so contains checks come out false
        // instead of throwing.
        return dialog == null ? List.of() : Harness.texts(dialog.getWindow().getDecorView());
    }

    private static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back and takes the first still showing. A loader already
        // dismissed is skipped in favour of the dialog beneath it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    @Test
    public void dashboardShowsThePartnersStats() throws Exception {
        DashboardActivity dashboard = openDashboard();
        Harness.await("the amounts", () -> ((TextView) dashboard.findViewById(R.id.amount_text)).getText().toString().equals("\u20b9500"));
        // The count covers both seeded redemptions, the pending one included.
        assertEquals("2", ((TextView) dashboard.findViewById(R.id.count_text)).getText().toString());
        List<String> texts = Harness.texts(dashboard);
        // The expected text is the seeded name with a title prefix, since the seeded gender is F.
        assertTrue(texts.toString(), texts.contains("Mrs. Meena Shah"));
        assertTrue(texts.toString(), texts.contains("Total Earnings"));
        // The server's banners (get_all_banners) in the pager.
        Harness.await("the banners", () -> ((com.asksira.loopingviewpager.LoopingViewPager) dashboard.findViewById(R.id.home_pager)).getIndicatorCount() == 2);
    }

    @Test
    public void eachTabAndMenuItemOpensItsScreen() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // Each pair is a bottom-nav item and the destination it should reach. The wallet item is
        // the only one whose destination differs from its own id.
        int[][] tabs = {{R.id.rewardCatalogueFragment, R.id.rewardCatalogueFragment}, {R.id.wallet, R.id.pelriRaFragment},
                {R.id.profileFragment, R.id.profileFragment}};
        for (int[] tab : tabs) {
            tab(dashboard, tab[0]);
            // The message is the item's resource name, so a failure says which tab went wrong.
            assertEquals(dashboard.getResources().getResourceEntryName(tab[0]), tab[1], screen(dashboard));
            // After each tab, back must return to the dashboard; otherwise the next tab would
            // start from the wrong screen.
            dashboard.onBackPressed();
            Harness.await("the app", () -> true);
            assertEquals(R.id.dashboardFragment, screen(dashboard));
        }
        // The dashboard's own items: the client's logo opens contact us, the cart its screen.
        pickMenu(dashboard, R.id.app_logo);
        assertEquals(R.id.contactUsFragment, screen(dashboard));
        dashboard.onBackPressed();
        Harness.await("the app", () -> true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        dashboard.cartMenuItem.getActionView().performClick();
        Harness.await("the app", () -> true);
        assertEquals(R.id.cartFragment, screen(dashboard));
        dashboard.onBackPressed();
        Harness.await("the app", () -> true);
        // The profile's: contact us, change language, logout.
        tab(dashboard, R.id.profileFragment);
        pickMenu(dashboard, R.id.action_contact_us);
        assertEquals(R.id.contactUsFragment, screen(dashboard));
        dashboard.onBackPressed();
        Harness.await("the app", () -> true);
        pickMenu(dashboard, R.id.action_change_language);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("English"));
        // The language sheet is closed first so that the logout confirmation becomes the dialog on
        // top.
        ShadowDialog.getLatestDialog().dismiss();
        pickMenu(dashboard, R.id.action_logout);
        // Only the confirmation is checked here; confirming it is covered by
        // logoutReturnsToSignIn.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Are you sure you want to logout"));
    }

    @Test
    public void homeMenuItemsOpenTheFeatures() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // Each row pairs a visible home-menu label with the destination its tap should reach.
        Object[][] items = {{"Catalogue", R.id.catalogueFragment}, {"Reward Catalogue", R.id.rewardCatalogueFragment},
                {"Referral", R.id.partnerReferralFragment}, {"Upload Invoice", R.id.invoiceListFragment}};
        for (Object[] item : items) {
            clickText(dashboard.getWindow().getDecorView(), (String) item[0]);
            assertEquals((String) item[0], (int) item[1], screen(dashboard));
            dashboard.onBackPressed();
            Harness.await("the app", () -> true);
        }
        // The catalogue's toolbar offers the product search.
        clickText(dashboard.getWindow().getDecorView(), "Catalogue");
        pickMenu(dashboard, R.id.searchProductFragment);
        assertEquals(R.id.searchProductFragment, screen(dashboard));
        dashboard.onBackPressed();
        // Two backs: one leaves the search, the other leaves the catalogue it was opened from.
        dashboard.onBackPressed();
        Harness.await("the app", () -> true);
        // Scan asks for the camera, then opens the scanner.
        shadowOf(dashboard.getApplication()).grantPermissions("android.permission.CAMERA");
        clickText(dashboard.getWindow().getDecorView(), "Scan");
        // The scanner is a separate activity, so it is checked as a started intent and not as a
        // nav destination.
        assertEquals(ScannerActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactUsShowsTheClientsDetails() throws Exception {
        DashboardActivity dashboard = openDashboard();
        pickMenu(dashboard, R.id.app_logo);
        Harness.await("the contact details", () -> Harness.texts(dashboard).contains("Acme Paints Pvt. Ltd."));
        List<String> texts = Harness.texts(dashboard);
        assertTrue(texts.toString(), texts.contains("care@acmepaints.example.com"));
    }

    /** A client with one phone number shows just that number. */
    @Test
    public void contactWithOnePhoneShowsThatNumber() throws Exception {
        // Removing contact_no2 from the first stored contact leaves the client with one phone
        // number.
        harness.server.store().array("client_contacts").get(0).getAsJsonObject().remove("contact_no2");
        DashboardActivity dashboard = openDashboard();
        pickMenu(dashboard, R.id.app_logo);
        Harness.await("the phone number", () -> Harness.texts(dashboard).contains("+91 20 4000 1234"));
    }

    /** Catalogue, referral and invoice upload wait for an approved KYC when the client asks for one. */
    @Test
    public void unapprovedKycKeepsTheFeaturesClosed() throws Exception {
        // Dropping kycDetails removes the kycBasedAction config from the partner. kyc_status stays
        // 1, yet the test expects the features to stay closed.
        harness.server.store().partnerByMobile(MOBILE).remove("kycDetails");
        DashboardActivity dashboard = openDashboard();
        clickText(dashboard.getWindow().getDecorView(), "Catalogue");
        // The tap must leave the dashboard in place and show the KYC message instead of
        // navigating.
        assertEquals(R.id.dashboardFragment, screen(dashboard));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Your KYC is not approved contact admin for support"));
    }

    /**
     * The app ships its strings in English only (the sheet's language names are its one per-locale
     * text): the choice is kept, and the dashboard comes back with the chosen locale.
     */
    @Test
    public void switchingLanguageChangesTheTabs() throws Exception {
        DashboardActivity dashboard = openDashboard();
        tab(dashboard, R.id.profileFragment);
        pickMenu(dashboard, R.id.action_change_language);
        // The entry is matched by its escaped label as shown in the sheet. Picking it should store
        // hi and recreate the activity.
        clickText(shownDialog().getWindow().getDecorView(), "\u0939\u093f\u0902\u0926\u0940");
        assertEquals("hi", AppHelper.getSettingsManager().getString("selected_language"));
        // A locale change recreates the activity, so the controller now hands back a different
        // instance from the one the test held.
        DashboardActivity recreated = controller.get();
        assertTrue("recreated", recreated != dashboard);
        assertEquals("hi", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The profile tab's title must come out in the new locale's text, which shows the
        // recreated activity took up the chosen locale.
        assertEquals("\u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932", String.valueOf(
                ((BottomNavigationView) recreated.findViewById(R.id.bottomNav)).getMenu().findItem(R.id.profileFragment).getTitle()));
    }

    @Test
    public void logoutReturnsToSignIn() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // The token is read before logging out so that the test can check afterwards that the
        // server no longer knows it.
        String token = AppHelper.getSettingsManager().getString("auth_token");
        tab(dashboard, R.id.profileFragment);
        pickMenu(dashboard, R.id.action_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.await("sign-in", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(AuthActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        // An empty string, not a missing key, is what the settings hold once signed out.
        assertEquals("", AppHelper.getSettingsManager().getString("auth_token"));
        assertNull(harness.server.store().partnerByToken(token));
    }

    @Test
    public void unauthorisedAnswerSignsOut() throws Exception {
        DashboardActivity dashboard = openDashboard();
        // The session ends on the server (the PIN was reset on another phone, say).
        harness.server.store().closeSession(MOBILE);
        // Opening contact us makes a server call, which is what brings the refusal back.
        pickMenu(dashboard, R.id.app_logo);
        Harness.await("the unauthorised screen", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(UnauthorisedAccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        // The refused screen is built from the intent the dashboard started, so it shows the
        // message that intent carries.
        UnauthorisedAccessActivity refused = Robolectric.buildActivity(UnauthorisedAccessActivity.class, next).setup().get();
        assertTrue(Harness.texts(refused).toString(), Harness.texts(refused).contains("Your session has expired. Please sign in again."));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        refused.findViewById(R.id.btn_logout).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppHelper.getSettingsManager().getString("auth_token"));
    }

    @Test
    public void termsAreAcceptedOnTheTermsPage() throws Exception {
        // A partner who hasn't accepted the terms gets the terms dialog as soon as the dashboard
        // opens.
        harness.server.store().partnerByMobile(MOBILE).addProperty("has_accepted_tnc", 0);
        DashboardActivity dashboard = openDashboard();
        Harness.await("the terms dialog", () -> dialogTexts().contains("Accept"));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A one-element array lets the lambda below keep the intent it found.
        Intent[] page = new Intent[1];
        Harness.await("the terms page", () -> (page[0] = webPage(dashboard)) != null);
        WebViewActivity terms = Robolectric.buildActivity(WebViewActivity.class, page[0]).setup().get();
        terms.findViewById(R.id.tnc_check_box).performClick();
        // Robolectric doesn't route a result from one built activity to another, so the terms
        // page's result is handed to the dashboard by hand.
        shadowOf(dashboard).receiveResult(page[0], shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
        Harness.await("the acceptance", () -> harness.server.store().partnerByMobile(MOBILE).get("has_accepted_tnc").getAsInt() == 1);
        // Both the server record and the profile cached in settings have to show the acceptance.
        Harness.await("the stored profile", () -> AppHelper.getSettingsManager().getUserData().getHas_accepted_tnc() == 1);
    }

    @Test
    public void newFcmTokenIsSentToTheServer() throws Exception {
        // Firebase Messaging handed the app a new token (MyFirebaseMessagingService.onNewToken).
        harness.signIn(MOBILE, PIN);
        // A stored token marked not yet sent is what the dashboard uploads when it opens.
        AppHelper.getSettingsManager().putString("fcm_token", "fcm-token-1");
        AppHelper.getSettingsManager().setFcmUpdated(false);
        // openDashboard signs in again; the token and flag set above are expected to survive that.
        openDashboard();
        Harness.await("the token on the server", () -> harness.server.store().partnerByMobile(MOBILE).has("fcm_token"));
        assertEquals("fcm-token-1", harness.server.store().partnerByMobile(MOBILE).get("fcm_token").getAsString());
    }

    @Test
    public void maintenanceStatusStopsTheLaunch() throws Exception {
        // pc_app_config holds its JSON as a string, hence the doubled escaping. restrict_access
        // true with a message is the maintenance case.
        Path config = Files.createTempFile("remote_config", ".json");
        Files.writeString(config, "{\"pc_app_config\": \"{\\\"server_status\\\":{\\\"restrict_access\\\":true,"
                + "\\\"restrict_msg\\\":\\\"Back at 6 pm\\\"}}\"}");
        // The property points the run at this file. It is cleared in finally so later tests launch
        // without the restriction.
        System.setProperty("partnerconnect.remoteconfig", config.toString());
        try {
            harness.signIn(MOBILE, PIN);
            BrandingActivity launcher = Robolectric.buildActivity(BrandingActivity.class).setup().get();
            Harness.await("the status message", () -> dialogTexts().contains("Back at 6 pm"));
            assertTrue(dialogTexts().toString(), dialogTexts().contains("Okay"));
            // Under maintenance the launcher only shows its message and starts no next screen.
            assertNull(shadowOf(launcher).getNextStartedActivity());
        } finally {
            System.clearProperty("partnerconnect.remoteconfig");
        }
    }

    /** The web page the activity opened for a result, if any. */
    private static Intent webPage(DashboardActivity dashboard) {
        // Each get takes an intent off the queue. Intents for other activities are dropped on the
        // way to the first web page, and null comes back when the queue runs out.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started;
                (started = shadowOf(dashboard).getNextStartedActivityForResult()) != null; ) {
            if (WebViewActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                return started.intent;
            }
        }
        return null;
    }

    /** Taps the view that shows the text (the row or card around it, when that takes the tap). */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs from the text to the nearest ancestor with a click listener. If none has one, the
        // climb stops at the top view and taps that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Harness.await("the app", () -> true);
    }

    private static View findText(View view, String text) {
        // Only the whole text counts, so a label that merely contains the wanted text is not
        // matched.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order, so the first match in layout order wins when a text
                // appears twice.
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
