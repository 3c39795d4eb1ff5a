/*
 * Handles the server reply for a new referral's blank form: an error pair is shown as a toast, a
 * missing form gives a no-data toast, and otherwise the form is tagged with the referral type and
 * opened for entry.
 */
package referral

import android.util.Pair
import app.callback.ResponseCallback
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment

/**
 * Receives the blank form of a new referral of type referralTypeId (getBribeNix with isNew) and
 * opens it in the form screen.
 */
class ReferralFlexFormCallback(
    private val fragment: PartnerReferralFragment,
    private val referralTypeId: Int
) : ResponseCallback {

    override fun onResponse(pair: Pair<*, *>?, response: Any?) {
        // A non-null pair means the call failed; its second value is the message shown.
        if (pair != null) {
            AppUtils.showToast(pair.second?.toString())
            return
        }
        val item = (response as GenericResponse<*>?)?.t as PartnerFormDataItem?
        if (item == null) {
            AppUtils.showToast(R.string.no_data_found)
            return
        }
        // Tagging before opening marks the form as new rather than an edit.
        item.referralTypeId = referralTypeId
        item.isEditForm = false
        fragment.openReferralForm(item)
    }
}
