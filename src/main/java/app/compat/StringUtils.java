package app.compat;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;

import app.callback.ResponseCallback;
import in.soltazo.partnerconnect.rest.APIHandler;
import retrofit2.Call;

/**
 * Formatting helpers, and the calls that enqueue a REST request with its APIHandler.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Shows the loader with the given text while the call is in flight; the handler dismisses it
     * on the result and hands the result to its listener.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void enqueueWithLoader(int loaderMessageRes, APIHandler.Builder builder, Call call) {
        Context context = builder.getContext();
        if (context != null) {
            builder.setLoaderMessage(context.getString(loaderMessageRes));
        }
        call.enqueue(builder.build());
    }

    @SuppressWarnings("rawtypes")
    public static void executeCall(int loaderMessageRes, APIHandler.Builder builder, Call call) {
        enqueueWithLoader(loaderMessageRes, builder, call);
    }

    /**
     * The handler for a call whose errors show as displayErrorAs says: 0 left to the listener,
     * 1 as a toast, 2 as a dialog.
     */
    @SuppressWarnings("rawtypes")
    public static APIHandler.Builder createCallback(Context context, ResponseCallback listener, int displayErrorAs) {
        return new APIHandler.Builder(context, listener).displayErrorAs(displayErrorAs);
    }

    @SuppressWarnings("rawtypes")
    public static APIHandler.Builder createHandler(Context context, ResponseCallback listener, int displayErrorAs) {
        return createCallback(context, listener, displayErrorAs);
    }

    /** String.format over the first count args. */
    public static String format(Object[] args, int count, String format, String description) {
        return String.format(format, Arrays.copyOf(args, count));
    }

    public static String format(Object[] args, int count, Locale locale, String format, String description) {
        return String.format(locale, format, Arrays.copyOf(args, count));
    }

    public static String formatLocale(Object[] args, int count, Locale locale, String format, String description) {
        return format(args, count, locale, format, description);
    }

    public static String formatWithLocale(Object[] args, int count, Locale locale, String format, String description) {
        return format(args, count, locale, format, description);
    }

    public static String formatWithArgs(Object[] args, int count, String format, String description) {
        return format(args, count, format, description);
    }

    public static String formatArgs(Object[] args, int count, String format, String description) {
        return format(args, count, format, description);
    }

    /** A number through a DecimalFormat pattern, such as "#,##,##0.##". */
    public static String format(String pattern, Object number) {
        return new DecimalFormat(pattern).format(number);
    }

    public static String formatNumber(String pattern, Object number) {
        return format(pattern, number);
    }

    public static String formatDecimal(String pattern, Object number) {
        return format(pattern, number);
    }

    /** The three parts as one string: ("%.", 2, "f") gives "%.2f". */
    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String buildFormat(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    /** text from start up to and including end: what trimming a string keeps. */
    public static String substring(int end, int inclusive, CharSequence text, int start) {
        return text.subSequence(start, end + inclusive).toString();
    }

    public static String substringRange(int end, int inclusive, CharSequence text, int start) {
        return substring(end, inclusive, text, start);
    }

    /** The value between from and to at fraction, counted from origin: origin + (to - from) * fraction. */
    public static float lerp(float to, float from, float fraction, float origin) {
        return origin + (to - from) * fraction;
    }
}
