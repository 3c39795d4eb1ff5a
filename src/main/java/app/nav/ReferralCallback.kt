package app.nav

import android.util.Pair
import app.callback.ResponseCallback
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.response.partner_referral.ReferralTypeResponse
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment

/**
 * The referral list's link back to its fragment: the adapter's row clicks reach fragment through
 * it, and it receives the referral types (getReferralType), keeps them in the view model and
 * opens the type picker.
 */
class ReferralCallback(@JvmField val fragment: PartnerReferralFragment) : ResponseCallback {

    override fun onResponse(pair: Pair<*, *>?, response: Any?) {
        if (pair != null) {
            AppUtils.showToast(pair.second?.toString())
            return
        }
        val types = ((response as GenericResponse<*>?)?.t as List<*>?)?.filterIsInstance<ReferralTypeResponse>()
        if (types.isNullOrEmpty()) {
            AppUtils.showToast(R.string.no_data_found)
            return
        }
        val viewModel = fragment.viewModel
        viewModel.referralTypes = types
        viewModel.referralTypeNames = types.map { it.referralTypeName }.toTypedArray()
        fragment.showReferralTypePicker()
    }
}
