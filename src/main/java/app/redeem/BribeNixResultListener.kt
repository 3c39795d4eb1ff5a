/*
 * Handles a flexible-form fragment result. When the action is COUPON_REDEEM, the JSON value is
 * parsed with Gson into FormCoreData, and its completion flag and fields are copied onto the
 * coupon at index. The whole list then goes back to the fragment. index must lie within coupons.
 */
package app.redeem

import android.os.Bundle
import com.google.gson.Gson
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment

class BribeNixResultListener(
    private val fragment: RedeemMultiCouponFragment,
    private val coupons: List<FormCoreData>,
    private val index: Int
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        if (bundle.getString("flex_form_listener_action") == "COUPON_REDEEM") {
            val formDataJson = bundle.getString("flex_form_listener_value")
            formDataJson?.let {
                val formData = Gson().fromJson(it, FormCoreData::class.java)
                formData.meta.formId
                for (field in formData.formFields) {
                    field.key
                    field.userInput
                }
                coupons[index].isCompleted = formData.isCompleted
                coupons[index].formFields = formData.formFields
            }
            // This runs for every COUPON_REDEEM result, even when the value is missing and nothing
            // was copied.
            fragment.updateFormList(coupons)
        }
    }
}
