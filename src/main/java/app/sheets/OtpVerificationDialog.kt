/*
 * A bottom sheet that asks for the one-time code sent to a mobile number. show() puts the handler
 * in the companion and the number and the two API paths in the arguments, which onCreate reads
 * back. onCreateView checks that every view exists, and onViewCreated wires the buttons and asks
 * for a code at once. A successful send locks resending for resendSeconds, driven by a Timer.
 * Confirm posts the typed code to the validate API, and a valid answer reaches the companion's
 * handler and closes the sheet.
 */
package app.sheets

import androidx.viewbinding.ViewBindings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.k1_2
import com.bumptech.glide.j_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.obdezo.CountdownTask
import app.obdezo.OtpVerificationHandler
import `in`.soltazo.partnerconnect.rest.BribeNixService
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.request.GetOTPRequest
import `in`.soltazo.partnerconnect.rest.request.ValidateOTPRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.utils.ProgressLoader
import app.util.AppUtils
import java.util.Timer

class OtpVerificationDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * The companion fields are static, so they outlive any one sheet; instance is only cleared
         * in onDestroy.
         */
        @JvmField
        val TAG: String = OtpVerificationDialog::class.java.simpleName
        @JvmField
        var instance: OtpVerificationHandler? = null

        /**
         * Opens the sheet for mobileNumber; submitApi sends the OTP and validateApi checks it.
         * handler gets the result (it is shared, so the latest sheet's handler wins).
         */
        @JvmStatic
        fun show(
            activity: AppCompatActivity,
            mobileNumber: String,
            submitApi: String,
            validateApi: String,
            handler: OtpVerificationHandler
        ) {
            // The handler is kept in the companion, not in the arguments, so a sheet that the
            // fragment manager recreates still finds it through instance in onCreate.
            instance = handler
            val dialog = OtpVerificationDialog()
            // These keys must match the ones onCreate reads back.
            dialog.arguments = Bundle().apply {
                putString("mobile_number", mobileNumber)
                putString("on_submit_api", submitApi)
                putString("on_validate_api", validateApi)
            }
            dialog.show(activity.supportFragmentManager, TAG)
        }
    }

    /**
     * Set in onAttach; onCreateDialog and every API call use it, so they must not run before the
     * fragment is attached.
     */
    private lateinit var context: Context
    @JvmField
    var binding: j_2? = null
    @JvmField
    var mobileNumber: String = ""
    var submitApi: String = ""
    @JvmField
    var validateApi: String = ""
    /**
     * True until startResendTimer locks resending; only resetResendTimer sets it back.
     */
    @JvmField
    var canResend = true
    /**
     * Length of the resend lock in seconds; the timer ticks every 1000 ms.
     */
    val resendSeconds = 30
    var resendTimer: Timer? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * The handler that was current when this sheet was created; onDestroy compares it with
     * instance so that it never clears a handler set by a later show().
     */
    private var shownHandler: OtpVerificationHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shownHandler = instance
        arguments?.apply {
            // A missing key falls back to an empty string.
            mobileNumber = getString("mobile_number") ?: ""
            submitApi = getString("on_submit_api") ?: ""
            validateApi = getString("on_validate_api") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.otp_verification_dialog, container, false)
        // Every child view is required; the id of the first missing one is reported
        var missingId = R.id.cancel_button
        val cancelButton = ViewBindings.findChildViewById(view, R.id.cancel_button) as Button?
        if (cancelButton != null) {
            missingId = R.id.close
            val closeButton = ViewBindings.findChildViewById(view, R.id.close) as ImageView?
            if (closeButton != null) {
                missingId = R.id.confirm_button
                val confirmButton = ViewBindings.findChildViewById(view, R.id.confirm_button) as Button?
                if (confirmButton != null) {
                    missingId = R.id.dialog_label
                    val dialogLabel = ViewBindings.findChildViewById(view, R.id.dialog_label) as TextView?
                    if (dialogLabel != null) {
                        missingId = R.id.mobileET
                        val mobileEditText = ViewBindings.findChildViewById(view, R.id.mobileET) as TextInputEditText?
                        if (mobileEditText != null) {
                            missingId = R.id.otpET
                            val otpEditText = ViewBindings.findChildViewById(view, R.id.otpET) as TextInputEditText?
                            if (otpEditText != null) {
                                missingId = R.id.til_mobile
                                val mobileLayout = ViewBindings.findChildViewById(view, R.id.til_mobile) as TextInputLayout?
                                if (mobileLayout != null) {
                                    missingId = R.id.til_otp
                                    val otpLayout = ViewBindings.findChildViewById(view, R.id.til_otp) as TextInputLayout?
                                    if (otpLayout != null) {
                                        missingId = R.id.warning
                                        val warning = ViewBindings.findChildViewById(view, R.id.warning) as TextView?
                                        if (warning != null) {
                                            // The binding is stored before the view is returned,
                                            // because onViewCreated and both API answers read its
                                            // fields.
                                            return j_2(
                                                view as ConstraintLayout, cancelButton, closeButton,
                                                confirmButton, dialogLabel, mobileEditText, otpEditText,
                                                mobileLayout, otpLayout, warning, 7
                                            ).also { binding = it }.h()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed. For example, if confirm_button is
        // absent, the message names the confirm_button resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog
        // onCreateDialog always builds a BottomSheetDialog, so the state listener is attached to
        // its behavior here.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            behavior.addBottomSheetCallback(BottomSheetStateListener(behavior, 2))
        }
        // binding fields: g = mobile input, h = OTP input, d = close, c = cancel, e = confirm, k = resend label
        (binding?.g as TextInputEditText?)?.setText(AppUtils.formatMobileNumber(mobileNumber))
        (binding?.d as ImageView?)?.setOnClickListener(OtpDialogClickListener(this, 1))
        (binding?.c as Button?)?.setOnClickListener(OtpDialogClickListener(this, 0))
        (binding?.e as Button?)?.setOnClickListener {
            // Confirm sends the formatted number with the typed code to validateApi;
            // onOtpValidated receives the answer.
            val validateOTPRequest = ValidateOTPRequest()
            validateOTPRequest.mobileNumber = AppUtils.formatMobileNumber(mobileNumber)
            // A null binding or null text gives an empty string. An entry of only spaces trims to
            // empty, is refused with a toast and sends no request.
            val otp = (binding?.h as TextInputEditText?)?.text?.toString()?.trim().orEmpty()
            if (otp.isEmpty()) {
                Toast.makeText(context, "OTP should not be empty", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            validateOTPRequest.otp = otp
            BribeNixService.INSTANCE.genericAPICall(context, validateApi, validateOTPRequest, k1_2(2, this))
        }
        (binding?.k as TextView?)?.setOnClickListener {
            // Taps are ignored while the countdown holds canResend false.
            if (canResend) requestOtp()
        }
        // The first code is requested as soon as the view is ready; each request also clears the
        // code field.
        requestOtp()
    }

    /**
     * Ends the lock: stops and drops the timer, restores the plain label and allows resending.
     * showResendCountdown calls it at zero.
     */
    fun resetResendTimer() {
        resendTimer?.cancel()
        resendTimer = null
        (binding?.k as TextView?)?.text = getString(R.string.resend_otp)
        canResend = true
    }

    /**
     * Resends are blocked for resendSeconds after an OTP went out; the label counts down
     * (FragmentActionListener kind 0) and resetResendTimer frees it at zero.
     */
    @Synchronized
    fun startResendTimer() {
        // The lock is set before the new timer starts. Any earlier timer is cancelled, so that two
        // countdowns never write to the label at once.
        canResend = false
        resendTimer?.cancel()
        resendTimer = Timer()
        // The first tick runs with no delay, then one runs every second.
        resendTimer?.scheduleAtFixedRate(CountdownTask(resendSeconds, FragmentActionListener(this, 0)), 0, 1000)
    }

    /**
     * The countdown's text on the resend label, while resends are blocked.
     */
    fun showResendCountdown(secondsLeft: Int) {
        // A tick posted before the sheet closed finds no label to update.
        if (!isAdded) return
        // A value of 5 shows the resend text followed by " (5s)"; any value of zero or less ends
        // the lock.
        if (secondsLeft <= 0) {
            resetResendTimer()
        } else {
            (binding?.k as TextView?)?.text = getString(R.string.resend_otp) + " (${secondsLeft}s)"
        }
    }

    override fun onDestroy() {
        // The handler stays when another show() has replaced it, or when the activity is being
        // recreated for a configuration change and the rebuilt sheet needs it again.
        if (instance === shownHandler && activity?.isChangingConfigurations != true) instance = null
        super.onDestroy()
    }

    /** The countdown stops with the sheet. */
    override fun onDestroyView() {
        // Stops further ticks once the binding goes away; the isAdded check covers ticks that were
        // already posted.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroyView()
    }

    /**
     * Shows the loading dialog while the OTP is checked.
     */
    fun showLoading() {
        ProgressLoader.start(context, getString(R.string.loading___))
    }

    /**
     * The answer to requestOtp (k1_2 kind 1): once the OTP is out, resends wait for the countdown.
     * An error only shows its message.
     */
    fun onOtpSent(error: Pair<*, *>?, result: Any?) {
        // The second element of the pair is taken as the error message.
        if (error != null) {
            AppUtils.showToast(error.second as String?)
            return
        }
        val response = result as GenericResponse<*>?
        AppUtils.showToast(response?.message ?: getString(R.string.otp_sent_to_your_number))
        // Only a successful send starts the lock. After an error, canResend keeps its value, so
        // the user can tap resend again.
        startResendTimer()
    }

    /**
     * The answer to the confirm button (k1_2 kind 2). A valid OTP goes to the shared handler and
     * closes the sheet; otherwise the message is shown and the sheet stays open.
     */
    fun onOtpValidated(error: Pair<*, *>?, result: Any?) {
        if (error != null) {
            AppUtils.showToast(error.second as String?)
            return
        }
        val response = result as GenericResponse<*>?
        val payload = response?.t
        if (payload == null) {
            AppUtils.showToast(response?.message ?: getString(R.string.something_went_wrong_please_try_again))
            return
        }
        // A String payload is the message; otherwise the response's message is shown.
        AppUtils.showToast(payload as? String ?: response.message + ".")
        // The code is read from the field before dismiss tears down the view. The handler used is
        // whatever instance holds now, not shownHandler.
        instance?.applyOtpResult(AppUtils.textOf(binding?.h as TextInputEditText?), "", true)
        dismiss()
    }

    fun requestOtp() {
        (binding?.h as TextInputEditText?)?.setText("")
        val getOTPRequest = GetOTPRequest()
        getOTPRequest.mobileNumber = AppUtils.formatMobileNumber(mobileNumber)
        BribeNixService.INSTANCE.genericAPICall(context, submitApi, getOTPRequest, k1_2(1, this))
    }
}
