/*
 * Receives the SMS Retriever result and re-broadcasts it as an app-specific OTP intent carrying a
 * success flag, the status code, the message and the extracted code. Success is reported only for
 * a SUCCESS status with a non-empty message. Timeouts and all other statuses are forwarded with
 * success set to false.
 */
package `in`.soltazo.partnerconnect.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MySMSBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            // The cast requires the status extra to be present; a null value makes it throw.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // A missing message becomes an empty string, which is then reported as
                    // unsuccessful.
                    val message = extras!!.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    sendOtpBroadcast(
                        context,
                        message.isNotEmpty(),
                        status.statusCode,
                        message
                    )
                }
                CommonStatusCodes.TIMEOUT -> {
                    sendOtpBroadcast(
                        context,
                        false,
                        status.statusCode,
                        "Timeout"
                    )
                }
                else -> {
                    // Other statuses pass their code through with an empty message, so receivers
                    // can tell them apart from timeouts only by the code.
                    sendOtpBroadcast(context, false, status.statusCode, "")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun sendOtpBroadcast(
            context: Context?,
            success: Boolean,
            code: Int,
            message: String
        ) {
            val otpIntent = Intent("in.soltazo.partnerconnect.sukisaathi.otp")
            otpIntent.putExtra("otp_status", success)
            otpIntent.putExtra("otp_status_code", code)
            otpIntent.putExtra("otp_message", message)
            // The code alone (the SMS's first word), as the sign-up screen reads it.
            otpIntent.putExtra("otp", if (success) message.substringBefore(' ') else "")
            // Limiting the intent to this app's package keeps it from other apps. With a null
            // context, nothing is sent.
            context?.packageName?.let { otpIntent.setPackage(it) }
            context?.sendBroadcast(otpIntent)
        }
    }
}
