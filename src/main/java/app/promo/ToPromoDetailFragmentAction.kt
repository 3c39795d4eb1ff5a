/*
 * Navigation directions to the promotion detail screen. actionId names the action, and each read
 * of arguments builds a new Bundle holding promotionDetail under "promotion_detail".
 */
package app.promo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.soltazo.partnerconnect.rest.response.PromotionItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.io.Serializable

data class ToPromoDetailFragmentAction(val promotionDetail: PromotionItem): NavDirections {
    override val actionId: Int
        get() = R.id.toPromoDetailFragment

    override val arguments: Bundle
        get() = Bundle().also {
            // The test is made on PromotionItem's class, with Parcelable tried first. If the class
            // implements neither interface, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PromotionItem::class.java)) {
                it.putParcelable("promotion_detail", promotionDetail as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PromotionItem::class.java)) {
                it.putSerializable("promotion_detail", promotionDetail as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PromotionItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * The text names the destination, not this class.
     */
    override fun toString(): String = "ToPromoDetailFragment(promotionDetail=$promotionDetail)"
}
