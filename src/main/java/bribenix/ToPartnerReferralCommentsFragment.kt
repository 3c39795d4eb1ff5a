/*
 * Directions to the screen bound to R.id.toPartnerReferralCommentsFragment, carrying a single
 * referral item under the key "referral_item".
 */
package bribenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem
import `in`.soltazo.partnerconnect.sukisaathi.R

data class ToPartnerReferralCommentsFragment(
    val referralItem: PartnerFormDataItem
) : NavDirections {
    override val arguments: Bundle get() {
        // A new Bundle is built on each read of arguments, so callers never share one.
        return Bundle().apply {
            when {
                // Parcelable wins if the class implements both. The choice depends only on the
                // declared class, so reading arguments either always succeeds or always throws.
                Parcelable::class.java.isAssignableFrom(PartnerFormDataItem::class.java) -> {
                    putParcelable("referral_item", referralItem as Parcelable)
                }
                java.io.Serializable::class.java.isAssignableFrom(PartnerFormDataItem::class.java) -> {
                    putSerializable("referral_item", referralItem as java.io.Serializable)
                }
                else -> {
                    throw UnsupportedOperationException("${PartnerFormDataItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    override val actionId: Int = R.id.toPartnerReferralCommentsFragment
}
