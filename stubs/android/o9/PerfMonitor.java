// Stand-in for Firebase Performance's monitor (library not available, known here only under its
// shrunk name): it keeps what it is built with and measures nothing.
package o9;

import c8.ConfigStore;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import h9.UserRepository;
import i9.ProductRepository;
import q9.AnalyticsTracker;

public class PerfMonitor {
    public final ConfigStore app;
    public final UserRepository remoteConfigProvider;
    public final ProductRepository installations;
    public final UserRepository transportProvider;
    public final RemoteConfigManager remoteConfigManager;
    public final AnalyticsTracker configResolver;
    public final SessionManager sessionManager;

    public PerfMonitor(ConfigStore app, UserRepository remoteConfigProvider, ProductRepository installations,
            UserRepository transportProvider, RemoteConfigManager remoteConfigManager, AnalyticsTracker configResolver,
            SessionManager sessionManager) {
        this.app = app;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installations = installations;
        this.transportProvider = transportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }
}
