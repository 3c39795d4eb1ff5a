package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** Entries kept in a preference as one separator-joined string (m_2 kind 18 writes them). */
public final class PreferenceQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PreferenceQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
