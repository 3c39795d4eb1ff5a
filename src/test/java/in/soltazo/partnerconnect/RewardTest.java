package in.soltazo.partnerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.BrandingActivity;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    private final Harness harness = new Harness();

    @Before
    public void setUp() throws Exception {
        harness.start();
        harness.signIn(Harness.PARTNER_MOBILE, Harness.PARTNER_PIN);
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    private DashboardActivity openDashboard() {
        BrandingActivity branding = Robolectric.buildActivity(BrandingActivity.class).setup().get();
        Harness.await("the dashboard", () -> shadowOf(branding).peekNextStartedActivity() != null);
        Intent next = shadowOf(branding).getNextStartedActivity();
        return Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    /** The row of a list that shows the text. */
    private static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Harness.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view around the text. */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            View view = root;
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            (view != null ? view : root).performClick();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void dump(String what, DashboardActivity activity) {
        System.out.println(what + ": " + Harness.texts(activity));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println(what + " DIALOG: " + Harness.texts(d.getWindow().getDecorView()));
        }
        System.out.println(what + " TOAST: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void explore() throws Exception {
        harness.server.route("v2/partner/fetch_ptnr_pymt_account_details", call -> com.google.gson.JsonParser.parseString(
                "{\"upi_details\":[{\"id\":7,\"type\":2,\"account_name\":\"Ravi Kumar\",\"upi_id\":\"ravi@upi\"}],\"bank_details\":[]}"));
        harness.server.route("v2/partner/fetch_upi_providers", call -> new com.google.gson.JsonArray());
        DashboardActivity activity = openDashboard();
        try {
            Harness.await("dash", () -> Harness.texts(activity).contains("Reward Catalogue"));
            dump("DASH", activity);
            activity.findViewById(R.id.rewardCatalogueFragment).performClick();
            Harness.await("catalogue", () -> row(activity.getWindow().getDecorView(), "Steel Water Bottle") != null);
            dump("CAT", activity);
            row(activity.getWindow().getDecorView(), "Steel Water Bottle").performClick();
            Harness.await("detail", () -> activity.findViewById(R.id.redeem_now_button) != null);
            dump("DETAIL", activity);
            activity.findViewById(R.id.product_add).performClick();
            Harness.await("idle", () -> true);
            dump("ADD", activity);
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
            activity.findViewById(R.id.redeem_now_button).performClick();
            Harness.await("confirm", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            dump("CONFIRM", activity);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Harness.await("complete", () -> harness.server.store().array("reward_orders").size() > 0);
            Harness.await("idle", () -> true);
            Thread.sleep(500);
            Harness.await("idle", () -> true);
            dump("DONE", activity);
            System.out.println("WALLET: " + harness.server.store().array("reward_wallets"));
            clickText(activity.getWindow().getDecorView(), "Continue");
            Harness.await("idle", () -> true);
            dump("CONT", activity);
            activity.getOnBackPressedDispatcher().onBackPressed();
            Harness.await("idle", () -> true);
            dump("BACK1", activity);
            activity.getOnBackPressedDispatcher().onBackPressed();
            Harness.await("idle", () -> true);
            dump("BACK2", activity);
            clickText(activity.getWindow().getDecorView(), "Reward Catalogue");
            Harness.await("catalogue again", () -> Harness.texts(activity).contains("4,000"));
            dump("CAT2", activity);
            shadowOf(activity).clickMenuItem(R.id.history_menu);
            Harness.await("history", () -> row(activity.getWindow().getDecorView(), "Steel Water Bottle") != null);
            dump("HIST", activity);
            row(activity.getWindow().getDecorView(), "Steel Water Bottle").performClick();
            Harness.await("order detail", () -> Harness.texts(activity).contains("#RWO1"));
            dump("ODETAIL", activity);
            androidx.navigation.NavController nav = activity.navController;
            android.os.Bundle args = new android.os.Bundle();
            com.google.gson.JsonObject w = harness.server.store().array("reward_wallets").get(0).getAsJsonObject();
            args.putParcelable("summary", new com.google.gson.Gson().fromJson(w, in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsSummary.class));
            nav.navigate(R.id.pelriRaFragment, args);
            Harness.await("wallet", () -> row(activity.getWindow().getDecorView(), "#RWD9002") != null);
            dump("WALLET", activity);
            row(activity.getWindow().getDecorView(), "#RWD9002").performClick();
            Harness.await("order detail 2", () -> Harness.texts(activity).contains("#RWO1"));
            dump("ODETAIL2", activity);
            activity.getOnBackPressedDispatcher().onBackPressed();
            Harness.await("wallet", () -> row(activity.getWindow().getDecorView(), "#RWD9001") != null);
            row(activity.getWindow().getDecorView(), "#RWD9001").performClick();
            Harness.await("coupon txn", () -> Harness.texts(activity).contains("ACME-PTS-250"));
            dump("CPN", activity);
            activity.getOnBackPressedDispatcher().onBackPressed();
            Harness.await("wallet", () -> activity.findViewById(R.id.withdraw_balance) != null);
            dump("WALLET2", activity);
            activity.findViewById(R.id.reward_balance_title).performClick();
            Harness.await("idle", () -> true);
            dump("SUMMARY", activity);
            ShadowDialog.getLatestDialog().dismiss();
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
            activity.findViewById(R.id.withdraw_balance).performClick();
            Harness.await("idle", () -> true);
            dump("WITHDRAW", activity);
            Dialog sheet = ShadowDialog.getLatestDialog();
            ((TextView) sheet.findViewById(R.id.amount_input)).setText("500");
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
            sheet.findViewById(R.id.continue_button).performClick();
            Harness.await("redeem screen", () -> activity.findViewById(R.id.redeem_button) != null);
            Harness.await("idle", () -> true);
            dump("REDEEM", activity);
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
            activity.findViewById(R.id.redeem_button).performClick();
            Harness.await("idle", () -> true);
            dump("REDEEM2", activity);
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            Harness.await("idle", () -> true);
            Thread.sleep(500);
            Harness.await("idle", () -> true);
            dump("REDEEM3", activity);
            System.out.println("WALLET3: " + harness.server.store().array("reward_wallets"));
        } finally {
            dump("END", activity);
        }
    }
}
