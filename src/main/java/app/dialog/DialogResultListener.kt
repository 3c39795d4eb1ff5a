package app.dialog

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.kyc.log.KYCLogFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.comments.PartnerReferralCommentsFragment

/**
 * Told when an add-comment sheet closes; the screen under it shows its comments again, with the
 * new one. kind 0 is the KYC log, any other kind the referral comments.
 */
class DialogResultListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> (fragment as KYCLogFragment).loadKycLogs()
            else -> (fragment as PartnerReferralCommentsFragment).adapter?.refresh()
        }
    }
}
