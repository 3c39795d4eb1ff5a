package app.helpers

import android.content.Context
import android.content.DialogInterface
import app.util.AppUtils

// Short forms of the AppHelper / AppUtils helpers, as the flexi form screen's listeners call them.

/** AppHelper.showAlertDialog on this context. */
fun Context.showAlertDialog(
    message: String?,
    positiveLabel: String,
    negativeLabel: String?,
    listener: DialogInterface.OnClickListener?,
    negativeListener: DialogInterface.OnClickListener?
) = AppHelper.showAlertDialog(this, message, positiveLabel, negativeLabel, listener, negativeListener)

/** Shows this string resource as a short toast. */
fun Int.showToast() = AppUtils.showToast(this)

val isCouponCashEnabled: Boolean
    get() = AppHelper.isCouponCashEnabled()

val isInvoiceEnabled: Boolean
    get() = AppHelper.isInvoiceEnabled()
