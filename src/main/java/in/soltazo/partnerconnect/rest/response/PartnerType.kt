/*
 * Holds one partner type's settings as Gson reads them from JSON, with @SerializedName mapping
 * each snake_case key to a property. Each setter is private, so outside code can only read values
 * that Gson fills in by reflection. Keys missing from the JSON keep their defaults of 0, 0.0 or
 * null. A companion CREATOR lets instances be passed where Android expects a Parcelable.
 */
package `in`.soltazo.partnerconnect.rest.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class PartnerType() : Parcelable {
    @SerializedName("active")
    var active: Int = 0
        private set
    @SerializedName("allot_pt_imm")
    var allotPointImm: Double = 0.toDouble()
        private set
    @SerializedName("create_date")
    var createDate: String? = null
        private set
    @SerializedName("id")
    var id: Int = 0
        private set
    @SerializedName("last_updated")
    var lastUpdated: String? = null
        private set
    @SerializedName("name")
    var name: String? = null
        private set
    @SerializedName("redem_pt_ref")
    var redemPointRef: Double = 0.toDouble()
        private set
    @SerializedName("signup_pt_ref")
    var signupPointRef: Double = 0.toDouble()
        private set
    @SerializedName("signup_pt")
    var signupPoints: Double = 0.toDouble()
        private set
    @SerializedName("trans_pt_ref")
    var transPointRef: Double = 0.toDouble()
        private set
    @SerializedName("type_pt_ref")
    var typePointRef: Double = 0.toDouble()
        private set

    constructor(parcel: Parcel) : this() {
        // Nothing is read back from the parcel.
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing is written to the parcel.
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerType> {
        override fun createFromParcel(parcel: Parcel): PartnerType {
            return PartnerType(parcel)
        }

        override fun newArray(size: Int): Array<PartnerType?> {
            // The platform fills the returned array, so it starts as all nulls of the requested
            // size.
            return arrayOfNulls(size)
        }
    }


}
