package app.comments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;

import in.soltazo.partnerconnect.utils.ProgressLoader;

/**
 * Screen helpers that many callers share: the loading dialog, the store page, the Gson instance.
 */
public final class PagingConfig {

    private static final Gson GSON = new Gson();

    private PagingConfig() {
    }

    /**
     * Which screen's navigation a shared click handler builds: several screens' direction helpers
     * were merged into one switch over mode, each holding an instance with its own mode (2 the
     * invoice comments, ReferralConstants; 1 is the invoice details screen).
     */
    public int mode;

    /**
     * The second argument is unused; every direction helper builds its instance alike.
     */
    public PagingConfig(int mode, int unused) {
        this.mode = mode;
    }

    /** Opens the app's page in the store app, or in the browser when there is no store app. */
    public static void openFor(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void showLoader(Context context, String message) {
        ProgressLoader.start(context, message);
    }

    public static void dismissLoader() {
        ProgressLoader.stop();
    }

    public static void showProgress(Context context, String message) {
        ProgressLoader.start(context, message);
    }

    public static void hideProgress() {
        ProgressLoader.stop();
    }

    /** Ends whatever loading dialog is showing. */
    public static void reset() {
        ProgressLoader.stop();
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * The address to load an image of the server from: a path with "http" in it is used as is,
     * any other path is relative to the REST endpoint (as AppUtils.loadImage does). With internal
     * set the path is on the device and stays as it is; null stays null.
     */
    public String getFullUrl(String path, boolean internal) {
        if (path == null || internal || path.contains("http")) {
            return path;
        }
        return in.soltazo.partnerconnect.rest.utils.RestUtils.INSTANCE.getEndPoint() + path;
    }

    /**
     * A new session is stored: ends the loading dialog of the request that brought it, before the
     * next screen opens. (The REST client reads the token from the settings on every call, so it
     * needs no rebuilding.)
     */
    public static void refresh() {
        ProgressLoader.stop();
    }
}
