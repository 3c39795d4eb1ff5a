// Stand-in for Firebase Performance's RemoteConfigManager (library not available): one shared
// instance, holding no settings.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
