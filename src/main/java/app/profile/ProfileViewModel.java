/*
 * Holds the profile screen's state across configuration changes: the profile, the combined payment
 * entries, the server's payment options, the camera image file and Uri, and the per-type payment
 * limits. The limits are read once at construction from the stored client app settings.
 * getPaymentStatus compares how many entries are tagged as bank and as UPI with those limits, and
 * the action buttons use the result to choose which form to open.
 */
package app.profile;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.response.ClientAppSettingsData;
import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.rest.response.PartnerProfileData;
import in.soltazo.partnerconnect.models.UpiHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.SettingsStore;

public final class ProfileViewModel extends ViewModel {
    /**
     * Set by the camera flow to the file the photo is written into, and cleared when no file can
     * be created.
     */
    public File imageFile;
    public Uri imageUri;
    public String message;
    /**
     * Null until payment details are loaded or one entry is added. It holds UPI entries tagged 2
     * and bank entries tagged 1.
     */
    public ArrayList paymentDetails;
    /**
     * The server's payment options, stored as a copy of the reply's list; empty, never null, after
     * construction.
     */
    public List paymentList;
    public PartnerProfileData profileData;
    /** The tab on show (the basic or payment label); null until the first selection. */
    public String selectedTab;
    /** UPI handles offered for a new UPI id, fetched once and reused. */
    public List<UpiHandle> upiHandles = new ArrayList<>();
    /**
     * Fixed for the life of the view model, so later changes to the stored settings take effect
     * only in a new instance.
     */
    public final int maxBankCount;
    public final int maxUpiCount;

    public ProfileViewModel() {
        int upiLimit;
        int bankLimit;
        MyApplication app = MyApplication.instance;
        SettingsStore settingsManager = AppHelper.getSettingsManager();
        ClientAppSettingsData clientAppSettingsData = null;
        // With no settings store or no client app settings, each limit falls back to 1.
        if (settingsManager == null) {
            upiLimit = 1;
        } else {
            ClientAppSettingsData clientAppSettings = settingsManager.getClientAppSettings();
            if (clientAppSettings == null) {
                upiLimit = 1;
            } else {
                upiLimit = clientAppSettings.getMaxUpiCount();
            }
        }
        this.maxUpiCount = upiLimit;
        SettingsStore bankSettingsManager = AppHelper.getSettingsManager();
        if (bankSettingsManager != null) {
            clientAppSettingsData = bankSettingsManager.getClientAppSettings();
        }
        if (clientAppSettingsData == null) {
            bankLimit = 1;
        } else {
            bankLimit = clientAppSettingsData.getMaxBankCount();
        }
        this.maxBankCount = bankLimit;
        this.paymentList = new ArrayList();
    }

    /**
     * Returns 0 when both a bank account and a UPI id can be added, 2 when only a UPI id can be added,
     * 1 when only a bank account can be added and 100 when both limits are reached.
     */
    public final int getPaymentStatus() {
        int bankCount;
        int upiCount;
        ArrayList arrayList = this.paymentDetails;
        if (arrayList == null) {
            bankCount = 0;
        } else {
            // Entries are counted by their tag, so entries with any tag other than 1 or 2 count
            // toward neither limit.
            ArrayList bankEntries = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((PartnerPaymentDetails) next).getPaymentType() == 1) {
                    bankEntries.add(next);
                }
            }
            bankCount = bankEntries.size();
        }
        ArrayList upiSource = this.paymentDetails;
        if (upiSource == null) {
            upiCount = 0;
        } else {
            ArrayList upiEntries = new ArrayList();
            Iterator upiIterator = upiSource.iterator();
            while (upiIterator.hasNext()) {
                Object nextUpi = upiIterator.next();
                if (((PartnerPaymentDetails) nextUpi).getPaymentType() == 2) {
                    upiEntries.add(nextUpi);
                }
            }
            upiCount = upiEntries.size();
        }
        int maxUpi = this.maxUpiCount;
        int maxBank = this.maxBankCount;
        // For example, with max bank 2 and max UPI 1 and one entry of each kind, the bank count 1
        // is below 2 but the UPI count 1 is not below 1. The first two checks fail, the bank check
        // passes, and the result is 1.
        if (bankCount < maxBank && upiCount < maxUpi) {
            return 0;
        }
        if (upiCount < maxUpi) {
            return 2;
        }
        // Reached only when the UPI count is at its limit, so here a full bank count means neither
        // kind can be added.
        if (bankCount >= maxBank) {
            return 100;
        }
        return 1;
    }
}
