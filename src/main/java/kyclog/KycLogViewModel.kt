package kyclog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.soltazo.partnerconnect.rest.response.kyc.KYCLogItem

/**
 * Holds the KYC log entries of the log screen; null until fetched or when the fetch failed.
 */
class KycLogViewModel : ViewModel() {
    val logs = MutableLiveData<List<KYCLogItem>?>()
}
