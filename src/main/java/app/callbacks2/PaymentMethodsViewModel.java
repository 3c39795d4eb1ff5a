/*
 * Holds state for the payment methods flow. It keeps the limits on bank and UPI entries, read from
 * client app settings, plus the address parts that the geocoding listener copies in. It also keeps
 * the partner's saved payment details, tagged 1 for bank and 2 for UPI. setPaymentDetails fills
 * that list, and getPaymentStatus compares its counts with the limits.
 */
package app.callbacks2;

import androidx.lifecycle.ViewModel;

import app.helpers.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import util.SettingsStore;
import kotlin.collections.CollectionsKt;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.response.ClientAppSettingsData;
import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.models.UpiHandle;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodsViewModel extends ViewModel {
    /**
     * Each limit falls back to 1 when the settings store or its client settings are missing.
     */
    public final int maxBankCount;
    public final int maxUpiCount;
    /**
     * The address strings start empty and are replaced field by field from the first geocoder
     * result.
     */
    public String adminArea;
    public String addressLine;
    public String geoLocation;
    public String locality;

    public List<UpiHandle> selectedItems;

    /**
     * Only grows: setPaymentDetails appends and nothing in this class clears it.
     */
    public final ArrayList<PartnerPaymentDetails> paymentDetails;

    public String postalCode;

    public PaymentMethodsViewModel() {
        MyApplication app = MyApplication.instance;
        SettingsStore settingsStore = AppHelper.getSettingsManager();
        int maxUpi = 1;
        if (settingsStore != null) {
            ClientAppSettingsData settingsData = settingsStore.getClientAppSettings();
            if (settingsData != null) {
                maxUpi = settingsData.getMaxUpiCount();
            }
        }
        this.maxUpiCount = maxUpi;

        // The settings store is fetched a second time, so each limit reads its own lookup.
        settingsStore = AppHelper.getSettingsManager();
        int maxBank = 1;
        if (settingsStore != null) {
            ClientAppSettingsData settingsData = settingsStore.getClientAppSettings();
            if (settingsData != null) {
                maxBank = settingsData.getMaxBankCount();
            }
        }
        this.maxBankCount = maxBank;

        this.selectedItems = new ArrayList();
        this.paymentDetails = new ArrayList();
        this.geoLocation = "";
        this.addressLine = "";
        this.locality = "";
        this.adminArea = "";
        this.postalCode = "";
    }

    // 0: both kinds can still be added, 1: only bank, 2: only UPI, 100: both limits reached.
    public final int getPaymentStatus() {
        // Bank entries are counted as those tagged 1, which is the tag setPaymentDetails gives
        // bank items.
        ArrayList list = this.paymentDetails;
        ArrayList list1 = new ArrayList();
        for (Object element : list) {
            if (((PartnerPaymentDetails) element).getPaymentType() == 1) {
                list1.add(element);
            }
        }
        int bankCount = list1.size();

        list = this.paymentDetails;
        list1 = new ArrayList();
        for (Object element : list) {
            if (((PartnerPaymentDetails) element).getPaymentType() == 2) {
                list1.add(element);
            }
        }
        int upiCount = list1.size();

        int maxUpi = this.maxUpiCount;
        int maxBank = this.maxBankCount;
        int status;
        // With maxBank 1, maxUpi 2, one bank entry and one UPI entry, the bank limit is reached
        // but the UPI limit is not, so the result is 2.
        if (bankCount >= maxBank || upiCount >= maxUpi) {
            if (upiCount >= maxUpi) {
                if (bankCount >= maxBank) {
                    status = 100;
                } else {
                    status = 1;
                }
            } else {
                status = 2;
            }
        } else {
            status = 0;
        }
        return status;
    }

    /**
     * Tags every UPI item with 2 and every bank item with 1 by changing the passed objects
     * themselves. It then appends them, UPI first. A second call adds the items again, so the
     * counts grow.
     */
    public final void setPaymentDetails(ArrayList upiList, ArrayList bankList) {
        Intrinsics.checkNotNullParameter(upiList, "upiData");
        Intrinsics.checkNotNullParameter(bankList, "bankData");

        ArrayList targetList = this.paymentDetails;

        // The size of the source list is used only as the starting capacity, with 10 when the size
        // is unknown.
        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(upiList, 10));
        for (Object item : upiList) {
            PartnerPaymentDetails details = (PartnerPaymentDetails) item;
            details.setPaymentType(2);
            mapped.add(details);
        }
        targetList.addAll(mapped);

        mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(bankList, 10));
        for (Object item : bankList) {
            PartnerPaymentDetails details = (PartnerPaymentDetails) item;
            details.setPaymentType(1);
            mapped.add(details);
        }
        targetList.addAll(mapped);
    }
}
