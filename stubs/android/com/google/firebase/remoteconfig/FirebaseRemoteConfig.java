// Stand-in for Firebase Remote Config, whose values come from Google's servers, which cannot be
// reached here. A fetch reads the values from a JSON file of key -> string value: the file named by
// the system property partnerconnect.remoteconfig, else stubs/remote_config.json. Fetched values
// become active on activate, as with the real service; a key with no value reads as "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        File file = new File(System.getProperty("partnerconnect.remoteconfig", "stubs/remote_config.json"));
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            Map<String, String> values = new Gson().fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
            fetched = values == null ? new HashMap<>() : values;
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new IOException("Remote config could not be fetched: " + e.getMessage(), e));
        }
    }

    /** True when fetched values replaced the active ones. */
    public Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        if (!fetch.isSuccessful()) {
            return Tasks.forException(fetch.getException());
        }
        return activate();
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
