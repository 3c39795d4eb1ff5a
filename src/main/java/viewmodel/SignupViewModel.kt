package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.callback.ResponseCallback
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.AuthServices
import `in`.soltazo.partnerconnect.rest.request.GetOTPRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.auth.signup.Status

/**
 * What the sign-up screen has gathered: the chosen partner type, the address (with its
 * "latitude,longitude" coordinates), and the details typed in. The screen and its address sheet
 * share it through the activity. Some of its values have two names, the ones the sign-up request
 * builder (app.sheets.ClickHandler) reads and the ones the screen writes.
 */
class SignupViewModel(application: Application) : AndroidViewModel(application) {

    /** Steps of the sign-up the screen reacts to. */
    val statusLiveData = MutableLiveData<Status>()

    /** An OTP read from the SMS. */
    val otp = MutableLiveData<String>()

    var selectedPartnerTypeId: Int = 0

    var coordinates: String? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
    var city: String? = null
    var state: String? = null
    var pincode: String? = null

    var name: String = ""
    var pin: String = ""
    var enteredOtp: String = ""
    var isFemale: Boolean = false
    var termsAccepted: Boolean = false

    var selectedId: Int
        get() = selectedPartnerTypeId
        set(value) {
            selectedPartnerTypeId = value
        }

    val partnerType: Int
        get() = selectedPartnerTypeId

    var geoLoc: String?
        get() = coordinates
        set(value) {
            coordinates = value
        }

    val geoloc: String?
        get() = coordinates

    var line1: String?
        get() = addressLine1
        set(value) {
            addressLine1 = value
        }

    /** The street address as the server takes it: both lines. */
    val address: String?
        get() = listOfNotNull(addressLine1, addressLine2).filter { it.isNotBlank() }.joinToString(", ").ifEmpty { null }

    var zip: String?
        get() = pincode
        set(value) {
            pincode = value
        }

    /**
     * Keeps what was typed and asks the screen to send the sign-up (Status.AppLoadingProgress);
     * the checks and the request are the sign-up screen's (BribeNixReceiver).
     */
    fun signUp(name: String, password: String, otp: String, isFemale: Boolean, termsAccepted: Boolean) {
        this.name = name
        this.pin = password
        this.enteredOtp = otp
        this.isFemale = isFemale
        this.termsAccepted = termsAccepted
        statusLiveData.value = Status.AppLoadingProgress()
    }

    /** Has a new OTP sent to the number; a failure shows as Status.AppLoadingError. */
    fun resendOtp(mobile: String) {
        val request = GetOTPRequest()
        request.setMobileNumber(mobile)
        AuthServices.INSTANCE.validatePartnerMobile(getApplication(), request, ResponseCallback { error, response ->
            if (error == null && response != null) {
                AppUtils.showToast(R.string.otp_sent_to_your_number)
            } else {
                statusLiveData.value = Status.AppLoadingError()
            }
        })
    }
}
