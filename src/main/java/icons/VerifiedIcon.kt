package icons

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import `in`.soltazo.partnerconnect.sukisaathi.R

/**
 * The icon that marks a verified value, such as a mobile number whose OTP was checked (the same check
 * icon that OtpVerificationHandler sets).
 */
fun getVerifiedIcon(context: Context): Drawable? =
    ContextCompat.getDrawable(context, R.drawable.ic_check_circle_24dp)
