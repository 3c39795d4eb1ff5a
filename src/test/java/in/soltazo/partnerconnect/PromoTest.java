/*
 * Robolectric tests of promotions and push messages for a signed-in partner. The promotion tests
 * start the dashboard, navigate to the promotions screen through its navigation controller, and
 * tap the shown page with tapCurrentPage. They check the result against the server store held by
 * Harness, and the web page test fetches the served page over HTTP. The message tests hand a built
 * RemoteMessage to the app's messaging service, read the posted notifications from the
 * NotificationManager shadow, and start the dashboard with the intent a notification or message
 * carries. The token test first plants the token in Firebase's internal store by reflection, then
 * lets the service and the dashboard pass it on to the server.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.helpers.AppHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import in.soltazo.partnerconnect.fcm.MyFirebaseMessagingService;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.WebViewActivity;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

/** Promotions, the web page, and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {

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

    private static DashboardActivity startDashboard(Intent intent) {
        // setup() runs the activity through create, start and resume with the given intent. The
        // tests put extras in that intent to choose the dashboard's first screen.
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    /** The promotions screen, from the dashboard, once the server's promotions are shown. */
    private static ViewPager openPromotions(DashboardActivity activity) {
        Navigation.findNavController(activity, R.id.nav_main_fragment).navigate(R.id.toPromotionFragment);
        // The pager exists but is hidden when no promotion is running, so the wait is for it to be
        // both present and visible.
        Harness.await("the promotions", () -> activity.findViewById(R.id.view_pager) != null
                && activity.findViewById(R.id.view_pager).getVisibility() == View.VISIBLE);
        return activity.findViewById(R.id.view_pager);
    }

    /** Taps the page the pager shows. */
    private static void tapCurrentPage(ViewPager pager) {
        // A ViewPager's children are not kept in page order, so the shown page is found by its
        // left edge. Each page sits at the padding plus its position times page width plus margin.
        // For example, with a width of 720, a margin of 0 and current item 1, the match is the
        // page whose left minus padding is 720.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getPaddingLeft() == pager.getCurrentItem() * (page.getWidth() + pager.getPageMargin())) {
                page.performClick();
                return;
            }
        }
        // Reached only when no child sits at the current item's offset.
        throw new AssertionError("no page shown");
    }

    @Test
    public void promotionsListAndOneOpensItsDetail() {
        DashboardActivity activity = startDashboard(new Intent());
        ViewPager pager = openPromotions(activity);
        // The ended promotion of the data file is not listed.
        assertEquals(2, pager.getAdapter().getCount());

        // The tap navigates to the detail screen, which the wait below detects through the
        // destination id.
        tapCurrentPage(pager);
        NavController nav = Navigation.findNavController(activity, R.id.nav_main_fragment);
        Harness.await("the promotion's detail", () -> nav.getCurrentDestination().getId() == R.id.promotionDetailsFragment);
        List<String> texts = Harness.texts(activity);
        assertTrue(texts.toString(), texts.contains("Monsoon Bonanza"));
        assertTrue(texts.toString(), texts.contains("01 Jun, 2025 - 30 Sep, 2099"));
    }

    @Test
    public void noRunningPromotionShowsTheMessage() {
        for (JsonElement promotion : harness.server.store().array("promotions")) {
            // Every promotion's end is moved into the past, so none counts as running.
            promotion.getAsJsonObject().addProperty("end_date", "2021-01-31 23:59:59");
        }
        DashboardActivity activity = startDashboard(new Intent());
        Navigation.findNavController(activity, R.id.nav_main_fragment).navigate(R.id.toPromotionFragment);
        Harness.await("the message", () -> Harness.texts(activity).contains(activity.getString(R.string.no_promotions_found)));
        // With nothing to list, the pager is hidden rather than shown empty.
        assertEquals(View.GONE, activity.findViewById(R.id.view_pager).getVisibility());
    }

    @Test
    public void promotionLinkOpensTheWebPage() throws Exception {
        DashboardActivity activity = startDashboard(new Intent());
        tapCurrentPage(openPromotions(activity));
        Harness.await("the promotion's detail", () -> activity.findViewById(R.id.promotion_detail_description_label) != null);
        TextView description = activity.findViewById(R.id.promotion_detail_description_label);
        Spanned text = (Spanned) description.getText();
        // The description text is a Spanned. Its first ClickableSpan must cover "offer details",
        // and calling onClick directly stands in for a tap.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("offer details", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(description);

        // Robolectric records the started activity rather than running it, so the test builds
        // WebViewActivity itself from that intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // The web screen's toolbar takes the promotion's name as its title.
        assertEquals("Monsoon Bonanza", ((Toolbar) page.findViewById(R.id.web_toolbar)).getTitle().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page is served by the harness on the loopback address and its port.
        assertEquals("http://127.0.0.1:" + harness.port + "/api/pages/monsoon_bonanza", url);
        try (InputStream in = new URL(url).openStream()) {
            // Opening the URL over HTTP checks that the page given to the WebView really carries
            // the promotion's text.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Double points on every waterproofing coupon"));
        }
    }

    /** Firebase's servers push a payout message; the platform hands it to the app's service. */
    private static List<Notification> receivePayoutMessage() {
        // Robolectric creates the service, and onMessageReceived is called directly, as Firebase
        // would on delivery. The data fields carry the title, the body and the action that picks
        // the screen to open.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("100000000000@fcm.googleapis.com")
                        .addData("title", "Payout credited")
                        .addData("body", "Rs. 500 has been sent to your account.")
                        .addData("action", "partner_payout_success")
                        .build());
        NotificationManager manager = (NotificationManager) Harness.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted so far, so callers count them as well as read them.
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void receivedMessagePostsNotificationThatOpensItsScreen() {
        List<Notification> posted = receivePayoutMessage();
        assertEquals(1, posted.size());
        // The notification's title comes from the data field "title".
        assertEquals("Payout credited", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("app_updates", posted.get(0).getChannelId());

        // The content PendingIntent's saved intent is what a tap would deliver; starting the
        // dashboard with it must land on the payout history.
        Intent tapped = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        DashboardActivity activity = startDashboard(tapped);
        NavController nav = Navigation.findNavController(activity, R.id.nav_main_fragment);
        Harness.await("the payouts screen", () -> nav.getCurrentDestination().getId() == R.id.redemptionHistoryFragment);
    }

    /** A message about an invoice opens that invoice, whatever the case of its action. */
    @Test
    public void invoiceMessageOpensTheInvoice() {
        DashboardActivity activity = startDashboard(new Intent().putExtra("action", "Status_Update").putExtra("invoice_id", "1"));
        NavController nav = Navigation.findNavController(activity, R.id.nav_main_fragment);
        Harness.await("the invoice", () -> nav.getCurrentDestination().getId() == R.id.invoiceDetailsFragment);
    }

    @Test
    public void messageWhileSignedOutPostsNothing() {
        // commit writes synchronously, so the cleared preferences, and with them the sign-in from
        // setUp, are gone before the message is handled.
        AppHelper.getSettingsManager().sharedPreferences.edit().clear().commit();
        assertEquals(0, receivePayoutMessage().size());
    }

    @Test
    public void newTokenIsSentToTheServer() throws Exception {
        // The token is planted before onNewToken runs, so FirebaseMessaging.getToken() returns the
        // same value the service is handed.
        platformIssuesToken("fcm-token-42");
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-42");
        // The service keeps the token in the app's settings under "fcm_token".
        Harness.await("the token to be kept", () -> "fcm-token-42".equals(AppHelper.getSettingsManager().getString("fcm_token")));

        // Starting the dashboard sends the kept token, after which the partner's store entry gains
        // "fcm_token".
        startDashboard(new Intent());
        JsonObject partner = harness.server.store().partnerByMobile(Harness.PARTNER_MOBILE);
        Harness.await("the server to have the token", () -> partner.has("fcm_token"));
        assertEquals("fcm-token-42", partner.get("fcm_token").getAsString());
    }

    /**
     * What Firebase does before it calls onNewToken: it keeps the new token in its token store,
     * where FirebaseMessaging.getToken() reads it (the store is internal: reached by reflection).
     */
    private static void platformIssuesToken(String token) throws Exception {
        Context context = Harness.context();
        FirebaseOptions options = FirebaseApp.getInstance().getOptions();
        // Uses the sender id when the options have one, and otherwise the second colon-separated
        // part of the application id. For example, "1:555:android:f0" gives "555".
        String sender = options.getGcmSenderId() != null ? options.getGcmSenderId() : options.getApplicationId().split(":")[1];
        // The app's versionCode, as a string, goes into the saved token entry.
        String version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        Method getStore = FirebaseMessaging.class.getDeclaredMethod("getStore", Context.class);
        getStore.setAccessible(true);
        // getStore is static, so it is invoked with a null receiver.
        Object store = getStore.invoke(null, context);
        Method saveToken = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        saveToken.setAccessible(true);
        // saveToken is private to the store class, hence setAccessible before this call.
        saveToken.invoke(store, "", sender, token, version);
    }
}
