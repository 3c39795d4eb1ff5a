/*
 * Handles the reply to a referral form request: a set pair or an empty payload ends in a toast,
 * otherwise the returned form item is stamped with this callback's referral id and type, marked as
 * an edit and handed to the fragment.
 */
package app.nav

import android.util.Pair
import app.callback.ResponseCallback
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment

/**
 * Receives the form of the existing referral referralId (getBribeNix without isNew) and opens it
 * in the form screen for editing.
 */
class ReferralBribeNixCallback(
    private val referralId: String,
    private val referralTypeId: Int,
    private val fragment: PartnerReferralFragment
) : ResponseCallback {

    override fun onResponse(pair: Pair<*, *>?, response: Any?) {
        // Whenever pair is set, its second element is shown as a toast and response is never read.
        if (pair != null) {
            AppUtils.showToast(pair.second?.toString())
            return
        }
        // A null response, a null t or a null item all lead to the no-data toast; a t of another
        // type makes the cast throw ClassCastException.
        val item = (response as GenericResponse<*>?)?.t as PartnerFormDataItem?
        if (item == null) {
            AppUtils.showToast(R.string.no_data_found)
            return
        }
        item.referralId = referralId
        item.referralTypeId = referralTypeId
        item.isEditForm = true
        fragment.openReferralForm(item)
    }
}
