/*
 * Robolectric tests drive sign-in, sign-up, PIN reset and OTP autofill through the real launcher
 * and auth screens, against the server the Harness starts before each test and stops after it.
 * Every flow begins at BrandingActivity. Its start intent is caught and replayed into a built
 * AuthActivity. From there the helpers type into fields, tap buttons after moving the clock past
 * the double-tap guard, and poll with Harness.await until a field, dialog or started activity
 * appears. Results are checked both on screen and in what the app stored, the settings manager's
 * session and the server's store.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import android.app.Dialog;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.skydoves.powerspinner.PowerSpinnerView;

import org.robolectric.shadows.ShadowDialog;

import in.soltazo.partnerconnect.ui.activity.SelectLocationActivity;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.BrandingActivity;
import in.soltazo.partnerconnect.ui.activity.auth.AuthActivity;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

/** Sign in, sign up and PIN reset, from the launcher, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    /**
     * One harness per test instance; start and stop bracket each test, so server data and stored
     * settings changes do not carry over.
     */
    private final Harness harness = new Harness();

    @Before
    public void setUp() throws Exception {
        harness.start();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /** The launcher, with no partner signed in, opens sign-in. */
    private AuthActivity openSignIn() {
        // Robolectric records started activities but does not launch them, so the launcher's
        // intent is read here and used to build the sign-in screen by hand.
        BrandingActivity launcher = Robolectric.buildActivity(BrandingActivity.class).setup().get();
        // The launcher decides asynchronously, so the test polls until it has started something.
        Harness.await("sign-in to open", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AuthActivity.class, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap, after the buttons' three-second guard against double taps. */
    private static void tap(Activity activity, int id) {
        // Four seconds is more than the three-second guard, so each tap counts even when taps
        // follow each other at once.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        activity.findViewById(id).performClick();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty list when no dialog is showing, so a polled contains check just stays
        // false instead of throwing.
        return dialog == null || !dialog.isShowing() ? List.of() : Harness.texts(dialog.getWindow().getDecorView());
    }

    private static Intent awaitStarted(Activity activity) {
        Harness.await("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a later call sees only activities started
        // after this one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Mobile, then PIN: the session is stored and the dashboard opens. */
    private AuthActivity signIn(String mobile, String pin) {
        AuthActivity auth = openSignIn();
        type(auth, R.id.mobileET, mobile);
        tap(auth, R.id.action_button);
        // The PIN field shows only once the server has recognised the mobile number; typing
        // earlier would hit a hidden field.
        Harness.await("the PIN step", () -> shown(auth, R.id.til_pin));
        type(auth, R.id.pinET, pin);
        tap(auth, R.id.action_button);
        return auth;
    }

    @Test
    public void signInWithGoodPinOpensDashboard() {
        AuthActivity auth = signIn(Harness.PARTNER_MOBILE, Harness.PARTNER_PIN);
        Intent next = awaitStarted(auth);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(auth.isFinishing());
        // The name comes from the profile the server returned at sign-in, so this checks the
        // stored user data, not the typed values.
        assertEquals("Ravi Kumar", AppHelper.getSettingsManager().getUserData().getName());
        assertTrue(!AppHelper.getSettingsManager().getString("auth_token").isEmpty());
    }

    @Test
    public void wrongPinShowsServerMessageAndStaysSignedOut() {
        AuthActivity auth = signIn(Harness.PARTNER_MOBILE, "9999");
        Harness.await("the server's message", () -> dialogTexts().contains("Invalid PIN. Please try again"));
        // Null means the failed sign-in started no activity at all.
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertTrue(AppHelper.getSettingsManager().getString("auth_token").isEmpty());
    }

    @Test
    public void emptyMobileIsRefusedByTheForm() {
        AuthActivity auth = openSignIn();
        type(auth, R.id.mobileET, "");
        tap(auth, R.id.action_button);
        // The condition is already true, so the wait ends at its first check and only pauses
        // before the field's error is read.
        Harness.await("the app", () -> true);
        assertEquals("Enter valid mobile number", String.valueOf(((TextInputLayout) auth.findViewById(R.id.til_mobile)).getError()));
        assertTrue(shown(auth, R.id.til_mobile));
        // The form check alone keeps the flow on the mobile step; the PIN step never opens.
        assertTrue(!shown(auth, R.id.til_pin));
    }

    @Test
    public void signUpThenSignIn() throws Exception {
        String mobile = "9000000001";
        AuthActivity auth = openSignIn();
        type(auth, R.id.mobileET, mobile);
        tap(auth, R.id.action_button);
        // An unknown mobile opens the sign-up form instead of the PIN step, and nameET exists only
        // in that form.
        Harness.await("the sign-up form", () -> auth.findViewById(R.id.nameET) != null);
        // The list of on-screen texts is the failure message, to show what the form displayed
        // instead.
        assertTrue(Harness.texts(auth).toString(), Harness.texts(auth).contains("+91 " + mobile));

        ((PowerSpinnerView) auth.findViewById(R.id.spinner_type)).selectItemByIndex(2);
        type(auth, R.id.nameET, "Asha Patil");
        type(auth, R.id.passwordET, "4321");
        // The OTP comes by SMS: the retriever hands it to the form.
        Harness.receiveSms(auth, harness.lastOtp(mobile) + " is your OTP to sign up");
        Harness.await("the OTP field", () -> !((TextView) auth.findViewById(R.id.otpET)).getText().toString().isEmpty());
        // The address: picked on the map, then saved from the address sheet.
        auth.findViewById(R.id.addressET).performClick();
        Harness.await("the address sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.select_on_map_button).performClick();
        // getNextStartedActivityForResult and getNextStartedActivity keep separate records. The
        // next line clears the plain record too, so awaitStarted later finds the dashboard, not
        // the map screen.
        Intent map = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(SelectLocationActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(auth).getNextStartedActivity(); // the same start, in the list of all starts
        // The extras stand in for the map screen's result; the address sheet reads them under
        // these keys.
        shadowOf(auth).receiveResult(map, Activity.RESULT_OK, new Intent()
                .putExtra("address_geo_loc", "18.5204,73.8567").putExtra("address_line", "4 FC Road")
                .putExtra("address_city", "Pune").putExtra("address_state", "Maharashtra").putExtra("address_ZIP", "411004"));
        sheet.findViewById(R.id.save_address_button).performClick();
        Harness.await("the app", () -> true);
        ((CheckBox) auth.findViewById(R.id.tac_check_box)).setChecked(true);
        tap(auth, R.id.sign_up_button);

        Intent next = awaitStarted(auth);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        JsonObject created = harness.server.store().partnerByMobile(mobile);
        assertEquals("Asha Patil", created.get("name").getAsString());
        // The type name the server stored comes from the partner type at spinner index 2, picked
        // above.
        assertEquals("Painter", created.get("ptnr_type").getAsString());
        assertEquals("Pune", created.get("city").getAsString());

        // Clearing the session makes the launcher open sign-in again, so the new partner's PIN is
        // tested by a real sign-in.
        AppHelper.getSettingsManager().saveSession(null);
        // 4321 is the value typed into passwordET during sign-up, so this checks that the PIN was
        // stored as the password.
        AuthActivity again = signIn(mobile, "4321");
        assertEquals(DashboardActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
        assertEquals("Asha Patil", AppHelper.getSettingsManager().getUserData().getName());
    }

    @Test
    public void resetPinThenSignInWithTheNewOne() throws Exception {
        AuthActivity auth = openSignIn();
        type(auth, R.id.mobileET, Harness.PARTNER_MOBILE);
        tap(auth, R.id.action_button);
        Harness.await("the PIN step", () -> shown(auth, R.id.til_pin));
        auth.findViewById(R.id.forgot_pin).performClick();
        Harness.await("the OTP step", () -> shown(auth, R.id.til_otp));
        // The reset request made the server issue a fresh OTP to this number, and the test types
        // that value.
        type(auth, R.id.otpET, harness.lastOtp(Harness.PARTNER_MOBILE));
        type(auth, R.id.pinET, "5678");
        type(auth, R.id.confirmPinET, "5678");
        tap(auth, R.id.action_button);
        // A successful reset returns to the PIN step: the OTP field hides and the PIN field shows.
        Harness.await("back to the PIN step", () -> !shown(auth, R.id.til_otp) && shown(auth, R.id.til_pin));
        // The new PIN is read back from the server's store, so the reset reached the server and
        // not only the form.
        assertEquals("5678", harness.server.store().partnerByMobile(Harness.PARTNER_MOBILE).get("pin").getAsString());

        type(auth, R.id.pinET, "5678");
        tap(auth, R.id.action_button);
        assertEquals(DashboardActivity.class.getName(), awaitStarted(auth).getComponent().getClassName());
    }

    @Test
    public void otpFromSmsFillsTheOtpField() {
        AuthActivity auth = openSignIn();
        type(auth, R.id.mobileET, Harness.PARTNER_MOBILE);
        tap(auth, R.id.action_button);
        Harness.await("the PIN step", () -> shown(auth, R.id.til_pin));
        auth.findViewById(R.id.forgot_pin).performClick();
        Harness.await("the OTP step", () -> shown(auth, R.id.til_otp));

        Harness.receiveSms(auth, "4821 is your OTP to reset your PIN");
        // The wait passes only when the field holds exactly the digits at the start of the SMS,
        // not the whole message.
        Harness.await("the OTP field", () -> "4821".equals(((TextView) auth.findViewById(R.id.otpET)).getText().toString()));
    }
}
