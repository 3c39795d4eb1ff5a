/*
 * Robolectric tests of the dashboard's profile tab. Each test signs in, opens the tab through
 * openProfile, drives its views, and then checks the screen and the partner's record in the server
 * store held by Harness. DeviceGeocoder replaces the platform geocoder so that every location
 * becomes one fixed Pune address, and the address test expects that address back. Robolectric does
 * not launch the screens the app opens for a result (the map screen, the gallery, the crop
 * screen). The tests take the recorded intent, build or answer that screen themselves, and hand
 * the result back with receiveResult. The KYC tests share openPanCardForm and submitForm, and
 * alert waits for each dialog in turn.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.SelectLocationActivity;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

/** The profile, its update (with the address picked on the map screen), the profile image and KYC. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProfileTest.DeviceGeocoder.class)
public class ProfileTest {

    /** The device's geocoder: every point is on FC Road, Pune. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Only the listener form of getFromLocation is shadowed. Latitude, longitude and max are
         * ignored, and the listener is called at once with a single address whose postal code is
         * 411004.
         */
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "4 FC Road");
            address.setLocality("Pune");
            address.setAdminArea("Maharashtra");
            address.setPostalCode("411004");
            listener.onGeocode(Collections.singletonList(address));
        }
    }

    private final Harness harness = new Harness();
    /**
     * Set by openProfile. The screen helper reads its texts from this activity, so openProfile
     * must run before it.
     */
    private DashboardActivity activity;

    @Before
    public void setUp() throws Exception {
        harness.start();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    private JsonObject partner() {
        // Read from the store on each call, so every assertion sees whatever the server has saved
        // since the last read.
        return harness.server.store().partnerByMobile(Harness.PARTNER_MOBILE);
    }

    /** Signed in, the partner presses the Profile tab of the dashboard. */
    private void openProfile() throws Exception {
        harness.signIn(Harness.PARTNER_MOBILE, Harness.PARTNER_PIN);
        // setup() takes the activity through create, start and resume before the tab is clicked.
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.findViewById(R.id.profileFragment).performClick();
        // The partner's mobile number appearing on screen marks the profile as loaded.
        Harness.await("the profile", () -> Harness.texts(activity).contains("9876543210"));
    }

    private List<String> screen() {
        return Harness.texts(activity);
    }

    /** Typing goes to the focused field, as the keyboard's does. */
    private static void type(View field, String text) {
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    private static AlertDialog alert() {
        // getLatestDialog returns the most recent dialog, so each call waits for whichever
        // AlertDialog is newest and showing, such as the answer that replaces a confirmation.
        Harness.await("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> texts(Dialog dialog) {
        // Reads the texts in the dialog's own window, which is separate from the activity's view
        // tree.
        return Harness.texts(dialog.getWindow().getDecorView());
    }

    /** Opens the partner's first KYC (PAN card) from the profile's KYC field. */
    private RecyclerView openPanCardForm() throws Exception {
        openProfile();
        activity.findViewById(R.id.kycET).performClick();
        // The first row of this list is expected to be the PAN card KYC, and that row is clicked
        // next.
        Harness.await("the KYC list", () -> screen().contains("PAN Card"));
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The second field's label ends in an asterisk, marking it as required; the required-field
        // test leaves that field empty.
        Harness.await("the PAN card form", () -> screen().contains("2. Name on PAN *"));
        // The form's input fields come in order: child 0 takes the PAN number and child 1 the name
        // on the card.
        return activity.findViewById(R.id.field_rv);
    }

    /**
     * The form's submit button takes no second click within 3 s of device uptime; Robolectric's
     * clock starts near zero.
     */
    private void submitForm() {
        // Advancing the main looper's clock by five seconds puts uptime past the three-second
        // window, with room to spare, before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.findViewById(R.id.submit_button).performClick();
        Harness.await("x", () -> true);
    }

    @Test
    public void profileShowsThePartnersData() throws Exception {
        openProfile();

        List<String> texts = screen();
        assertTrue(texts.toString(), texts.contains("Ravi Kumar"));
        assertTrue(texts.toString(), texts.contains("ravi.kumar@example.com"));
        // An address is shown as the street line, a line break, then locality, state and postal
        // code joined by " | ".
        assertTrue(texts.toString(), texts.contains("12 MG Road\nPune | Maharashtra | 411001"));
        assertTrue(texts.toString(), texts.contains("Approved"));
    }

    @Test
    public void updateWithThePickedAddressIsSavedAndShownAgain() throws Exception {
        // A partner who never set an address: the map screen takes the device's location.
        partner().addProperty("geoloc", "");
        openProfile();
        activity.findViewById(R.id.btn_update).performClick();
        // The female radio button exists only on the edit form, so its presence and later absence
        // tell apart the two modes of the same screen.
        Harness.await("the update form", () -> activity.findViewById(R.id.radio_female) != null);
        type(activity.findViewById(R.id.nameET), "Ravi K Sharma");
        // The location permissions are granted before the address field is clicked, so the map
        // screen can ask the device for its position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.addressET).performClick();

        Harness.await("the map screen", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Robolectric records the intent instead of starting the map screen, so the test builds
        // SelectLocationActivity from that same intent.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectLocationActivity map = Robolectric.buildActivity(SelectLocationActivity.class, pick).setup().get();
        Harness.await("x", () -> true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.84);
        // The simulated fix at 18.52, 73.84 goes to the shadow geocoder above, which answers with
        // the FC Road address, so 411004 appearing on the map screen shows the fix was geocoded.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        Harness.await("the address of the point", () -> Harness.texts(map).contains("411004"));
        map.findViewById(R.id.submit_button).performClick();
        // Submitting finishes the map screen. Its result code and intent are then handed back to
        // the dashboard, as the platform would do on return.
        assertTrue(map.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Harness.await("x", () -> true);
        // The picked address shows on the edit form before anything is saved.
        assertTrue(screen().toString(), screen().contains("4 FC Road\nPune | Maharashtra | 411004"));

        // The same button now saves the form and returns to the profile view.
        activity.findViewById(R.id.btn_update).performClick();
        Harness.await("the profile again", () -> activity.findViewById(R.id.radio_female) == null
                && screen().contains("Ravi K Sharma"));
        assertTrue(screen().toString(), screen().contains("4 FC Road\nPune | Maharashtra | 411004"));
        assertEquals("Ravi K Sharma", partner().get("name").getAsString());
        // The stored location is the fix's latitude and longitude joined by a comma, with no
        // space.
        assertEquals("18.52,73.84", partner().get("geoloc").getAsString());
        assertEquals("411004", partner().get("zip").getAsString());
    }

    @Test
    public void malformedEmailIsRefusedWithAnEmailMessage() throws Exception {
        openProfile();
        activity.findViewById(R.id.btn_update).performClick();
        Harness.await("the update form", () -> activity.findViewById(R.id.radio_female) != null);
        type(activity.findViewById(R.id.emailET), "ravi@");
        activity.findViewById(R.id.btn_update).performClick();
        Harness.await("x", () -> true);
        // The message is read as the error of the email field's TextInputLayout.
        assertEquals("Enter valid Email",
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) activity.findViewById(R.id.til_email)).getError()));
        // The stored email is unchanged, so the refused form saved nothing.
        assertEquals("ravi.kumar@example.com", partner().get("email").getAsString());
    }

    @Test
    public void pickedAndCroppedImageIsUploadedAndStored() throws Exception {
        openProfile();
        // The camera permission is granted before the image source chooser opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.change_profile).performClick();
        ListView sources = alert().getListView();
        // Item 1 of the chooser's list is the gallery. It is clicked through the list view as a
        // tap would be, with position and id both 1.
        assertEquals("Choose from gallery", sources.getAdapter().getItem(1));
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);

        // The gallery and uCrop are other screens: their results come back as they would.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // These bytes differ from the cropped bytes written below, so the final check shows which
        // file was uploaded.
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Harness.await("the crop screen", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The gallery result makes the app start uCrop. The crop intent names an output URI, and
        // the test writes the cropped bytes there itself, as the crop screen would.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        Uri output = crop.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        byte[] cropped = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7};
        Files.write(new File(output.getPath()).toPath(), cropped);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));

        Harness.await("the new profile image", () -> !partner().get("profile_img").getAsString().isEmpty());
        String url = partner().get("profile_img").getAsString();
        // The store keys each uploaded file by the part of its URL from "/files/" on, and keeps
        // the bytes Base64-encoded under "data". For example, a URL ending ".../files/a.jpg" gives
        // the key "/files/a.jpg".
        String path = url.substring(url.indexOf("/files/"));
        JsonObject file = harness.server.store().object("uploaded_files").getAsJsonObject(path);
        assertArrayEquals(cropped, Base64.getDecoder().decode(file.get("data").getAsString()));
        // The app's own saved user data must come to hold the same URL as the server.
        Harness.await("the app's copy of the image", () -> url.equals(AppHelper.getSettingsManager().getUserData().getProfileImage()));
    }

    @Test
    public void submittedKycFormIsListedInItsLogWithAComment() throws Exception {
        RecyclerView fields = openPanCardForm();
        type(fields.getChildAt(0).findViewById(R.id.et), "ABCDE1234F");
        type(fields.getChildAt(1).findViewById(R.id.et), "Ravi Kumar");
        submitForm();
        AlertDialog confirm = alert();
        assertTrue(texts(confirm).toString(), texts(confirm).contains("Are you sure you want to submit this KYC?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success dialog replaces the confirmation. alert is called again on each poll, so the
        // check follows the newest dialog.
        Harness.await("the answer", () -> texts(alert()).contains("KYC updated successfully"));
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Back on the list the KYC is pending; its form's comments show the KYC's log.
        Harness.await("the pending KYC", () -> screen().contains("Pending"));
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Harness.await("the submitted form", () -> screen().contains("ABCDE1234F"));
        // clickMenuItem returns whether the item was handled, so this also asserts that the form
        // has a comments item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.comments));
        Harness.await("the KYC log", () -> screen().contains("PAN Card submitted for verification"));

        activity.findViewById(R.id.add_comment).performClick();
        Harness.await("x", () -> true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet.findViewById(R.id.comment_et), "Please check it soon");
        sheet.findViewById(R.id.continue_button).performClick();
        Harness.await("the comment in the log", () -> screen().contains("Please check it soon"));
        // Two log entries are expected: one for the submission and one for the comment just added.
        assertEquals(2, harness.server.store().array("kyc_logs").size());
        JsonObject saved = harness.server.store().array("kyc_submissions").get(0).getAsJsonObject();
        // The first entry of the stored form's "formData" keeps the PAN number typed into the
        // first field, under "userInput".
        assertEquals("ABCDE1234F", saved.getAsJsonObject("form").getAsJsonArray("formData")
                .get(0).getAsJsonObject().get("userInput").getAsString());
    }

    @Test
    public void requiredKycFieldLeftEmptyIsRefused() throws Exception {
        RecyclerView fields = openPanCardForm();
        type(fields.getChildAt(0).findViewById(R.id.et), "ABCDE1234F");
        submitForm();

        // The empty required field is refused before any confirmation dialog, with a toast naming
        // the field.
        assertEquals("Please enter Name on PAN", ShadowToast.getTextOfLatestToast());
        // The latest dialog is not an AlertDialog, so the confirmation never opened.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Nothing reached the store's "kyc_submissions".
        assertEquals(0, harness.server.store().array("kyc_submissions").size());
    }
}
