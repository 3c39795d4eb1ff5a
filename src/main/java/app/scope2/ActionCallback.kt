package app.scope2

import android.app.Activity
import android.content.Intent
import `in`.soltazo.partnerconnect.custom.BribeNixFieldView
import `in`.soltazo.partnerconnect.models.AddressData
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField

/**
 * Result of a screen opened for result, set as BaseActivity.locationCallback before the launch;
 * kind picks the owner.
 */
class ActionCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function2<Int, Intent?, Unit> {

    override fun invoke(resultCode: Int, data: Intent?) {
        when (kind) {
            1 -> {
                // The location picker of a form's location field: first is the field, second the
                // form view that draws it. A cancelled picker leaves the field as it was.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val formField = first as BribeNixField
                    val addressData = AddressData().update(data)
                    formField.addressData = addressData
                    formField.userInput = addressData.geoLoc ?: ""
                    (second as BribeNixFieldView).renderField()
                }
            }
        }
    }
}
