/*
 * Supplies one object per instance, chosen by a case index fixed at construction. Cases 1, 5 and 6
 * return the Settings, RemoteConfigManager and SessionManager singletons, and 2, 3, 4 and every
 * other index read a field of the ScanState holder. Each branch passes its value through
 * checkNotNull before returning it, so a missing value is caught inside get instead of later at
 * the caller.
 */
package app.provider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.scan.ScanState;

import core.ProductDescriptionViewModel;

import host.HostActivity;

import inject.ValueProvider;

import listener.ItemClickListener;

import runtime.KotlinIntrinsics;

import settings.Settings;

public final class ServiceProvider implements ValueProvider {
    /**
     * Selects the branch of get for the object's whole life.
     */
    public final int caseIndex;
    /**
     * Read on every call rather than copied at construction, so get returns whatever the holder
     * field holds at that moment.
     */
    public final ScanState holder;

    public ServiceProvider(ScanState scanState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = scanState;
    }

    @Override // inject.ValueProvider
    public final Object get() {
        switch (this.caseIndex) {
            case 1:
                Settings appSettings = Settings.getInstance();
                KotlinIntrinsics.checkNotNull(appSettings);
                return appSettings;
            case 2:
                ProductDescriptionViewModel service = this.holder.service;
                KotlinIntrinsics.checkNotNull(service);
                return service;
            case 3:
                ItemClickListener viewModel = this.holder.viewModel;
                KotlinIntrinsics.checkNotNull(viewModel);
                return viewModel;
            case 4:
                HostActivity fallbackVersion = this.holder.fallbackVersion;
                KotlinIntrinsics.checkNotNull(fallbackVersion);
                return fallbackVersion;
            case 5:
                RemoteConfigManager configManager = RemoteConfigManager.getInstance();
                KotlinIntrinsics.checkNotNull(configManager);
                return configManager;
            case 6:
                SessionManager sessionManager = SessionManager.getInstance();
                KotlinIntrinsics.checkNotNull(sessionManager);
                return sessionManager;
            // Any index outside 1 to 6 lands here, so an unexpected index yields primaryVersion
            // instead of failing.
            default:
                HostActivity secondaryVersion = this.holder.primaryVersion;
                KotlinIntrinsics.checkNotNull(secondaryVersion);
                return secondaryVersion;
        }
    }
}
