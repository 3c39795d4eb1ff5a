package app.redeem

import android.location.Location
import androidx.lifecycle.ViewModel
import app.helpers.AppHelper
import app.repository.CouponViewModelSource
import `in`.soltazo.partnerconnect.models.AddressData
import `in`.soltazo.partnerconnect.models.UpiHandle
import `in`.soltazo.partnerconnect.rest.response.PartnerPaymentDetails
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData

/**
 * State of the multi-coupon redemption screen: the scanned coupons (through couponSource), the
 * partner's payment details, the UPI handles offered when adding one, the flex forms the scanned
 * coupons ask for, and the location and address sent with the redemption.
 */
class RedeemViewModel : ViewModel() {

    @JvmField
    var couponSource: CouponViewModelSource? = null

    /** Saved payment details: UPI entries tagged 2, bank entries tagged 1. */
    @JvmField
    val addedPaymentRecords = ArrayList<PartnerPaymentDetails>()

    /** addedPaymentRecords under the name RedeemResponseCallback uses (the same list). */
    @JvmField
    val paymentDetails = addedPaymentRecords

    /** The UPI handles offered when a payment detail is added. */
    @JvmField
    var paymentMethods: List<UpiHandle> = ArrayList()

    val upiHandles: List<UpiHandle>
        get() = paymentMethods

    val upiProviders: List<UpiHandle>
        get() = paymentMethods

    /** Flex forms to fill for the scanned coupons; empty when none is needed. */
    @JvmField
    var coupons: List<FormCoreData> = ArrayList()

    val formList: List<FormCoreData>
        get() = coupons

    @JvmField
    var location: Location? = null

    @JvmField
    var address: AddressData? = null

    // Limits are read once; without client app settings each kind allows one entry.
    private val maxUpiCount = AppHelper.getSettingsManager()?.clientAppSettings?.maxUpiCount ?: 1
    private val maxBankCount = AppHelper.getSettingsManager()?.clientAppSettings?.maxBankCount ?: 1

    /**
     * 0: both kinds can still be added, 1: only bank, 2: only UPI, 100: both limits reached.
     */
    fun getStatusCode(): Int {
        val bankCount = addedPaymentRecords.count { it.paymentType == 1 }
        val upiCount = addedPaymentRecords.count { it.paymentType == 2 }
        val upiFull = upiCount >= maxUpiCount
        val bankFull = bankCount >= maxBankCount
        return when {
            upiFull && bankFull -> 100
            upiFull -> 1
            bankFull -> 2
            else -> 0
        }
    }

    /** The payment status, under the name RedeemClickListener passes to the UPI handle picker. */
    val selectedUpiId: Int
        get() = getStatusCode()

    fun removeCoupon(id: Int) {
        couponSource?.removeCoupon(id)
    }
}
