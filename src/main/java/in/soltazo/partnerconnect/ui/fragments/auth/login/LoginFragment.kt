package `in`.soltazo.partnerconnect.ui.fragments.auth.login

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.compat.AppBroadcastReceiver
import app.sheets.ClickHandler
import app.util.AppUtils
import auth.LoginViewModel
import databinding.FragmentLoginBinding
import `in`.soltazo.partnerconnect.rest.AuthServices
import `in`.soltazo.partnerconnect.rest.request.GetOTPRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import login.LoginClickListener
import login.LoginResponseHandler
import login.LoginStateHandler
import login.ViewModelExtrasProvider

/**
 * Sign-in by mobile number and PIN. A known number goes on to its PIN (or to an OTP and a first
 * PIN when it has none), a new one to sign-up, and "forgot PIN" to an OTP and a new PIN. The
 * steps live in the activity's LoginViewModel; LoginStateHandler shows the fields of each step.
 */
class LoginFragment : Fragment() {

    @JvmField
    var binding: FragmentLoginBinding? = null

    private val loginViewModel: LoginViewModel by activityViewModels(ViewModelExtrasProvider(this, 0))

    /** The activity's sign-in state; callers use viewModel or getViewModel(). */
    @get:JvmName("loginViewModel")
    val viewModel: LoginViewModel
        get() = loginViewModel

    fun getViewModel(): LoginViewModel = loginViewModel

    /** Puts an OTP read from the SMS (sent on by MySMSBroadcastReceiver) into the view model. */
    private val otpReceiver = AppBroadcastReceiver(4, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.versionLabel.text = getString(R.string.version, "2.3.6")
        binding.changeNumberView.setOnClickListener(LoginClickListener(this, 0))
        binding.forgotPinView.setOnClickListener(LoginClickListener(this, 1))
        binding.languageView.setOnClickListener(LoginClickListener(this, 2))
        binding.actionButton.setOnClickListener(ClickHandler(2, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stateHandler = LoginStateHandler(this, 0)
        viewModel.loginState.observe(viewLifecycleOwner) { stateHandler(it) }
        val otpHandler = LoginStateHandler(this, 1)
        viewModel.otp.observe(viewLifecycleOwner) { otpHandler(it) }
        ContextCompat.registerReceiver(
            requireContext(),
            otpReceiver,
            IntentFilter(OTP_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            requireContext().unregisterReceiver(otpReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = null
    }

    /**
     * Called after the fields of a new step are shown: old errors and PINs go, and the first
     * field of the step takes the focus.
     */
    fun onLoginStateUpdated() {
        val binding = binding ?: return
        binding.mobileNumberLayout.error = null
        binding.otpLayout.error = null
        binding.pinLayout.error = null
        binding.confirmPinLayout.error = null
        binding.otpEditText.setText("")
        binding.pinEditText.setText("")
        binding.confirmPinEditText.setText("")
        when {
            binding.mobileNumberLayout.visibility == View.VISIBLE -> binding.mobileNumberEditText.requestFocus()
            binding.otpLayout.visibility == View.VISIBLE -> binding.otpEditText.requestFocus()
            else -> binding.pinEditText.requestFocus()
        }
    }

    /**
     * Step 1: a 10-digit mobile number is checked with the server; LoginResponseHandler kind 0
     * then picks the next step or opens sign-up.
     */
    fun proceedToNextStep() {
        val mobileInput = binding?.mobileNumberEditText ?: return
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mobileInput.windowToken, 0)
        }
        val mobileNumber = AppUtils.textOf(mobileInput)
        if (mobileNumber.length != 10) {
            binding?.mobileNumberLayout?.error = getString(R.string.enter_valid_mobile_number)
            return
        }
        val request = GetOTPRequest()
        request.setMobileNumber(mobileNumber)
        context?.let { AuthServices.INSTANCE.validatePartnerMobile(it, request, LoginResponseHandler(this, 0)) }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_STATE = 0

        const val initMarker = 0

        /** The action MySMSBroadcastReceiver sends an SMS's OTP with. */
        const val OTP_ACTION = "in.soltazo.partnerconnect.sukisaathi.otp"

        /**
         * The session is stored by the caller; the app opens on its next screen, with the extras
         * this activity was started with (a notification's, for example), and sign-in closes.
         */
        @JvmStatic
        fun onLoginSuccess(fragment: LoginFragment) {
            val activity = fragment.activity ?: return
            AppUtils.openNextScreen(activity, activity, activity.intent.extras)
            activity.finish()
        }
    }
}
