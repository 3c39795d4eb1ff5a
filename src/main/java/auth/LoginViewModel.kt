package auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the sign-in screen, shared with its activity. The step is 1 while the mobile number is
 * entered, 2 for the PIN, 3 for an OTP and a new PIN after "forgot PIN", and 4 for an OTP and a
 * first PIN of a partner who has none yet.
 */
class LoginViewModel : ViewModel() {

    /** The current step, observed by the screen to show its fields. */
    val loginState = MutableLiveData(1)

    /** An OTP read from the SMS; the screen puts it into the OTP field. */
    val otp = MutableLiveData<String>()

    /** The partner's name from the mobile check, shown in the welcome line. */
    @JvmField
    var partnerName: String = ""

    val userName: String
        get() = partnerName

    fun setLoginState(state: Int) {
        loginState.value = state
    }

    fun setStep(step: Int) = setLoginState(step)

    fun getStep(): Int = loginState.value ?: 1

    fun getState(): Int = getStep()
}
