/*
 * Reads a push message's notification fields from a copy of its data bundle. Each getter goes
 * through getString, which falls back from a "gcm.n." key to its "gcm.notification." spelling. The
 * typed getters parse that text and return null, or false, when the value is absent or malformed.
 * The array getters go through getJsonArray's JSON parsing.
 */
package app.common;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The notification fields of a push message's data ("gcm.n.*" keys, also sent as
 * "gcm.notification.*").
 */
public final class MessageParams {
    private final Bundle data;

    public MessageParams(Bundle data) {
        // Copying the bundle means later puts or removals in the caller's bundle do not change
        // these values.
        this.data = new Bundle(data);
    }

    public String getString(String key) {
        String value = data.getString(key);
        // For example, when "gcm.n.title" is missing, "gcm.notification.title" is read; keys
        // without the prefix get no fallback.
        if (value == null && key.startsWith("gcm.n.")) {
            value = data.getString("gcm.notification." + key.substring("gcm.n.".length()));
        }
        return value;
    }

    /** The string resource name given for a localised key. */
    public String getLocalizationKey(String key) {
        return getString(key + "_loc_key");
    }

    /** The format arguments given for a localised key, or null. */
    public Object[] getLocalizationArgs(String key) {
        JSONArray array = getJsonArray(key + "_loc_args");
        if (array == null) {
            return null;
        }
        Object[] args = new Object[array.length()];
        for (int i = 0; i < args.length; i++) {
            // optString turns each element into text, so [1, "a"] gives "1" and "a".
            args[i] = array.optString(i);
        }
        return args;
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "1" and "true" (any case) are true. */
    public boolean getBoolean(String key) {
        String value = getString(key);
        // parseBoolean ignores case, so "TRUE" is true; "0", null and "yes" are false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public long[] getVibrateTimings() {
        JSONArray array = getJsonArray("gcm.n.vibrate_timings");
        // An array of fewer than two timings is treated as absent.
        if (array == null || array.length() <= 1) {
            return null;
        }
        long[] timings = new long[array.length()];
        for (int i = 0; i < timings.length; i++) {
            timings[i] = array.optLong(i);
        }
        return timings;
    }

    /** Colour, on and off times of the notification light, or null. */
    public int[] getLightSettings() {
        JSONArray array = getJsonArray("gcm.n.light_settings");
        if (array == null || array.length() != 3) {
            return null;
        }
        try {
            // parseColor throws IllegalArgumentException for an unknown colour text, which is
            // caught below.
            return new int[]{android.graphics.Color.parseColor(array.optString(0)), array.optInt(1), array.optInt(2)};
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return null;
        }
    }

    public Long getEventTime() {
        String value = getString("gcm.n.event_time");
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JSONArray getJsonArray(String key) {
        String value = getString(key);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            // Text that is not a JSON array, such as "abc", yields null rather than throwing.
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }
}
