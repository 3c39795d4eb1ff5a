package app.sheets

import androidx.viewbinding.ViewBindings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.k1_2
import com.bumptech.glide.j_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.obdezo.OtpVerificationHandler
import `in`.soltazo.partnerconnect.rest.BribeNixService
import `in`.soltazo.partnerconnect.rest.request.GetOTPRequest
import `in`.soltazo.partnerconnect.rest.request.ValidateOTPRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import utils.AppUtils
import java.util.Timer

/**
 * Bottom sheet that requests an OTP for mobileNumber and validates the code typed in, using the
 * endpoints passed as arguments.
 */
class OtpVerificationDialog : BottomSheetDialogFragment() {

    companion object {
        @JvmField
        val TAG: String = OtpVerificationDialog::class.java.simpleName
        @JvmField
        var instance: OtpVerificationHandler? = null
    }

    /**
     * Set in onAttach, which runs before onCreateDialog and onCreateView; reading it before attach
     * throws.
     */
    private lateinit var context: Context
    var binding: j_2? = null
    var mobileNumber: String = ""
    var submitApi: String = ""
    var validateApi: String = ""
    /**
     * Resend taps are ignored while this is false; resetResendTimer sets it back to true.
     */
    var canResend = true
    val resendSeconds = 30
    var resendTimer: Timer? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Relies on the context captured in onAttach.
        return BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing argument leaves an empty string rather than null.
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
        // missingId holds the id of the first view not found, since each check advances it only
        // after the previous view was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            // The callback is attached only when the dialog is a BottomSheetDialog.
            behavior.addBottomSheetCallback(BottomSheetStateListener(behavior, 2))
        }
        // binding fields: g = mobile input, h = OTP input, d = close, c = cancel, e = confirm, k = resend label
        (binding?.g as TextInputEditText?)?.setText(AppUtils.formatMobileNumber(mobileNumber))
        (binding?.d as ImageView?)?.setOnClickListener { dismissAllowingStateLoss() }
        (binding?.c as Button?)?.setOnClickListener { dismissAllowingStateLoss() }
        (binding?.e as Button?)?.setOnClickListener {
            val validateOTPRequest = ValidateOTPRequest()
            // The same formatted number is used for the request and for validation, so both calls
            // refer to one number.
            validateOTPRequest.mobileNumber = AppUtils.formatMobileNumber(mobileNumber)
            // A missing field or whitespace-only input yields an empty string.
            val otp = (binding?.h as TextInputEditText?)?.text?.toString()?.trim().orEmpty()
            // An empty OTP is rejected locally and no request is sent.
            if (otp.isEmpty()) {
                Toast.makeText(context, "OTP should not be empty", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            validateOTPRequest.otpToken = otp
            BribeNixService.genericAPICall(context, validateApi, validateOTPRequest, k1_2(2, this))
        }
        (binding?.k as TextView?)?.setOnClickListener {
            if (canResend) requestOtp()
        }
        // An OTP is requested as soon as the view is created, so each opening sends one request.
        requestOtp()
    }

    fun resetResendTimer() {
        // Cancelling through the null-safe call also works when no timer is running.
        resendTimer?.cancel()
        resendTimer = null
        (binding?.k as TextView?)?.text = getString(R.string.resend_otp)
        canResend = true
    }

    fun requestOtp() {
        (binding?.h as TextInputEditText?)?.setText("")
        val getOTPRequest = GetOTPRequest()
        getOTPRequest.mobileNumber = AppUtils.formatMobileNumber(mobileNumber)
        BribeNixService.genericAPICall(context, submitApi, getOTPRequest, k1_2(1, this))
    }
}
