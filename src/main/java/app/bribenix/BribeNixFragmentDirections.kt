package app.bribenix

import androidx.navigation.NavDirections
import bribenix.ToPartnerReferralCommentsFragment
import `in`.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem

/**
 * Navigation actions from the flex form screen.
 */
class BribeNixFragmentDirections private constructor() {
    companion object {
        /** Opens the comments of the referral being edited. */
        fun actionBribeNixFragmentToPartnerReferralCommentsFragment(referralItem: PartnerFormDataItem): NavDirections =
            ToPartnerReferralCommentsFragment(referralItem)
    }
}
