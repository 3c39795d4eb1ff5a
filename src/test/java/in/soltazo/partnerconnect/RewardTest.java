/*
 * Robolectric tests that drive the dashboard's reward screens against the Harness server: the
 * catalogue, order history, wallet, withdrawal and cash voucher. They check both what the screens
 * show and what the server's JSON store holds afterwards. Each test gets a fresh Harness, signs
 * in, and reaches the dashboard through the intent BrandingActivity itself starts. The helpers
 * then press views by id and wait with Harness.await. Each press that starts a flow comes after
 * moving the clock 5 s on, in line with Screens.click's note that some buttons ignore a press
 * within 3 s of the device's start. Some tests edit the store mid-flow (wallet points, saved
 * accounts) so that the server disagrees with what the screen still shows.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.BrandingActivity;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

/** Reward catalogue and orders, the wallet, its withdrawal and its transactions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RewardTest.DeviceGeocoder.class)
public class RewardTest {

    /** The device's geocoder: every point is on MG Road, Pune. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAddressLine(0, "12 MG Road");
            address.setLocality("Pune");
            address.setAdminArea("Maharashtra");
            address.setPostalCode("411001");
            // The listener is called on the caller's thread, so its result is delivered before the
            // method returns.
            listener.onGeocode(Collections.singletonList(address));
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test has its own Harness and server store,
     * which the tests below edit freely.
     */
    private final Harness harness = new Harness();
    /**
     * Kept so a test can send the dashboard to the background and back with
     * Harness.toBackgroundAndBack.
     */
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity activity;

    /**
     * Signs in first, so the BrandingActivity built and resumed here goes on to the dashboard. The
     * dashboard is then built from the very intent Branding started, so it gets the extras the app
     * passes. It is ready once the menu shows Reward Catalogue.
     */
    @Before
    public void setUp() throws Exception {
        harness.start();
        harness.signIn(Harness.PARTNER_MOBILE, Harness.PARTNER_PIN);
        BrandingActivity branding = Robolectric.buildActivity(BrandingActivity.class).setup().get();
        // peek leaves the intent in place; getNextStartedActivity on the next line takes it.
        Harness.await("the dashboard", () -> shadowOf(branding).peekNextStartedActivity() != null);
        Intent next = shadowOf(branding).getNextStartedActivity();
        controller = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        activity = controller.get();
        Harness.await("the dashboard's menu", () -> Harness.texts(activity).contains("Reward Catalogue"));
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void orderedRewardTakesThePointsAndIsListedWithItsDetail() {
        openProduct("Steel Water Bottle");
        // Raises the quantity from 1 to 2. A bottle is 500 points (see the refusal text in
        // orderPastTheServersBalanceIsRefused), so the order is 1000 points and conf_points goes
        // 5000 − 1000 = 4000.
        activity.findViewById(R.id.product_add).performClick();
        redeemNow();
        Harness.await("the confirmation", () -> dialogShows("Are you sure you want to redeem this product"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.await("the order complete screen", () -> screen().contains("Order Complete"));
        assertTrue(screen().toString(), screen().contains("Gift order for 1000 reward points has been placed successfully"));
        // Read from the server's store, where the order was booked, not from the screen.
        assertEquals(4000, wallet().get("conf_points").getAsInt());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        activity.findViewById(R.id.continue_button).performClick();
        Harness.await("the dashboard", () -> activity.findViewById(R.id.redeem_now_button) == null && row("Steel Water Bottle") == null);
        activity.findViewById(R.id.rewardCatalogueFragment).performClick();
        // The catalogue shows the new balance with digit grouping, 4000 as 4,000.
        Harness.await("the catalogue with the new balance", () -> screen().contains("4,000"));
        shadowOf(activity).clickMenuItem(R.id.history_menu);
        Harness.await("the order in the history", () -> row("Steel Water Bottle") != null);
        assertTrue(Harness.texts(row("Steel Water Bottle")).toString(), Harness.texts(row("Steel Water Bottle")).contains("1000"));
        row("Steel Water Bottle").performClick();
        // The seeded delivered order is #RWO1, so the one just placed is #RWO2.
        Harness.await("the order's detail", () -> screen().contains("#RWO2"));
        assertTrue(screen().toString(), screen().contains("Order Placed") && screen().contains("1,000 points"));
        // The items are waited for separately from the header; 2 bottles at 500 give the 1000
        // points checked next.
        Harness.await("the ordered items", () -> screen().contains("Quantity: 2"));
        assertTrue(screen().toString(), screen().contains("1000 Points"));
    }

    @Test
    public void deliveredOrderShowsItsComments() {
        // The catalogue is reached by way of a product page and back, and the history is opened
        // from there; the seeded order #RWO1, Tool Bag, is the delivered one.
        openProduct("Steel Water Bottle");
        activity.getOnBackPressedDispatcher().onBackPressed();
        Harness.await("the catalogue", () -> row("Steel Water Bottle") != null);
        shadowOf(activity).clickMenuItem(R.id.history_menu);
        Harness.await("the delivered order", () -> row("Tool Bag") != null);
        row("Tool Bag").performClick();
        Harness.await("its detail", () -> screen().contains("#RWO1") && screen().contains("Delivered"));
        // The comments are a menu item of the order's detail screen.
        shadowOf(activity).clickMenuItem(R.id.comments);
        Harness.await("its comments", () -> screen().contains("Dispatched by courier, docket BD123456"));
        assertTrue(screen().toString(), screen().contains("Acme Rewards Desk"));
    }

    @Test
    public void outOfStockRewardOnTheCataloguesSecondPageCannotBeRedeemed() {
        // Mixer Grinder is not on the catalogue's first page, so openProduct has to scroll until
        // the next page has loaded.
        openProduct("Mixer Grinder");
        assertTrue(screen().toString(), screen().contains("Out of stock"));
        // isShown is false when the view or any ancestor is hidden: the button exists but cannot
        // be pressed.
        assertFalse(activity.findViewById(R.id.redeem_now_button).isShown());
    }

    @Test
    public void balanceSummaryShowsTheWallet() {
        openWallet();
        activity.findViewById(R.id.reward_balance_title).performClick();
        Harness.await("the balance summary", () -> dialogShows("Balance summary"));
        List<String> summary = Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The summary's figures follow their labels in screen order, so the six texts from Pending
        // amount on are compared as one list. 2,500 is the wallet's conf_cash of 2500 that the
        // withdrawal tests start from.
        assertEquals(summary.toString(), List.of("Pending amount", "150", "Redeemable amount", "2,500", "Redeemed amount", "0"),
                summary.subList(summary.indexOf("Pending amount"), summary.indexOf("Pending amount") + 6));
    }

    @Test
    public void rewardWorthMoreThanTheBalanceIsRefused() {
        openProduct("Smart Watch");
        redeemNow();
        // Waits on a condition that already holds, to let pending work such as the toast come
        // through before the checks.
        Harness.await("x", () -> true);
        assertEquals("You do not have enough points to redeem this product", ShadowToast.getTextOfLatestToast());
        // The store still holds its one seeded order and the 5,000 points: nothing was booked.
        assertEquals("only the seeded order", 1, harness.server.store().array("reward_orders").size());
        assertEquals(5000, wallet().get("conf_points").getAsInt());
    }

    @Test
    public void orderPastTheServersBalanceIsRefused() {
        openProduct("Steel Water Bottle");
        // Points spent meanwhile elsewhere: the screen still counts 5,000.
        wallet().addProperty("conf_points", 300);
        redeemNow();
        Harness.await("the confirmation", () -> dialogShows("Are you sure you want to redeem this product"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The app checked against its own 5,000 and asked for confirmation; the server checks
        // against 300 and refuses, quoting the single bottle's 500 points.
        Harness.await("the refusal", () -> dialogShows("You do not have enough points to redeem this order. Required 500 points, available 300 points."));
        assertEquals("only the seeded order", 1, harness.server.store().array("reward_orders").size());
        // Nothing was deducted: the 300 set above stands and no order was added.
        assertEquals(300, wallet().get("conf_points").getAsInt());
    }

    @Test
    public void partOfTheCashBalanceIsWithdrawn() {
        savedUpiId();
        openWithdrawal();
        confirmWithdrawal();
        // conf_cash goes 2500 − 500 = 2000, waited for in the store.
        Harness.await("the withdrawal", () -> wallet().get("conf_cash").getAsDouble() == 2000.0);
        Harness.await("the withdrawal's message", () -> screen().contains(
                "Your withdrawal request of ₹500 has been placed successfully. Transaction #RWD9002"));
        assertEquals(500.0, wallet().get("redeemed_cash").getAsDouble(), 0);
        openWallet();
        Harness.await("the withdrawal in the transactions", () -> row("#RWD9002") != null);
        assertTrue(Harness.texts(row("#RWD9002")).toString(), Harness.texts(row("#RWD9002")).containsAll(
                List.of("Withdrawal of ₹500 to your UPI id", "₹500", "Processing")));
        // The new transaction is the last in the store, after the 4 seeded ones, and refers to the
        // saved UPI account, id 7.
        JsonArray transactions = harness.server.store().array("reward_transactions");
        assertEquals(7, transactions.get(transactions.size() - 1).getAsJsonObject().get("upi_detail_id").getAsInt());
    }

    @Test
    public void withdrawalGoesOnAfterTheAppWasInTheBackground() {
        // Same steps as openWithdrawal, with the activity sent to the background and back while
        // the amount sheet shows. The sheet's field and button must still work, and the redeem
        // screen must still open with the saved UPI id.
        savedUpiId();
        openWallet();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        activity.findViewById(R.id.withdraw_balance).performClick();
        Harness.await("the amount sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.amount_input) != null);
        Harness.toBackgroundAndBack(controller);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.amount_input)).setText("500");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_button).performClick();
        Harness.await("the redeem screen", () -> activity.findViewById(R.id.redeem_button) != null && screen().contains("ravi@upi"));
    }

    @Test
    public void withdrawalToAnAccountThePartnerDoesNotHaveIsRefused() {
        savedUpiId();
        openWithdrawal();
        // The UPI id on the screen is removed meanwhile (on another phone): the partner no longer has it.
        harness.server.store().array("payment_accounts").remove(0);
        // The screen still offers id 7, so the request names an account the server no longer has.
        confirmWithdrawal();
        // The refusal may come as a dialog or as a toast; either passes.
        Harness.await("the refusal", () -> dialogShows("Please select a bank account or UPI id")
                || "Please select a bank account or UPI id".equals(ShadowToast.getTextOfLatestToast()));
        // Cash stays at 2500, and the 4 seeded transactions are all the store holds.
        assertEquals(2500.0, wallet().get("conf_cash").getAsDouble(), 0);
        assertEquals("only the seeded transactions", 4, harness.server.store().array("reward_transactions").size());
    }

    @Test
    public void cashVoucherIsOrderedToTheChosenUpiId() {
        // A cash voucher goes through the same redeem screen as a withdrawal, so a UPI id must be
        // saved; the stored order also records the device's position.
        savedUpiId();
        openProduct("Gift Voucher Rs 500");
        redeemNow();
        Harness.await("the redeem screen", () -> activity.findViewById(R.id.redeem_button) != null && screen().contains("ravi@upi"));
        // Set once the redeem screen is up and before the press; this is the fix the order carries
        // in geoloc.
        deviceAt(18.5204, 73.8567);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        activity.findViewById(R.id.redeem_button).performClick();
        Harness.await("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogShows("Are you sure you want to redeem this reward item?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.await("the order complete screen", () -> screen().contains("Order Complete"));
        // Index 1 comes after the one seeded order.
        JsonObject order = harness.server.store().array("reward_orders").get(1).getAsJsonObject();
        assertEquals("Gift Voucher Rs 500", order.get("name").getAsString());
        assertEquals(7, order.getAsJsonObject("payment_details").get("upi_detail_id").getAsInt());
        // geoloc is the latitude and longitude from deviceAt, joined by a comma.
        assertEquals("18.5204,73.8567", order.getAsJsonObject("payment_details").get("geoloc").getAsString());
        // The voucher takes 1000 points: 5000 − 1000 = 4000.
        assertEquals(4000, wallet().get("conf_points").getAsInt());
    }

    @Test
    public void couponTransactionOpensItsDetail() {
        openWallet();
        // #RWD9001 is the seeded coupon transaction; its detail shows the coupon code, the
        // product, its 250 points and the status.
        row("#RWD9001").performClick();
        Harness.await("the coupon transaction", () -> screen().contains("ACME-PTS-250"));
        assertTrue(screen().toString(), screen().contains("Transaction Detail") && screen().contains("Acme Gloss 1L")
                && screen().contains("250") && screen().contains("Success"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The partner's saved UPI id, id 7. */
    private void savedUpiId() {
        // Adds account id 7, held by Ravi Kumar with UPI id ravi@upi, straight to the server's
        // payment_accounts so the redeem screens list it. Orders and transactions must then refer
        // to id 7.
        harness.server.store().array("payment_accounts").add(JsonParser.parseString(
                "{\"id\":7,\"ptnr_id\":1,\"type\":2,\"account_name\":\"Ravi Kumar\",\"upi_id\":\"ravi@upi\"}"));
        // Location permissions are granted up front, before any flow reaches the fix that deviceAt
        // simulates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The device's GPS fix. */
    private void deviceAt(double latitude, double longitude) {
        // A GPS-provider fix at the given coordinates, handed to the LocationManager shadow's
        // listeners; the wait that follows lets their callbacks run.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        Harness.await("x", () -> true);
    }

    /** The wallet's withdraw of ₹500, up to the redeem screen with the saved UPI id. */
    private void openWithdrawal() {
        // Each press comes after a 5 s clock advance. Typing 500 into the amount sheet and
        // continuing leads to the redeem screen, which is ready once it names the saved UPI id.
        openWallet();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        activity.findViewById(R.id.withdraw_balance).performClick();
        Harness.await("the amount sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.amount_input) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.amount_input)).setText("500");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_button).performClick();
        Harness.await("the redeem screen", () -> activity.findViewById(R.id.redeem_button) != null && screen().contains("ravi@upi"));
    }

    /** Redeem, and yes to the confirmation. */
    private void confirmWithdrawal() {
        // The fix is set before redeem is pressed; the class's geocoder turns any point into the
        // MG Road address.
        deviceAt(18.5204, 73.8567);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        activity.findViewById(R.id.redeem_button).performClick();
        Harness.await("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The confirmation quotes the 500 typed in openWithdrawal.
        assertTrue(dialogShows("Are you sure you want to withdraw ₹500 ?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private JsonObject wallet() {
        // Returns the first wallet as the JsonObject held in the store. Reads see the server's
        // latest values, and writes change what the server holds, as
        // orderPastTheServersBalanceIsRefused does.
        return harness.server.store().array("reward_wallets").get(0).getAsJsonObject();
    }

    private List<String> screen() {
        // The activity's texts as a list, so contains matches a whole text, not a substring.
        return Harness.texts(activity);
    }

    private static boolean dialogShows(String text) {
        // True only while the latest dialog shows and one of its texts equals text exactly; false
        // rather than an exception when no dialog was ever shown.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** The catalogue tab, then the product's row (the list scrolled to it). */
    private void openProduct(String name) {
        activity.findViewById(R.id.rewardCatalogueFragment).performClick();
        // Waits for the first page, recognised by the bottle that is on it.
        Harness.await("the catalogue", () -> row("Steel Water Bottle") != null);
        RecyclerView list = list(activity.getWindow().getDecorView());
        // Scrolls one position at a time until a row with the name is laid out, because row sees
        // only the list's child views. Each step first waits until the adapter holds more than
        // position items, so a product on a later page is reached once that page loads. A name
        // that never comes fails that wait.
        for (int i = 0; row(name) == null; i++) {
            // Copied because the lambda needs an effectively final value.
            int position = i;
            // The next page comes in as the list nears its end.
            Harness.await("the catalogue's row " + position, () -> list.getAdapter().getItemCount() > position);
            list.scrollToPosition(position);
            Harness.await("x", () -> true);
        }
        row(name).performClick();
        Harness.await("the product", () -> activity.findViewById(R.id.redeem_now_button) != null && screen().contains(name));
    }

    private void redeemNow() {
        // The clock is moved on before the press, like every flow-starting press here.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        activity.findViewById(R.id.redeem_now_button).performClick();
    }

    /** The wallet tab, once the dashboard has the partner's balance. */
    private void openWallet() {
        // The wallet tab is pressed only after the activity's homeStats field is set; the wallet
        // counts as open once the seeded transaction #RWD9001 shows.
        Harness.await("the balance", () -> activity.homeStats != null);
        activity.findViewById(R.id.wallet).performClick();
        Harness.await("the wallet", () -> row("#RWD9001") != null);
    }

    private View row(String text) {
        // Returns the first laid-out row of the first shown list whose texts include text exactly.
        // It returns null when there is no such list or row, so rows scrolled away may not be
        // found.
        RecyclerView list = list(activity.getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (Harness.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView list(View root) {
        // Searches depth-first in child order and returns the first RecyclerView that is shown. A
        // RecyclerView that is not shown is passed over, though its children are still searched.
        if (root instanceof RecyclerView && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
