package app.kyc;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import in.soltazo.partnerconnect.rest.response.kyc.KYCDataItem;

/**
 * Holds the KYC forms of the KYC list screen, in the order shown.
 */
public final class KycViewModel extends ViewModel {
    public List<KYCDataItem> kycFormDataList = new ArrayList<>();
}
