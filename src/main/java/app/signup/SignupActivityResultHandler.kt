/*
 * Applies the data returned by a screen opened from SignupFragment; the position given at
 * construction picks how that Intent is read. Position 0 updates the checkbox and any other
 * position stores an address. A null Intent changes nothing.
 */
package app.signup

import android.content.Intent
import `in`.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment

class SignupActivityResultHandler(
    private val fragment: SignupFragment,
    private val position: Int
) : Function2<Int, Intent?, Unit> {

    /**
     * requestCode is not read; only position chooses the branch.
     */
    override fun invoke(requestCode: Int, data: Intent?) {
        when (position) {
            0 -> {
                // Apply the checkbox state returned by the opened screen
                if (data != null) {
                    val isChecked = data.getBooleanExtra("isChecked", false)
                    // true both checks and enables the box, while false disables and unchecks it.
                    if (isChecked) {
                        fragment.binding?.checkBox?.setChecked(true)
                        fragment.binding?.checkBox?.setEnabled(true)
                    } else {
                        fragment.binding?.checkBox?.setEnabled(false)
                        fragment.binding?.checkBox?.setChecked(false)
                    }
                }
            }
            else -> {
                // Store the picked address and refresh its summary
                if (data != null) {
                    // An extra absent from the Intent becomes null, overwriting any earlier value.
                    fragment.viewModel.geoLoc = data.getStringExtra("address_geo_loc")
                    fragment.viewModel.line1 = data.getStringExtra("address_line")
                    fragment.viewModel.city = data.getStringExtra("address_city")
                    fragment.viewModel.state = data.getStringExtra("address_state")
                    fragment.viewModel.zip = data.getStringExtra("address_ZIP")

                    // The summary refreshes only after all five fields are set.
                    fragment.updateAddressSummary()
                }
            }
        }
    }
}
