/*
 * Builds the navigation action to R.id.toRewardProductItemFragment with the redeemable points and
 * the chosen reward item. Each read of arguments makes a new Bundle. Points go under
 * "redeemable_points" as an Int. The item goes under "reward_item" as Parcelable when its class
 * implements that, else as Serializable. A class that is neither makes the getter throw.
 */
package rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.io.Serializable

data class RewardProductItemNavAction(
    private val redeemablePoints: Int,
    private val rewardItem: RewardProductItem,

    ) : NavDirections {
    override val actionId: Int = R.id.toRewardProductItemFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("redeemable_points", redeemablePoints)
            if (Parcelable::class.java.isAssignableFrom(RewardProductItem::class.java)) {
                putParcelable("reward_item", rewardItem as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(RewardProductItem::class.java)) {
                    throw UnsupportedOperationException(
                        RewardProductItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("reward_item", rewardItem as Serializable)
            }

        }
}
