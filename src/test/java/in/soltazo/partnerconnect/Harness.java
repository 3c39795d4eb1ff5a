package in.soltazo.partnerconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.provider.FirebaseInitProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import in.soltazo.partnerconnect.broadcast_receivers.MySMSBroadcastReceiver;
import in.soltazo.partnerconnect.rest.response.PartnerProfileData;
import stub.StubServer;
import util.SettingsStore;
import app.helpers.AppHelper;

/**
 * What the tests share: a fresh stubs/ server per test, pointed at by the app's endpoint setting;
 * waiting for the app's background calls while the main looper runs; and reading a screen.
 */
public final class Harness {

    public static final String PARTNER_MOBILE = "9876543210";
    public static final String PARTNER_PIN = "1234";

    public StubServer server;
    public int port;

    /** Starts a server on a free port with the data file's state, and points the app at it. */
    public Harness start() throws IOException {
        // The settings store is cached in a static field; each test's app has its own preferences.
        in.soltazo.partnerconnect.app.MyApplication.cachedState = null;
        startProviders();
        server = new StubServer(0, Paths.get("stubs/data.json"));
        port = server.start();
        System.setProperty("partnerconnect.endpoint", "http://127.0.0.1:" + port + "/api/");
        return this;
    }

    /**
     * Android creates the manifest's content providers when the app starts; Robolectric leaves
     * that to the test. Firebase's init provider sets up Firebase Messaging this way.
     */
    public static void startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "in.soltazo.partnerconnect.sukisaathi.firebaseinitprovider");
    }

    public void stop() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("partnerconnect.endpoint");
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A call to the server as the app makes it; returns the reply's envelope. */
    public JsonObject call(String endpoint, Object body, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/" + endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("nx-api-key", "pc-android-app");
        if (token != null) {
            connection.setRequestProperty("x-access-token", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The last OTP the server "sent" to the mobile. */
    public String lastOtp(String mobile) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/stub/sms?mobile=" + mobile).openConnection();
        try (InputStream in = connection.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return reply.get("otp").isJsonNull() ? null : reply.get("otp").getAsString();
        }
    }

    /** An SMS as Play services' SMS retriever delivers it to the app's receiver. */
    public static void receiveSms(Context context, String text) {
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text);
        new MySMSBroadcastReceiver().onReceive(context, sms);
    }

    /**
     * Leaves the app as a signed-in partner would: the session that the server opened, stored the
     * way sign-in stores it.
     */
    public void signIn(String mobile, String pin) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("pin", pin);
        JsonObject reply = call("v2/auth/login_ptnr", body, null);
        JsonObject profile = reply.getAsJsonObject("response").getAsJsonObject("profile");
        SettingsStore settings = AppHelper.getSettingsManager();
        settings.saveSession(new Gson().fromJson(profile, PartnerProfileData.class));
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Every text the view tree shows, in order. */
    /**
     * Home pressed, then the app opened again: on the way out the screen's saved state is parcelled
     * for the system, as Android does.
     */
    public static void toBackgroundAndBack(ActivityController<?> controller) {
        Bundle state = new Bundle();
        controller.pause().saveInstanceState(state).stop();
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(state);
        } finally {
            parcel.recycle();
        }
        controller.restart().resume();
        await("the main looper", () -> true);
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
