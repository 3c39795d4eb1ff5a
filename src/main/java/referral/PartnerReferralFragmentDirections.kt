package referral

import androidx.navigation.NavDirections
import app.nav.ToBribeNixFragmentArgs
import app.nav.args.ToZoomImageFragmentArgs
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData

/**
 * Where the referral list leads: a referral's form, and a zoomed image of one of its answers.
 */
class PartnerReferralFragmentDirections private constructor() {
    companion object {
        fun actionOpenForm(form: FormCoreData, configData: FormConfigModel): NavDirections =
            ToBribeNixFragmentArgs(form, configData)

        fun toZoomImageFragment(imageLink: String, internalImage: Boolean): NavDirections =
            ToZoomImageFragmentArgs(imageLink, internalImage)
    }
}
