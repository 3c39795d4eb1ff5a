/*
 * Builds the navigation action to R.id.toPelriRaFragment, carrying a HomeStatsSummary under the
 * key "summary". Each read of arguments creates a new Bundle. The summary is stored as Parcelable
 * if its class implements that, otherwise as Serializable. If the class is neither,
 * UnsupportedOperationException is thrown.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.soltazo.partnerconnect.rest.response.home_stats.HomeStatsSummary
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.io.Serializable

internal data class ToPelriRaFragment(
    private val summary: HomeStatsSummary
) : NavDirections {
    override val actionId: Int = R.id.toPelriRaFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(HomeStatsSummary::class.java)) {
                putParcelable("summary", summary as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(HomeStatsSummary::class.java)) {
                    throw UnsupportedOperationException(
                        HomeStatsSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("summary", summary as Serializable)
            }
        }
}
