/*
 * Tests what the launcher does when a session already exists. In the first test it fetches the
 * partner's profile, replaces a stale stored copy and opens the dashboard. In the second the
 * server is stopped, so the fetch fails and a dialog offers Retry and Exit while the launcher
 * stays open. Each test signs in through the harness first, so the launcher finds a stored
 * session.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.ui.activity.BrandingActivity;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

/** The start: the launcher checks the session, stores the partner's profile and moves on. */
@RunWith(RobolectricTestRunner.class)
public class BrandingActivityTest {

    private final Harness harness = new Harness();

    @Before
    public void setUp() throws Exception {
        harness.start();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    @Test
    public void signedInPartnerProfileIsStoredAndDashboardOpens() throws Exception {
        // Signs in at the server level, not through the screens, so only the launcher flow runs
        // through the UI.
        harness.signIn(Harness.PARTNER_MOBILE, Harness.PARTNER_PIN);
        // The stored profile is stale until the launcher fetches it again.
        AppHelper.getSettingsManager().putString("user_data", "{\"name\":\"Old Name\",\"mobile\":\"9876543210\"}");

        ActivityController<BrandingActivity> controller = Robolectric.buildActivity(BrandingActivity.class).setup();
        BrandingActivity activity = controller.get();
        // The profile fetch is asynchronous; the dashboard starts only after it returns.
        Harness.await("the dashboard to open", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself after starting the dashboard, so going back does not return
        // to it.
        assertTrue(activity.isFinishing());
        // Seeing the server's name instead of the seeded stale one proves the launcher overwrote
        // user_data with the fetched profile.
        assertEquals("Ravi Kumar", AppHelper.getSettingsManager().getUserData().getName());
    }

    @Test
    public void failedProfileFetchOffersRetryAndExit() throws Exception {
        harness.signIn(Harness.PARTNER_MOBILE, Harness.PARTNER_PIN);
        // The session already exists, so stopping the server makes only the launcher's profile
        // fetch fail.
        harness.server.stop();

        BrandingActivity activity = Robolectric.buildActivity(BrandingActivity.class).setup().get();
        // The dialog appears only after the failed request returns, and an earlier dialog may be
        // the latest one, so the wait also requires the Retry text.
        Harness.await("the error dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Retry"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = Harness.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Exit"));
        assertTrue(texts.toString(), texts.contains("Internet connection not available. Please try again later."));
        // The launcher stays open behind the dialog; Exit and Retry are the user's choice.
        assertTrue(!activity.isFinishing());
    }
}
