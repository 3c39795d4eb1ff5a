/*
 * Robolectric tests run coupon flows end to end: scan or type a code, have the server verify it,
 * then redeem it alone or with others, with UPI payment accounts and redemption forms along the
 * way. Setup approves the partner's KYC in the server store, signs in, grants camera and location
 * permissions and launches the app through BrandingActivity to the home screen. Scanning goes
 * through scanner(), which keeps the dashboard's start intent in scanIntent. returnFrom later uses
 * that intent to hand the scanner's result back, so the two must be called in that order. Taps go
 * through click or press, which move the clock past the three-second tap guard. Outcomes are
 * checked on screen and in the server store's arrays.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.List;

import in.soltazo.partnerconnect.custom.BribeNixFieldView;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.BrandingActivity;
import in.soltazo.partnerconnect.ui.activity.ScannerActivity;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

/**
 * Coupons, from the start: the home screen's Scan opens the scanner, a code is scanned or typed,
 * the server verifies it, and the redeem screen spends it (to a payment account for cash coupons).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceLocation.class, DeviceCamera.class})
public class CouponTest {

    // Each test gets its own harness, and so its own server data, started in setUp and stopped in
    // tearDown.
    private final Harness harness = new Harness();
    // Set by launch; a test that relaunches replaces it, and every helper reads the current one.
    private DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        harness.start();
        // Scanning needs the partner's KYC approved.
        harness.server.store().partnerByMobile(Harness.PARTNER_MOBILE).add("kycDetails",
                JsonParser.parseString("{\"name\":\"Approved\",\"config\":{\"kycBasedAction\":true}}"));
        // Signs in before launching, so the launcher finds a session and goes to the dashboard
        // instead of sign-in.
        harness.signIn(Harness.PARTNER_MOBILE, Harness.PARTNER_PIN);
        // Granted up front so no permission prompt interrupts the scanner or the location fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        launch();
    }

    /** The app starts: the launcher fetches the profile and settings and opens the home screen. */
    private void launch() {
        BrandingActivity branding = Robolectric.buildActivity(BrandingActivity.class).setup().get();
        Harness.await("the dashboard", () -> shadowOf(branding).peekNextStartedActivity() != null);
        // The launcher's start intent is replayed into a built DashboardActivity, since
        // Robolectric does not launch started activities.
        dashboard = Robolectric.buildActivity(DashboardActivity.class, shadowOf(branding).getNextStartedActivity()).setup().get();
        // The home screen is ready once its Scan label is among the visible texts.
        Harness.await("the home screen", () -> Harness.texts(dashboard).contains("Scan"));
    }

    @After
    public void tearDown() {
        // Clears the code the camera shadow holds, so a later test's camera does not find one.
        DeviceCamera.hold(null);
        harness.stop();
    }

    @Test
    public void redeemedCouponIsListedInHistory() throws Exception {
        typeCode(scan(), "PTS500");
        awaitScreen(R.id.redeemCouponFragment, "PTS500");
        // Gives the device a location fix before redeeming; the stored geoloc checked below comes
        // from it.
        DeviceLocation.fix(dashboard);
        assertTrue(Harness.texts(dashboard).toString(), Harness.texts(dashboard).contains("Acme Primer 4L points coupon"));

        click(dashboard.findViewById(R.id.redeem_button), "Redeem");
        // The first Redeem opens a confirmation dialog, and this second Redeem confirms it.
        click(dialog(), "Redeem");
        Harness.await("the redemption", () -> shownInDialog("Coupon redeemed successfully"));
        click(dialog(), "Okay");

        // Navigates directly with the dashboard's NavController instead of through a menu.
        dashboard.navController.navigate(R.id.toRedemptionHistoryFragment);
        awaitScreen(R.id.redemptionHistoryFragment, "Coupon code: PTS500");
        List<String> history = Harness.texts(dashboard);
        assertTrue(history.toString(), history.contains("Acme Primer 4L points coupon"));
        JsonObject stored = last(harness.server.store().array("coupon_redemptions"));
        assertEquals("PTS500", stored.get("coupon_code").getAsString());
        // The redemption's geoloc is "latitude,longitude" joined by a comma, built from the fixed
        // device location.
        assertEquals(DeviceLocation.LATITUDE + "," + DeviceLocation.LONGITUDE, stored.get("geoloc").getAsString());
        // Its points are in the wallet (the data file's partner starts with 5000).
        assertEquals(5500, harness.server.store().array("reward_wallets").get(0).getAsJsonObject().get("conf_points").getAsInt());

        // Its row opens the transaction's detail.
        click(dashboard.getWindow().getDecorView(), "Coupon code: PTS500");
        // The detail screen counts as open once it shows the stored transaction id.
        awaitScreen(R.id.couponTransactionDetailFragment, stored.get("trans_id").getAsString());
        List<String> detail = Harness.texts(dashboard);
        assertTrue(detail.toString(), detail.containsAll(List.of("PTS500", "Acme Primer 4L points coupon", "Success")));
        // Two backs in a row: the first leaves the detail, the second leaves the history for the
        // home screen.
        dashboard.getOnBackPressedDispatcher().onBackPressed();

        // The same coupon again: the server refuses it.
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Harness.await("the home screen", () -> Harness.texts(dashboard).contains("Scan"));
        typeCode(scan(), "PTS500");
        // The refusal may come as a toast or a dialog, and shown accepts either.
        Harness.await("the refusal", () -> shown("Coupon PTS500 has already been redeemed"));
    }

    // A tall screen lets the form list lay out more of its rows. find sees only rows attached as
    // children, so fewer rows would leave fields unfound.
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void scannedCouponsAreRedeemedTogether() throws Exception {
        // The client lets partners scan several coupons and redeem them at once, with its redemption forms.
        harness.server.store().object("client_settings").add("redeemption_config",
                JsonParser.parseString("{\"mulltiCouponScan\":true,\"multiCouponScanLimit\":5,\"allowInstantRedeemption\":true,\"flexiformEnabled\":true}"));
        // The app is launched again so the launcher fetches the changed client settings; the
        // dashboard opened in setUp had the old ones.
        launch();
        typeCode(scan(), "PTS500");
        awaitScreen(R.id.redeemMultiCouponFragment, "PTS500");
        // Scan more starts the scanner from the multi-coupon screen, so scanner() is used next,
        // not scan().
        click(dashboard.getWindow().getDecorView(), "Scan more");
        typeCode(scanner(), "PTS150");
        awaitScreen(R.id.redeemMultiCouponFragment, "PTS150");
        DeviceLocation.fix(dashboard);
        click(dashboard.findViewById(R.id.redeem_button), "Redeem");
        // The COUPON_REDEEM forms open in a sheet: the site's details are filled, the feedback left out.
        Harness.await("the forms", () -> shownInDialog("Site details"));
        click(dialog(), "Site details");
        fillSiteDetails();
        Harness.await("the forms again", () -> shownInDialog("Site details"));
        click(dialog(), "Continue");
        // Continue leaves the forms sheet, and this Redeem confirms the redemption.
        click(dialog(), "Redeem");
        Harness.await("the redemption", () -> shownInDialog("Coupons redeemed successfully"));
        JsonArray redemptions = harness.server.store().array("coupon_redemptions");
        assertEquals("PTS150", last(redemptions).get("coupon_code").getAsString());
        // The two newest redemptions are in scan order: PTS500 second to last, PTS150 last.
        assertEquals("PTS500", redemptions.get(redemptions.size() - 2).getAsJsonObject().get("coupon_code").getAsString());
        // The server stored the filled form with the redemption.
        JsonObject site = null;
        // Keeps the last submission with form id 101 if there are several; site stays null if none
        // is found, and the next line then throws.
        for (com.google.gson.JsonElement submission : harness.server.store().array("flexi_form_submissions")) {
            if (submission.getAsJsonObject().get("formId").getAsInt() == 101) {
                site = submission.getAsJsonObject();
            }
        }
        // Site name and site type are the values typed and picked in fillSiteDetails.
        assertEquals("Green Villa", site.getAsJsonObject("answers").get("site_name").getAsString());
        assertEquals("Commercial", site.getAsJsonObject("answers").get("site_type").getAsString());
        // The redemption refers to the form submission by its id.
        assertTrue(last(redemptions).getAsJsonArray("form_submissions").contains(site.get("id")));
    }

    /** Fills the required fields of the site-details form, step by step, and submits it. */
    private void fillSiteDetails() throws Exception {
        // These three fields come first; the later fields are filled only after the first
        // next_button press.
        typeInto("site_name", "Green Villa");
        typeInto("area_sqft", "1200");
        typeInto("owner_mobile", "9123456780");
        // Validating the mobile opens an OTP dialog fragment, which is found below by its tag.
        field("owner_mobile").findViewById(R.id.validate_button).performClick();
        Harness.await("the OTP sheet", () -> dashboard.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialog") != null);
        DialogFragment otp = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialog");
        // Waits both for the dialog to exist and for the server to have issued an OTP to the
        // owner's number.
        Harness.await("the OTP", () -> otp.getDialog() != null && otpSentTo("9123456780") != null);
        ((TextView) otp.getDialog().findViewById(R.id.otpET)).setText(otpSentTo("9123456780"));
        otp.getDialog().findViewById(R.id.confirm_button).performClick();
        // The form keeps its step until this field is marked validated, so the test waits for the
        // confirm to take effect before pressing next.
        Harness.await("the number verified", () -> field("owner_mobile").formField.getUserInputValidated());
        press(R.id.next_button);
        field("work_date").findViewById(R.id.et_date).performClick();
        Harness.await("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // The date itself is not checked later; any date the picker takes will do.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AutoCompleteTextView siteType = field("site_type").findViewById(R.id.spinner_dropdown);
        // Item 1 of the drop-down's adapter, set as the text; the server later stores it as
        // site_type.
        siteType.setText(siteType.getAdapter().getItem(1).toString());
        ((ViewGroup) field("products_used").findViewById(R.id.lin_checkboxes)).getChildAt(0).performClick();
        press(R.id.next_button);
        // The painters field shows only on the last step, which marks it as open.
        Harness.await("the last step", () -> find("painters") != null);
        press(R.id.submit_button);
    }

    /** The form field of that key on the form screen. */
    private BribeNixFieldView field(String key) {
        // Rows are created and bound asynchronously, so field waits until find succeeds instead of
        // returning null.
        Harness.await("the field " + key, () -> find(key) != null);
        return find(key);
    }

    private BribeNixFieldView find(String key) {
        // The list may not exist yet, for example before the form screen opens; the loop condition
        // then returns null without throwing.
        RecyclerView list = dashboard.findViewById(R.id.field_rv);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            BribeNixFieldView field = list.getChildAt(i).findViewById(R.id.flex_form_field);
            // Rows without a bound field, or for another key, are skipped.
            if (field != null && field.formField != null && key.equals(field.formField.getKey())) {
                return field;
            }
        }
        return null;
    }

    /** Types into the field's box as a keyboard does: focused, a character at a time. */
    private void typeInto(String key, String text) {
        EditText box = field(key).findViewById(R.id.et);
        // Focus first, then one append per character, so text watchers run for each character as
        // they do with a keyboard.
        box.requestFocus();
        for (char c : text.toCharArray()) {
            box.getText().append(c);
        }
    }

    private void press(int id) {
        // Four seconds passes the three-second guard, so back-to-back presses all count.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        dashboard.findViewById(id).performClick();
        // The condition is already true, so the wait ends at its first check and only pauses after
        // the press.
        Harness.await("the click", () -> true);
    }

    private String otpSentTo(String mobile) {
        try {
            return harness.lastOtp(mobile);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unknownCodeIsRefused() throws Exception {
        typeCode(scan(), "NOSUCH9");
        Harness.await("the refusal", () -> shown("Invalid coupon code NOSUCH9"));
        // A refused code leaves the dashboard on its home destination.
        assertEquals(R.id.dashboardFragment, dashboard.navController.getCurrentDestination().getId());
    }

    @Test
    public void scannedQrCodeIsVerified() throws Exception {
        ScannerActivity scanner = scan();
        // A printed QR code is held in front of the camera.
        DeviceCamera.hold("CASH100");
        returnFrom(scanner);
        awaitScreen(R.id.redeemCouponFragment, "CASH100");
        List<String> texts = Harness.texts(dashboard);
        assertTrue(texts.toString(), texts.contains("Acme Gold 10L cash coupon"));
        // A cash coupon is paid to a payment account, and the partner has none yet.
        assertTrue(texts.toString(), texts.contains("Payment details not found"));
        // Without a payment account, the redeem button stays disabled.
        assertFalse(dashboard.findViewById(R.id.redeem_button).isEnabled());
    }

    @Test
    public void upiAccountIsAddedUsedAndRemoved() throws Exception {
        typeCode(scan(), "CASH250");
        awaitScreen(R.id.redeemCouponFragment, "CASH250");
        DeviceLocation.fix(dashboard);
        click(dashboard.findViewById(R.id.add_payment), "Add payment");
        Harness.await("the add-payment sheet", () -> shownInDialog("Submit"));
        View sheet = dialog();
        ((EditText) sheet.findViewById(R.id.upi_beneficiary_name)).setText("Ramesh Kumar");
        ((EditText) sheet.findViewById(R.id.upi_id)).setText("ramesh.k");
        ((EditText) sheet.findViewById(R.id.upi_provider)).setText("@oksbi");
        click(sheet, "Submit");
        // The account's id and provider show joined into one UPI address.
        Harness.await("the account", () -> Harness.texts(dashboard).contains("ramesh.k@oksbi"));
        JsonObject account = last(harness.server.store().array("payment_accounts"));

        click(dashboard.findViewById(R.id.redeem_button), "Redeem");
        click(dialog(), "Redeem");
        Harness.await("the redemption", () -> shownInDialog("Coupon redeemed successfully"));
        click(dialog(), "Okay");
        JsonObject stored = last(harness.server.store().array("coupon_redemptions"));
        assertEquals("CASH250", stored.get("coupon_code").getAsString());
        // The redemption refers to the new account by its id, so this checks that the coupon was
        // paid to that account.
        assertEquals(account.get("id").getAsInt(), stored.get("upi_detail_id").getAsInt());

        dashboard.navController.navigate(R.id.toProFileFragment);
        // The tabs answer once the profile has loaded (its name shows).
        Harness.await("the profile", () -> Harness.texts(dashboard).contains("Ravi Kumar"));
        click(dashboard.getWindow().getDecorView(), "Payment");
        Harness.await("the payment tab", () -> Harness.texts(dashboard).contains("ramesh.k@oksbi"));
        // The close button on the account row asks for removal, and Remove in the dialog confirms
        // it.
        dashboard.findViewById(R.id.close).performClick();
        click(dialog(), "Remove");
        Harness.await("the removal", () -> !Harness.texts(dashboard).contains("ramesh.k@oksbi"));
        // Zero means the server deleted the record, not just the screen row.
        assertEquals(0, harness.server.store().array("payment_accounts").size());
    }

    @Test
    public void emptyCodeIsRefusedByTheForm() throws Exception {
        ScannerActivity scanner = scan();
        click(scanner.getWindow().getDecorView(), "Enter coupon code");
        Dialog form = ShadowDialog.getLatestDialog();
        click(form.getWindow().getDecorView(), "Submit");
        // The empty code is refused by a toast, with the form kept open and the scanner not
        // finishing.
        assertEquals("Enter coupon code", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertFalse(scanner.isFinishing());
    }

    /** Presses Scan on the home screen; the camera opens. */
    private ScannerActivity scan() {
        click(dashboard.getWindow().getDecorView(), "Scan");
        return scanner();
    }

    private Intent scanIntent;

    /** The scanner that the dashboard opened. */
    private ScannerActivity scanner() {
        Harness.await("the scanner", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        // The intent is stored here because returnFrom must pass the same one back in
        // receiveResult.
        scanIntent = shadowOf(dashboard).getNextStartedActivity();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scanIntent).setup().get();
        // The scanner view counts as ready once the camera preview has added a child.
        Harness.await("the camera", () -> ((ViewGroup) scanner.binding.scannerView).getChildCount() > 0);
        // Attaches the camera shadow to this scanner, so a held code can be read.
        DeviceCamera.show(scanner);
        return scanner;
    }

    /** Types the code into the scanner's enter-code form and goes back with it. */
    private void typeCode(ScannerActivity scanner, String code) {
        click(scanner.getWindow().getDecorView(), "Enter coupon code");
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.couponET)).setText(code);
        click(form.getWindow().getDecorView(), "Submit");
        // Submitting the form finishes the scanner; returnFrom hands its result back to the
        // dashboard.
        returnFrom(scanner);
    }

    /** The scanner has finished: its result goes back to the dashboard. */
    private void returnFrom(ScannerActivity scanner) {
        Harness.await("the scanner to finish", scanner::isFinishing);
        // Uses the code and intent the scanner set on finishing, with the scanIntent saved by
        // scanner().
        shadowOf(dashboard).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private void awaitScreen(int destination, String text) {
        // Both must hold: the right screen, and its data loaded far enough to show the text.
        Harness.await("the screen showing " + text, () -> dashboard.navController.getCurrentDestination().getId() == destination
                && Harness.texts(dashboard).contains(text));
    }

    private static View dialog() {
        // Throws if no dialog has been shown yet; callers first wait for a dialog or have just
        // opened one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static boolean shownInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Harness.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static boolean shown(String text) {
        // Accepts either a toast or a showing dialog with the text, whichever the app uses for the
        // message.
        return text.equals(ShadowToast.getTextOfLatestToast()) || shownInDialog(text);
    }

    private static JsonObject last(JsonArray array) {
        // Newest element; throws on an empty array, which fails the test.
        return array.get(array.size() - 1).getAsJsonObject();
    }

    /** Presses the view showing text (or the nearest clickable view holding it). */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            // Lists the visible texts, so a failed lookup shows what was on screen.
            throw new AssertionError("No '" + text + "' in " + Harness.texts(root));
        }
        // Climbs to the nearest clickable ancestor, as a tap on a label reaches its row or button;
        // if none is clickable, it stops at the topmost View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // A user takes a moment between taps (the app ignores a second tap within 3 s).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        view.performClick();
        Harness.await("the click", () -> true);
    }

    private static View find(View view, String text) {
        // Any view that is not VISIBLE is skipped with its whole subtree, so hidden copies of a
        // label are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Compares the trimmed text exactly, so "Scan" does not match "Scan more".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order: the first match found is returned, so with duplicates
            // the earliest in the tree wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
