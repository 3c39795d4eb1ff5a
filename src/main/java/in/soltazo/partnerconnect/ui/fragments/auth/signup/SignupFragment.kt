/*
 * Runs the partner sign-up screen. It shows the mobile number and partner types from navigation
 * arguments, collects name, password, OTP, gender and terms, and passes them to the
 * activity-scoped SignupViewModel, whose status LiveData drives loading, error and address-sheet
 * dismissal. The address field opens a picker sheet and is refilled from view-model fields. A
 * java.util.Timer blocks OTP resend during a countdown, and a broadcast receiver fills the OTP
 * field. Binding, timer and receiver live with the view and are released in onDestroyView, so
 * callbacks must check binding before touching views.
 */
package `in`.soltazo.partnerconnect.ui.fragments.auth.signup

import viewmodel.SignupViewModel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import app.signup.SignupFragmentArgs
import app.signup.SignupBackPressCallback

import `in`.soltazo.partnerconnect.sukisaathi.R

import app.binding.SignupBinding

import app.obdezo.CountdownTask

import app.db.SignupCallbacks

import helpers.isValidCoordinates

import forms.attachLayout

import receivers.reg

class SignupFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; null whenever no view exists.
     */
    var binding: SignupBinding? = null
    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getViewModel() below; the same holds for signupArgs and getPartnerViewModel().
     */
    @get:JvmName("signupViewModel")
    val viewModel: SignupViewModel by activityViewModels()
    @get:JvmName("signupArgs")
    val partnerViewModel: SignupFragmentArgs by navArgs()

    fun getViewModel(): SignupViewModel = viewModel

    fun getPartnerViewModel(): SignupFragmentArgs = partnerViewModel

    /**
     * Created lazily by startResendTimer and cancelled and nulled by resetResendTimer or
     * onDestroyView.
     */
    var resendTimer: java.util.Timer? = null
    /**
     * False while a countdown runs, so resend clicks are ignored until resetResendTimer sets it
     * back.
     */
    private var canResend: Boolean = true

    fun resetResendTimer() {
        resendTimer?.cancel()
        resendTimer = null
        binding?.resendOTP?.text = getString(R.string.resend_otp)
        canResend = true
    }

    /**
     * The countdown callback runs on the timer thread and is posted to the UI thread, which
     * re-checks binding because the view may be gone by then.
     */
    @Synchronized
    fun startResendTimer() {
        canResend = false

        if (resendTimer == null) {
            resendTimer = java.util.Timer()
        }
        val countdown = CountdownTask(30) { secondsLeft ->
            activity?.runOnUiThread {
                if (binding != null) {
                    if (secondsLeft <= 0) {
                        resetResendTimer()
                    } else {
                        // For example, secondsLeft 12 shows the resend label followed by " (12s)".
                        binding!!.resendOTP.text = getString(R.string.resend_otp) + " (${secondsLeft}s)"
                    }
                }
            }
        }
        // Starts with no delay and ticks every 1000 ms until the task reports zero or less, which
        // cancels the timer through resetResendTimer.
        resendTimer?.scheduleAtFixedRate(countdown, 0, 1000)
    }

    fun updateAddressSummary(){
        // With valid coordinates, fields such as "12 Main St", "Block B", "Pune" and "411001"
        // become "12 Main St\nBlock B | Pune | 411001"; otherwise the field is cleared.
        if (viewModel.coordinates.isValidCoordinates()){
            val addressSummary = viewModel.run {
                "$addressLine1\n$addressLine2 | $city | $pincode"
            }
            binding?.addressET?.setText(addressSummary)
        }else{
            binding?.addressET?.setText("")
        }
    }

    private val otpReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val otpCode = intent?.getStringExtra("otp")
            // Null or empty "otp" extras are ignored so any text already typed is kept.
            if (!otpCode.isNullOrEmpty()) {
                binding?.otpET?.setText(otpCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SignupBinding.inflate(inflater, container, false)
        // Tapping the whole terms row flips the checkbox, not only the box itself.
        binding!!.tacLt.setOnClickListener {
            binding?.tacCheckBox?.let { it.isChecked = !it.isChecked }
        }

        binding!!.versionLabel.text = resources.getString(R.string.version, "2.3.6")
        binding!!.poweredByTxt.visibility = View.VISIBLE
        binding!!.soltazoTextLogo.visibility = View.VISIBLE


        // Observed with the view lifecycle, so status updates stop once the view is destroyed.
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Status.AppLoadingProgress -> {
                    BribeNixReceiver().submitFromSignUpFragment(this)
                }

                is Status.AppLoadingError -> {
                    Toast.makeText(
                        requireContext(),
                        "Something went wrong!",
                        Toast.LENGTH_LONG
                    ).show()
                }
                // The cast yields null when the parent is not an address picker sheet, and then
                // nothing is dismissed.
                Status.HideAddressDrawer->(parentFragment as? GenericAddressPickerSheet)?.dismissAllowingStateLoss()
            }
        }

        binding?.nameET?.attachLayout(binding!!.tilName)
        binding?.passwordET?.attachLayout(binding!!.tilPassword)
        binding?.otpET?.attachLayout(binding!!.tilOtp)

        binding?.mobileTxt?.text = getString(R.string._91_mobile, partnerViewModel.mobile)

        binding!!.spinnerType.lifecycleOwner = viewLifecycleOwner
        binding?.spinnerType?.setItems(partnerViewModel.partnerTypes.map { it.name })

        // Preselects the saved type: with type ids [4, 7, 9] and saved id 7, index 1 is selected.
        // Id 0 means none was chosen.
        if (viewModel.selectedPartnerTypeId != NO_PARTNER_TYPE_ID) {
            partnerViewModel.partnerTypes.forEachIndexed { position, partnerType ->
                if (partnerType.id == viewModel.selectedPartnerTypeId) {
                    binding?.spinnerType?.selectItemByIndex(position)
                }
            }
        }

        binding?.spinnerType?.setOnSpinnerItemSelectedListener(SignupCallbacks(this@SignupFragment))

        updateAddressSummary()

        binding?.signUpButton?.setOnClickListener {
            binding?.let {
                viewModel.signUp(
                    it.nameET.text.toString(),
                    it.passwordET.text.toString(),
                    it.otpET.text.toString(),
                    it.radioFemale.isChecked,
                    it.tacCheckBox.isChecked
                )
            }
        }
        binding?.login?.setOnClickListener {
            // Routes through the dispatcher, so the SignupBackPressCallback added in onViewCreated
            // handles it like a hardware back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding?.addressET?.setOnClickListener {
            val fm = parentFragmentManager
            GenericAddressPickerSheet().show(fm, GenericAddressPickerSheet.TAG)
        }
        binding?.addressET?.doAfterTextChanged {
            binding?.tilAddress?.error = null
        }


        binding?.resendOTP?.setOnClickListener {
            if(canResend){
                viewModel.resendOtp(partnerViewModel.mobile)
                startResendTimer()
            }
        }

        // Registered on each view creation and unregistered in onDestroyView, keeping one
        // registration per view.
        activity?.let { context ->
            val filter = IntentFilter().apply {
                addAction("in.soltazo.partnerconnect.sukisaathi.otp")
            }
            context.reg(otpReceiver, filter)
        }
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancel the timer if it is running
        resendTimer?.cancel()
        resendTimer = null
        // Unregister broadcast receiver
        try {
            // The catch covers unregistering a receiver that is not registered, such as when
            // activity was null at registration.
            activity?.unregisterReceiver(otpReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Start the resend timer
        startResendTimer()

        val backButtonCallback = SignupBackPressCallback(view, this)
        activity?.let {
            // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backButtonCallback)
        }
    }

    companion object {
        /**
         * Sentinel for selectedPartnerTypeId meaning no partner type is saved, which skips spinner
         * preselection.
         */
        const val NO_PARTNER_TYPE_ID = 0
        const val DEFAULT_STATE = 0
        const val initMarker = 0
    }
}
