/*
 * Drives the flexi-form screen end to end against the stub server that the Harness starts. setUp
 * stores a signed-in session and the client settings from a real login call, then opens the
 * dashboard, whose load fills MapDefaults.entries with form types. openForm picks a type by name,
 * fetches its forms through BribeNixService and navigates to the form screen. The helpers find
 * field rows by key and type, pick, tap and press dialogs as a user would, running the main looper
 * between steps. The filled form comes back as JSON in a fragment result, which the tests parse
 * and compare with the server's stored data.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;

import app.home.DashboardConstants;
import app.maps.MapDefaults;
import in.soltazo.partnerconnect.custom.BribeNixFieldView;
import in.soltazo.partnerconnect.models.flex_form.FormConfigModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.soltazo.partnerconnect.rest.BribeNixService;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.LoginResponse;
import in.soltazo.partnerconnect.rest.request.flexi_form.FetchFlexFormsRequest;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixType;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

/** Flexi forms: the server's form types and forms, filled through the form screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FormTest {

    private final Harness harness = new Harness();
    private DashboardActivity activity;
    private NavController nav;
    private FragmentManager screens;

    @Before
    public void setUp() throws Exception {
        harness.start();
        // Signed in as the login screen leaves it: the session and the client's settings.
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        // The login body is the same one the login screen posts; the reply's "response" object is
        // mapped onto LoginResponse, so the profile and client settings match what the server
        // issued.
        body.addProperty("mobile", Harness.PARTNER_MOBILE);
        body.addProperty("pin", Harness.PARTNER_PIN);
        LoginResponse login = new com.google.gson.Gson().fromJson(
                harness.call("v2/auth/login_ptnr", body, null).get("response"), LoginResponse.class);
        app.helpers.AppHelper.getSettingsManager().saveSession(login.getProfileData());
        app.helpers.AppHelper.getSettingsManager().saveClientSettings(login.getClientSettings());
        // MapDefaults.entries is static and outlives a test; emptying it here makes openForm's
        // first wait hold until this test's dashboard has loaded the types again, rather than
        // passing on the previous test's list.
        MapDefaults.entries = new ArrayList();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_main_fragment);
        nav = host.getNavController();
        // Screens shown inside the nav host live in its child fragment manager, which is where the
        // form screen posts its result.
        screens = host.getChildFragmentManager();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /** The dashboard loads the form types; the forms of a type open as the redeem screen opens them. */
    private List<FormCoreData> openForm(String typeName, int index) {
        // Waits for the dashboard's own fetch of form types, which fills the static list that
        // setUp emptied.
        Harness.await("the form types", () -> !MapDefaults.entries.isEmpty());
        // Stays 0 when no type has that name; if several match, the last one wins.
        int typeId = 0;
        for (Object type : MapDefaults.entries) {
            if (((BribeNixType) type).getType().equals(typeName)) {
                typeId = ((BribeNixType) type).getTypeId();
            }
        }
        FetchFlexFormsRequest request = new FetchFlexFormsRequest();
        request.setType(typeId);
        List<List<FormCoreData>> forms = new ArrayList<>();
        // The callback's response is taken to be a GenericResponse whose payload is the list of
        // forms; one reply adds one list, so forms.get(0) is that reply.
        BribeNixService.INSTANCE.findAllFlexForms(activity, request, (pair, response) -> forms.add((List<FormCoreData>) ((GenericResponse) response).getT()));
        Harness.await("the forms", () -> !forms.isEmpty());
        FormConfigModel config = new FormConfigModel();
        config.setFormId(forms.get(0).get(index).getMeta().getFormId());
        // The route is built from the chosen form and a config that carries the same form id, as
        // the redeem screen builds it.
        nav.navigate(DashboardConstants.DEFAULT_VERSION.createForm(forms.get(0).get(index), config));
        Harness.await("the form", () -> nav.getCurrentDestination().getId() == R.id.bribeNixFragment);
        return forms.get(0);
    }

    private View row(String key) {
        // Polls until the row exists, so a caller never gets null back; a key that never appears
        // fails after the Harness timeout.
        Harness.await("the field " + key, () -> find(key) != null);
        return find(key);
    }

    /**
     * Only the rows that the RecyclerView has laid out have child views; the class's 2000dp-high
     * screen qualifier lets more rows be laid out at once. A null list, seen before the form
     * screen is inflated, yields null rather than an exception.
     */
    private View find(String key) {
        RecyclerView list = activity.findViewById(R.id.field_rv);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            BribeNixFieldView field = list.getChildAt(i).findViewById(R.id.flex_form_field);
            if (field != null && field.formField != null && key.equals(field.formField.getKey())) {
                return field;
            }
        }
        return null;
    }

    /** Types into a box as a keyboard does: focused, a character at a time. */
    private static void type(EditText box, String text) {
        // Focus first, so any focus-based handling runs before the text changes; each appended
        // character fires the box's text watchers separately.
        box.requestFocus();
        for (char c : text.toCharArray()) {
            box.getText().append(c);
        }
    }

    private void type(String key, String text) {
        type((EditText) row(key).findViewById(R.id.et), text);
    }

    private void tap(int id) {
        // Running the looper clock four seconds ahead first runs anything posted with a delay up
        // to that long and lets a time-gated click pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity.findViewById(id).performClick();
        // An always-true condition makes await run the main looper once and return, so the click's
        // posted work is done.
        Harness.await("idle", () -> true);
    }

    private List<String> screen() {
        return Harness.texts(activity);
    }

    private BribeNixFieldView field(String key) {
        return (BribeNixFieldView) row(key);
    }

    private static Dialog latestDialog() {
        // A dialog that has been dismissed stays the latest one, so isShowing is required to avoid
        // acting on a closed dialog.
        Harness.await("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private void pickDate(View box, int year, int month, int day) {
        box.performClick();
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // The month is zero-based, as DatePicker uses it: 0 is January.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) latestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static boolean click(View view, String label) {
        // A Button is a TextView, so dialog buttons match on their label; isShown skips views
        // whose ancestors are hidden.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            view.performClick();
            return true;
        }
        // Depth-first: the first matching view in tree order is clicked and the search stops.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void press(String label) {
        // Waits until the showing dialog's view tree contains the label, so a confirmation posted
        // after the tap is found.
        Harness.await("a dialog with " + label, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(label));
        // Fails the test at once if no visible view carries the label.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
        Harness.await("idle", () -> true);
    }

    /** {key: field} of a filled form's JSON, as the form screen hands it back. */
    private static java.util.Map<String, JsonObject> fields(String formJson) {
        java.util.Map<String, JsonObject> fields = new java.util.HashMap<>();
        // The form JSON is expected to hold a "formData" array whose entries each have a "key"; if
        // a key repeats, the later entry replaces the earlier one.
        for (com.google.gson.JsonElement field : JsonParser.parseString(formJson).getAsJsonObject().getAsJsonArray("formData")) {
            fields.put(field.getAsJsonObject().get("key").getAsString(), field.getAsJsonObject());
        }
        return fields;
    }

    /** A painter entry of the sub-form, through its own form screen. */
    private void addPainter(String name, String days) {
        // Both conditions are needed: the entry form uses the same destination as the outer form,
        // and its own field shows that the entry form has been rendered.
        Harness.await("the entry form", () -> nav.getCurrentDestination().getId() == R.id.bribeNixFragment && find("painter_name") != null);
        type("painter_name", name);
        // A null days value leaves the optional field empty, which the test uses to submit an
        // entry with only a name.
        if (days != null) {
            type("painter_days", days);
        }
        tap(R.id.submit_button);
        press("Yes");
        // After the confirmation the entry is saved and the screen returns to the list of entries.
        Harness.await("the entries", () -> nav.getCurrentDestination().getId() == R.id.subFormListFragment);
    }

    /**
     * The image field's photo, as the phone takes it: the camera app writes the shot where the form
     * asks, uCrop writes the cropped image over it, and the form uploads it. Returns the bytes.
     */
    private byte[] takePhoto(String key) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granted before the tap, so that tapping the image field goes on to start the camera
        // activity that the next wait looks for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraApp.install();
        row(key).findViewById(R.id.et_image).performClick();
        // Peeking does not consume the started intent; the following get removes it, so the next
        // peek sees only the crop screen.
        Harness.await("the camera", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        CameraApp.answer(activity, shadowOf(activity).getNextStartedActivityForResult().intent);
        Harness.await("the crop screen", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        // The crop screen's intent names the file it would write; the test writes the cropped
        // bytes there itself and returns the same URI, as that screen does on success.
        Uri output = crop.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        byte[] cropped = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7};
        Files.write(new File(output.getPath()).toPath(), cropped);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        // The success toast is the sign that the upload request has finished.
        Harness.await("the upload", () -> "Image uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        return cropped;
    }

    @Test
    public void everyKindOfFieldIsFilledWithSubFormEntriesAndSubmitted() throws Exception {
        openForm("COUPON_REDEEM", 0);
        List<Bundle> results = new ArrayList<>();
        // Registered before anything is submitted, so the single result the form screen posts
        // under this key is captured.
        screens.setFragmentResultListener("fill_flex_form_listener", activity, (key, result) -> results.add(result));
        type("site_name", "Green Villa");
        type("area_sqft", "1200");
        type("bill_amount", "4500.75");
        type("owner_email", "owner@example.com");
        type("site_pincode", "411001");
        // The mobile is typed before the validate tap, so the OTP is sent to this number.
        type("owner_mobile", "9123456780");
        // The OTP-validated field: the sheet sends the OTP, the code typed in is checked.
        row("owner_mobile").findViewById(R.id.validate_button).performClick();
        Harness.await("the OTP sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialog") != null);
        androidx.fragment.app.DialogFragment otp = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OtpVerificationDialog");
        // Waits for the sheet's dialog and for a toast, taken here to mean the OTP request has
        // been answered.
        Harness.await("the OTP", () -> otp.getDialog() != null && ShadowToast.getTextOfLatestToast() != null);
        ((TextView) otp.getDialog().findViewById(R.id.otpET)).setText(harness.lastOtp("9123456780"));
        otp.getDialog().findViewById(R.id.confirm_button).performClick();
        // The validation flag is set on the field's model only after the code is accepted; it is
        // asserted again in the submitted JSON.
        Harness.await("the number verified", () -> field("owner_mobile").formField.getUserInputValidated());
        // Moves to the form's second page, where the date, time, choice and switch fields are.
        tap(R.id.next_button);

        // Month index 0 with day 15 is expected back as "15-1-2026": day, then month number, then
        // year, without zero-padding.
        pickDate(row("work_date").findViewById(R.id.et_date), 2026, 0, 15);
        row("visit_time").findViewById(R.id.et_time).performClick();
        pickTime(10, 30);
        pickDate(row("completed_at").findViewById(R.id.et_date), 2026, 0, 16);
        // The date-time field opens the time picker after the date, so 17:05 is expected back as
        // "16-01-2026 05:05 PM", in 12-hour form with padded parts.
        pickTime(17, 5);
        android.widget.AutoCompleteTextView siteType = row("site_type").findViewById(R.id.spinner_dropdown);
        // Item 1 of the dropdown's adapter is expected back as "Commercial".
        siteType.setText(siteType.getAdapter().getItem(1).toString());
        // One tap turns the switch on, so the field's answer is "true".
        row("new_site").findViewById(R.id.switch_widget).performClick();
        android.view.ViewGroup boxes = row("products_used").findViewById(R.id.lin_checkboxes);
        // The first and third boxes are checked; the expected answer joins their labels with
        // "&and;", as in "Primer&and;Enamel".
        boxes.getChildAt(0).performClick();
        boxes.getChildAt(2).performClick();
        tap(R.id.next_button);

        ((android.view.ViewGroup) row("finish").findViewById(R.id.radio_group)).getChildAt(1).performClick();
        byte[] photo = takePhoto("site_photos");
        // Sub-form: two painters added, the first removed again.
        row("painters").findViewById(R.id.subFormET).performClick();
        addPainter("Ravi Kale", "12");
        // From the entries list, this button opens the entry form again for the second painter.
        tap(R.id.add_new_item);
        addPainter("Sunil Rao", null);
        RecyclerView entries = activity.findViewById(R.id.recycler_view);
        Harness.await("two entries", () -> entries.getChildCount() == 2);
        // Removing the first row asks for confirmation, which press answers.
        entries.getChildAt(0).findViewById(R.id.sub_form_remove).performClick();
        press("Remove");
        Harness.await("one entry", () -> entries.getChildCount() == 1);
        assertTrue(screen().contains("Sunil Rao"));
        assertTrue(!screen().contains("Ravi Kale"));
        // Continue returns to the outer form with the one remaining entry.
        tap(R.id.continue_button);
        Harness.await("the form", () -> nav.getCurrentDestination().getId() == R.id.bribeNixFragment && find("painters") != null);
        tap(R.id.submit_button);

        Harness.await("the filled form", () -> !results.isEmpty());
        // The result bundle holds the whole filled form as a JSON string under this key.
        java.util.Map<String, JsonObject> filled = fields(results.get(0).getString("flex_form_listener_value"));
        // Each pair is {key, expected userInput}; the key is also used as the assertion message,
        // so a failure names the field.
        String[][] expected = {{"site_name", "Green Villa"}, {"area_sqft", "1200"}, {"bill_amount", "4500.75"},
                {"owner_email", "owner@example.com"}, {"site_pincode", "411001"}, {"owner_mobile", "9123456780"},
                {"work_date", "15-1-2026"}, {"visit_time", "10:30 AM"}, {"completed_at", "16-01-2026 05:05 PM"},
                {"site_type", "Commercial"}, {"new_site", "true"}, {"products_used", "Primer&and;Enamel"},
                {"finish", "Gloss"}, {"painters", "Sunil Rao"}};
        for (String[] answer : expected) {
            assertEquals(answer[0], answer[1], filled.get(answer[0]).get("userInput").getAsString());
        }
        assertTrue(filled.get("owner_mobile").get("userInputValidated").getAsBoolean());
        // The photo's answer is its link on the server, where the cropped image is stored.
        String link = filled.get("site_photos").get("userInput").getAsString();
        // The answer must be an absolute URL on the stub server with no query string.
        assertTrue(link, link.startsWith("http://127.0.0.1:") && !link.contains("?"));
        // The store keys uploads by path, so the link is cut from "/files/" onward: for a link
        // ending in "/files/abc", the key is "/files/abc".
        JsonObject stored = harness.server.store().object("uploaded_files").getAsJsonObject(link.substring(link.indexOf("/files/")));
        assertArrayEquals(photo, Base64.getDecoder().decode(stored.get("data").getAsString()));
        // The sub-form's entries are nested under "userInputForms", each with its own formData;
        // only the entry left after the removal should remain.
        JsonArray painters = filled.get("painters").getAsJsonArray("userInputForms");
        assertEquals(1, painters.size());
        assertEquals("Sunil Rao", painters.get(0).getAsJsonObject().getAsJsonArray("formData").get(0).getAsJsonObject().get("userInput").getAsString());
        // Submitting the result takes the app back to the dashboard.
        assertEquals(R.id.dashboardFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void anEmptyRequiredFieldAndAnInvalidEmailAreRefused() throws Exception {
        openForm("COUPON_REDEEM", 0);
        type("site_name", "Green Villa");
        // An address with no dot in its domain part is expected to be refused.
        type("owner_email", "owner@example");
        tap(R.id.next_button);
        // The empty Area field is reported before the invalid email, so checks are expected to
        // stop at the first failing field.
        assertEquals("Please enter Area (sq ft)", ShadowToast.getTextOfLatestToast());
        type("area_sqft", "1200");
        tap(R.id.next_button);
        assertEquals("Enter valid Owner email", ShadowToast.getTextOfLatestToast());
        // Refusal keeps the first page: the second page's date field has no row.
        assertEquals(null, find("work_date"));
        // Labels are numbered, and the asterisk marks the field as required.
        assertTrue(screen().contains("1. Site name *"));
    }
}
