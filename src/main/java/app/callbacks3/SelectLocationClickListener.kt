/*
 * Handles taps on the location picker screen. Action 0 acts as a back press. Any other action
 * hides the keyboard and checks, in order, that a map location is chosen and that address, city,
 * state and pin code are filled. The first failed check shows one toast and stops. When all checks
 * pass, the values go back to the launching screen as RESULT_OK extras and the activity finishes.
 */
package app.callbacks3

import app.util.AppUtils
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import app.maps.MapDefaults

import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.SelectLocationActivity

/**
 * Action 0 is back; any other value takes the confirm path below.
 */
class SelectLocationClickListener(
    private val activity: SelectLocationActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // The keyboard is closed through whichever view holds focus under the binding
                // root; if nothing is focused, this step is skipped.
                val focusedView = activity.binding.root.findFocus()
                if (focusedView != null) {
                    val context = focusedView.context
                    if (context != null) {
                        val inputMethodManager =
                            context.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    }
                }

                // The chosen point comes from the shared MapDefaults state rather than a form
                // field, and the checks stop at the first failure so only one message appears.
                if (MapDefaults.currentLocation == null) {
                    AppUtils.showToast(activity.getString(
                        R.string.select_location_to_continue
                    ))
                } else if (AppUtils.isEmpty(
                        activity.binding.addressInput as TextInputEditText
                    )
                ) {
                    AppUtils.showToast(activity.getString(
                        R.string.address_can_not_be_empty
                    ))
                } else if (AppUtils.isEmpty(
                        activity.binding.cityInput as TextInputEditText
                    )
                ) {
                    AppUtils.showToast(activity.getString(
                        R.string.city_can_not_be_empty
                    ))
                } else if (AppUtils.isEmpty(
                        activity.binding.stateInput as TextInputEditText
                    )
                ) {
                    AppUtils.showToast(activity.getString(
                        R.string.state_can_not_be_empty
                    ))
                } else if (AppUtils.isEmpty(
                        activity.binding.pinCodeInput as TextInputEditText
                    ) || AppUtils.textOf(activity.binding.pinCodeInput as TextInputEditText).length !=6
                ) {
                    // Reached when the pin code is empty or its text is not exactly 6 characters
                    // long; for example, five characters fail, and the length alone is checked
                    // here.
                    AppUtils.showToast(activity.getString(
                        R.string.enter_valid_pin_code
                    ))
                } else {
                    // Each extra carries the text returned by AppUtils.textOf for its field,
                    // except the location, which is sent as one string.
                    val intent = Intent()
                    // The location is written as "latitude,longitude", for example 12.97 and 77.59
                    // become "12.97,77.59".
                    intent.putExtra(
                        "address_geo_loc",
                        "" + MapDefaults.currentLocation?.latitude + "," + MapDefaults.currentLocation?.longitude
                    )
                    intent.putExtra(
                        "address_line",
                        AppUtils.textOf(activity.binding.addressInput as TextInputEditText)
                    )
                    intent.putExtra(
                        "address_city",
                        AppUtils.textOf(activity.binding.cityInput as TextInputEditText)
                    )
                    intent.putExtra(
                        "address_state",
                        AppUtils.textOf(activity.binding.stateInput as TextInputEditText)
                    )
                    intent.putExtra(
                        "address_ZIP",
                        AppUtils.textOf(activity.binding.pinCodeInput as TextInputEditText)
                    )
                    // The result must be set before finish so the launching screen receives it
                    // with the activity's result.
                    activity.setResult(android.app.Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}
