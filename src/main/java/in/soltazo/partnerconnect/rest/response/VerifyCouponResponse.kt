/*
 * Adds the coupon details returned by coupon verification to the fields it inherits from
 * PartnerBankData. The couponDetails property starts as an empty CouponDetails and stays non-null
 * after construction. When parcelling, those details are written after whatever the base class
 * writes.
 */
package `in`.soltazo.partnerconnect.rest.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.soltazo.partnerconnect.db.modals.CouponDetails

open class VerifyCouponResponse() : PartnerBankData(), Parcelable {

    @SerializedName("coupon_details")
    var couponDetails: CouponDetails = CouponDetails()

    constructor(parcel: Parcel) : this() {
        // readParcelable gives null when no object was stored, so the elvis fallback puts in a
        // fresh CouponDetails. The class loader comes from the class of the CREATOR object.
        couponDetails = parcel.readParcelable<CouponDetails>(CouponDetails.CREATOR.javaClass.classLoader)
            ?: CouponDetails()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Calling super first places the base class's data ahead of couponDetails in the parcel.
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(couponDetails, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyCouponResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyCouponResponse {
            return VerifyCouponResponse(parcel)
        }

        override fun newArray(size: Int): Array<VerifyCouponResponse?> {
            return arrayOfNulls(size)
        }
    }


}
