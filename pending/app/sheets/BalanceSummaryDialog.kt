package app.sheets

import android.app.Activity
import android.content.Context
import app.compat.FragmentActivityBase
import `in`.soltazo.partnerconnect.sukisaathi.R

/**
 * Holds point totals and labels for RewardDetailDialog. The labels are resolved once, from the
 * given context, at construction.
 */
class BalanceSummaryDialog(val context: Context) {
    var totalPoints: Double = 0.toDouble()
    var redeemablePoints: Double = 0.toDouble()
    var pendingPoints: Double = 0.toDouble()

    val dialog: RewardDetailDialog
    var pendingLabel: String = this.context.getString(R.string.pending_points)
    var redeemableLabel: String = this.context.getString(R.string.redeemable_points)
    var totalLabel: String = this.context.getString(R.string.total_points)
    val statusLabel: String = this.context.getString(R.string.status)
    var pointsLabel: String = this.context.getString(R.string.points_camelcase)
    var title: String? = null

    init {
        this.dialog = RewardDetailDialog()
        dialog.details = this
    }

    fun showDialog() {
        // The context must be a FragmentActivityBase activity, or these casts throw
        // ClassCastException.
        val activity = context as Activity
        dialog.details = this
        // Repeated calls while the dialog is showing only refresh its details and do not add a
        // second fragment.
        if (!dialog.isAdded) {
            dialog.show((activity as FragmentActivityBase).supportFragmentManager, "RewardDialogFragment")
        }
    }
}
