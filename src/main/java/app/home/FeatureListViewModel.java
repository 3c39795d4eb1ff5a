/*
 * Holds the home screen's data: the list of enabled feature modules, built once in the
 * constructor, and the home stats responses. The constructor fetches the settings store from
 * AppHelper before each flag and adds SCAN, REWARDS, REFERRAL and INVOICE_UPLOAD when the matching
 * client setting equals 1. It adds CATALOGUE when AppHelper reports product invoices enabled, then
 * sorts the result with ModuleOrderComparator.
 */
package app.home;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.response.ClientSettingsData;
import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsResponse;

import java.util.ArrayList;

import menu.MenuItem2;

import ordering.ModuleOrderComparator;

import util.SettingsStore;

public final class FeatureListViewModel extends ViewModel {

    /**
     * No code here assigns items, so it stays null until something outside this class sets it.
     */
    public ArrayList<Object> items;

    /**
     * Starts as a new HomeStatsResponse, so it is non-null from construction.
     */
    public HomeStatsResponse homeStatsResponse = new HomeStatsResponse();

    /** The stats last fetched for the home screen (DashboardStatsCallback), null until then. */
    public HomeStatsResponse stats;

    /**
     * Filled in the order scan, rewards, catalogue, referral, invoice upload, then reordered by
     * the comparator when it holds two or more entries.
     */
    public final ArrayList<MenuItem2> modules = new ArrayList<>();

    public FeatureListViewModel() {
        MyApplication myApplication = MyApplication.instance;
        // Each module is listed only when the client settings enable it.
        SettingsStore settingsStore = AppHelper.getSettingsManager();
        // A null store or null client settings skips that module without error, and the store is
        // fetched again for each later flag.
        if (settingsStore != null) {
            ClientSettingsData clientSettings = settingsStore.getClientSettings();
            if (clientSettings != null && clientSettings.getScanModule() == 1) {
                this.modules.add(MenuItem2.SCAN);
            }
        }
        SettingsStore settingsStore2 = AppHelper.getSettingsManager();
        if (settingsStore2 != null) {
            ClientSettingsData clientSettings2 = settingsStore2.getClientSettings();
            if (clientSettings2 != null && clientSettings2.getRewardCatalogueModule() == 1) {
                this.modules.add(MenuItem2.REWARDS);
            }
        }
        // The catalogue entry depends on a helper check rather than on a module flag read from the
        // client settings here.
        if (AppHelper.isProductInvoiceEnabled()) {
            this.modules.add(MenuItem2.CATALOGUE);
        }
        SettingsStore settingsStore3 = AppHelper.getSettingsManager();
        if (settingsStore3 != null) {
            ClientSettingsData clientSettings3 = settingsStore3.getClientSettings();
            if (clientSettings3 != null && clientSettings3.getReferralModule() == 1) {
                this.modules.add(MenuItem2.REFERRAL);
            }
        }
        SettingsStore settingsStore4 = AppHelper.getSettingsManager();
        if (settingsStore4 != null) {
            ClientSettingsData clientSettings4 = settingsStore4.getClientSettings();
            if (clientSettings4 != null && clientSettings4.getUploadInvoiceModule() == 1) {
                this.modules.add(MenuItem2.INVOICE_UPLOAD);
            }
        }
        // A list of zero or one module is already in order, so sorting is skipped.
        if (this.modules.size() > 1) {
            CollectionsKt.sortWith(this.modules, new ModuleOrderComparator(11));
        }
    }
}
