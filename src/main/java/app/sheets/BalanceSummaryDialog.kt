/*
 * Holds three point balances and their localized labels, and hands itself to a RewardDetailDialog
 * fragment for display. The constructor creates the fragment and links it to this holder. show()
 * links it again and then displays it through the activity's support fragment manager. The labels
 * are read from string resources when the object is built, so the context must already be usable
 * then.
 */
package app.sheets

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import `in`.soltazo.partnerconnect.sukisaathi.R

class BalanceSummaryDialog(val context: Context) {
    @JvmField
    var redeemedValue: Double = 0.toDouble()
    @JvmField
    var redeemableValue: Double = 0.toDouble()
    @JvmField
    var pendingValue: Double = 0.toDouble()

    val dialog: RewardDetailDialog
    @JvmField
    var pendingLabel: String = this.context.getString(R.string.pending_points)
    @JvmField
    var redeemableLabel: String = this.context.getString(R.string.redeemable_points)
    @JvmField
    var redeemedLabel: String = this.context.getString(R.string.total_points)
    @JvmField
    val statusLabel: String = this.context.getString(R.string.status)
    @JvmField
    var valueLabel: String = this.context.getString(R.string.points_camelcase)
    @JvmField
    var title: String? = null

    init {
        this.dialog = RewardDetailDialog()
        dialog.details = this
    }

    fun show() {
        // The context must be a AppCompatActivity activity, or these casts throw
        // ClassCastException.
        val activity = context as Activity
        dialog.details = this
        // The isAdded check stops the same fragment instance from being added a second time if
        // show() is called again while it is still on screen.
        if (!dialog.isAdded) {
            dialog.show((activity as AppCompatActivity).supportFragmentManager, "RewardDialogFragment")
        }
    }
}
