/*
 * Drives the partner's invoice and referral screens against the stub server. Each test starts a
 * fresh server, signs in through the Harness and opens the dashboard. It moves by navigation
 * actions, fills the shared flexi-form screen by field key, and answers confirmation and success
 * dialogs by their labels. Outcomes are checked both on screen and in the server's store, which
 * one test also seeds with comments.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import in.soltazo.partnerconnect.custom.BribeNixFieldView;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import static org.robolectric.Shadows.shadowOf;

/** Partner invoice upload and partner referral, through the dashboard's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class InvoiceReferralTest {

    private final Harness harness = new Harness();
    private DashboardActivity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        harness.start();
        // Only the session profile is stored here; no client settings are saved, unlike the form
        // tests.
        harness.signIn(Harness.PARTNER_MOBILE, Harness.PARTNER_PIN);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_main_fragment)).getNavController();
        // The dashboard's start destination must be set before the tests navigate from it.
        Harness.await("the dashboard", () -> nav.getCurrentDestination() != null);
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    private void await(String what, int destination) {
        // Compares destination ids only, so two screens with the same destination, such as the
        // upload and referral forms, are not told apart.
        Harness.await(what, () -> nav.getCurrentDestination().getId() == destination);
    }

    /** The form row of the field with that key. */
    private View row(String key) {
        // The list is looked up once, before any wait, so this must only be called once the form
        // screen is in the view tree.
        RecyclerView list = activity.findViewById(R.id.field_rv);
        Harness.await("the field " + key, () -> find(list, key) != null);
        return find(list, key);
    }

    private static View find(RecyclerView list, String key) {
        for (int i = 0; i < list.getChildCount(); i++) {
            BribeNixFieldView field = list.getChildAt(i).findViewById(R.id.flex_form_field);
            if (field != null && field.formField != null && key.equals(field.formField.getKey())) {
                return field;
            }
        }
        return null;
    }

    /** Types into the field's box as a keyboard does: focused, a character at a time. */
    private void type(String key, String text) {
        android.widget.EditText box = row(key).findViewById(R.id.et);
        box.requestFocus();
        for (char c : text.toCharArray()) {
            box.getText().append(c);
        }
    }

    private void pickDate(String key, int year, int month, int day) {
        row(key).findViewById(R.id.et_date).performClick();
        // No wait is made: the date box's click is expected to show the picker before performClick
        // returns.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Debounced buttons take a tap only 3 s after the last one: the clock moves on first. */
    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Unlike the FormTest tap, the main looper is not run after the click; callers wait with
        // dialogWith or await afterwards.
        activity.findViewById(id).performClick();
    }

    private static Dialog dialogWith(String text) {
        Harness.await("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, String label) {
        // Whether the label was found is ignored here; the caller's next wait fails if nothing
        // happened.
        click(dialog.getWindow().getDecorView(), label);
    }

    private static boolean click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            view.performClick();
            return true;
        }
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

    private List<String> screen() {
        return Harness.texts(activity);
    }

    private void openUploadForm() {
        nav.navigate(R.id.toInvoiceListFragment);
        await("the invoice list", R.id.invoiceListFragment);
        // The list screen's upload button opens the flexi form used for invoices.
        activity.findViewById(R.id.upload_invoice).performClick();
        await("the upload form", R.id.bribeNixFragment);
    }

    @Test
    public void uploadedInvoiceIsListedWithItsDetailAndComments() throws Exception {
        openUploadForm();
        type("invoice_no", "AB1042");
        pickDate("invoice_date", 2026, 0, 15);
        type("invoice_amount", "2500.50");
        tap(R.id.submit_button);
        // The first dialog asks to confirm the submit; the second reports success and must be
        // dismissed before the list returns.
        press(dialogWith("Yes"), "Yes");
        press(dialogWith("Invoice uploaded successfully"), "Okay");
        await("the invoice list", R.id.invoiceListFragment);
        RecyclerView invoices = activity.findViewById(R.id.invoiceListRecyclerView);
        Harness.await("the invoice row", () -> invoices.getChildCount() == 1);
        // The invoice number is assigned by the stub server, and "Submitted" is the status shown
        // for a new invoice.
        assertTrue(screen().contains("INV00001"));
        assertTrue(screen().contains("Submitted"));
        JsonObject stored = harness.server.store().array("invoices").get(0).getAsJsonObject();
        assertEquals("AB1042", stored.get("invoice_no").getAsString());
        // Month index 0 in the picker is stored as "15-1-2026", in the same form the flexi-form
        // fields use.
        assertEquals("15-1-2026", stored.get("invoice_date").getAsString());

        invoices.getChildAt(0).performClick();
        await("the invoice detail", R.id.invoiceDetailsFragment);
        // The words are joined because the number may be part of a longer text instead of a whole
        // label.
        Harness.await("the detail", () -> String.join(" ", screen()).contains("INV00001"));
        // Comments are reached from the detail screen's menu, and the server adds the first one
        // when the invoice is submitted.
        shadowOf(activity).clickMenuItem(R.id.comments);
        await("the comments", R.id.partnerCommentsFragment);
        Harness.await("the comment", () -> screen().contains("Invoice submitted for verification"));
    }

    @Test
    public void invoiceWithARequiredFieldEmptyIsRefused() throws Exception {
        openUploadForm();
        type("invoice_no", "AB1042");
        type("invoice_amount", "2500.50");
        tap(R.id.submit_button);
        // The tap helper does not run the looper, so this drains it once for the refusal toast.
        Harness.await("idle", () -> true);
        // The toast is passed as the failure message, so an unexpected text is shown in the
        // report.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Invoice date"));
        assertEquals(R.id.bribeNixFragment, nav.getCurrentDestination().getId());
        // A refused form must not reach the server at all.
        assertEquals(0, harness.server.store().array("invoices").size());
    }

    @Test
    public void referralIsCreatedEditedAndCommented() throws Exception {
        nav.navigate(R.id.toPartnerReferralFragment);
        await("the referral list", R.id.partnerReferralFragment);
        // On the referral list, this button opens a dialog that lists the referral types.
        activity.findViewById(R.id.add_comment).performClick();
        androidx.appcompat.app.AlertDialog types = (androidx.appcompat.app.AlertDialog) dialogWith("Site referral");
        // Position 0 is taken as the "Site referral" type that dialogWith waited for.
        types.getListView().performItemClick(types.getListView().getChildAt(0), 0, 0);
        await("the referral form", R.id.bribeNixFragment);
        type("contact_name", "Anil Shah");
        type("contact_mobile", "9123456780");
        type("site_city", "Nashik");
        tap(R.id.submit_button);
        press(dialogWith("Yes"), "Yes");
        press(dialogWith("Referral created successfully"), "Okay");
        await("the referral list", R.id.partnerReferralFragment);
        RecyclerView referrals = activity.findViewById(R.id.recycler_view);
        Harness.await("the referral row", () -> referrals.getChildCount() == 1);
        assertTrue(screen().contains("REF00001"));
        // The list row shows the contact name with its field label in front.
        assertTrue(screen().contains("Contact name: Anil Shah"));

        referrals.getChildAt(0).performClick();
        await("the referral form", R.id.bribeNixFragment);
        // Typing appends to the stored value: "Nashik" plus " Road" gives "Nashik Road", so the
        // leading space is needed.
        type("site_city", " Road");
        tap(R.id.submit_button);
        press(dialogWith("Yes"), "Yes");
        press(dialogWith("Referral updated successfully"), "Okay");
        await("the referral list", R.id.partnerReferralFragment);
        JsonObject referral = harness.server.store().array("referrals").get(0).getAsJsonObject();
        // The server keeps the referral's answers under extracted_data, with the city under
        // "City".
        assertEquals("Nashik Road", referral.getAsJsonObject("extracted_data").get("City").getAsString());

        // Ten comments from the desk already: the partner's is the 11th.
        for (int i = 1; i <= 10; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", i);
            comment.add("referral_id", referral.get("id"));
            comment.addProperty("comments", "Call " + i);
            comment.addProperty("submitted_by_name", "Acme Desk");
            comment.addProperty("create_date", "2026-01-10 10:00:00");
            harness.server.store().array("referral_comments").add(comment);
        }
        Harness.await("the referral row", () -> referrals.getChildCount() == 1);
        referrals.getChildAt(0).performClick();
        await("the referral form", R.id.bribeNixFragment);
        shadowOf(activity).clickMenuItem(R.id.comments);
        await("the comments", R.id.partnerReferralCommentsFragment);
        activity.findViewById(R.id.add_comment).performClick();
        Harness.await("the comment sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("AddReferralLogDialogFragment") != null);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddReferralLogDialogFragment");
        ((TextView) sheet.getDialog().findViewById(R.id.comment_et)).setText("Site visit fixed for Monday");
        sheet.getDialog().findViewById(R.id.continue_button).performClick();
        Harness.await("the comment listed", () -> screen().contains("Site visit fixed for Monday"));
        assertEquals("Comment added successfully", ShadowToast.getTextOfLatestToast());
        // The 11 is the ten seeded comments plus the one the partner added.
        assertEquals(11, harness.server.store().array("referral_comments").size());
    }
}
