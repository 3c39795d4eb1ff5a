package `in`.soltazo.partnerconnect.models.category

import app.util.AppUtils
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.util.Locale
import kotlin.math.pow

class VolumeBasedQtyModel() : Parcelable {


    var qty = 0.0
        get() {
            // Rounds the stored value to the current precision
            val format = "%." + orderQtyPrecision + "f"
            // Rounds half-up to orderQtyPrecision digits, e.g. precision 2 turns 1.236 into 1.24,
            // and precision 0 turns 1.6 into 2.0.
            return String.format("%s", String.format(Locale.ROOT, format, field)).toDouble()
        }
    /**
     * Min qty used while order UI.
     */
    var orderQtyMin = 1.0

    /**
     * Max qty used while order UI.
     */
    var orderQtyMax = 999.0

    /**
     * It decides how to convert float value to string.
     * 2 means use 2 digits after point.
     */
    var orderQtyPrecision: Int = 0
        get() {
            return if (orderQtyType == 2) {
                field
            } else {
                0
            }
        }
        set(orderQtyPrecision) {
            // The value is kept only while orderQtyType is 2, so set orderQtyType first or the
            // precision is stored as 0.
            field = if (orderQtyType != 2) {
                0
            } else {
                orderQtyPrecision
            }

        }

    var orderingUnit: String? = null
        get() = if (field != null) {
            // Trims spaces and control characters; a null unit reads as "".
            field!!.trim { it <= ' ' }
        } else {
            ""
        }

    /**
     * Defines the type of qty used by UI to show qty.
     * Also this variable decides what will be the minimum quantity to increase
     * or decrease. 2 = decimal, 1 (default) = integer(1, 2, 3)
     */
    var orderQtyType = 1

    fun getQtyString(): String? {
        return if (orderQtyType == 2) {
            AppUtils.formatDecimal(qty.toString(), 0.0, orderQtyPrecision)
        } else {
            // Integer types drop the fraction, so 2.9 shows as "2".
            qty.toInt().toString()
        }
    }

    fun getOrderQtyMaxString(): String? {
        return if (orderQtyType == 2) {
            AppUtils.formatDecimal(orderQtyMax.toString(), 0.0, orderQtyPrecision)
        } else {
            orderQtyMax.toInt().toString()
        }
    }

    fun getOrderQtyMinString(): String? {
        return if (orderQtyType == 2) {
            AppUtils.formatDecimal(orderQtyMin.toString(), 0.0, orderQtyPrecision)
        } else {
            orderQtyMin.toInt().toString()
        }
    }

    fun getQtyToIncrease(): Double {
        return if (orderQtyType == 2) {

            try {
                // The step is one unit in the last shown digit, e.g. precision 2 gives 0.01.
                1.0 / 10.0.pow(orderQtyPrecision.toDouble())
            } catch (e: Exception) {
                1.0
            }

        } else {
            1.0
        }
    }

    fun updateQty(qty: Double, increase: Boolean): Double {
        var value = qty
        if (increase) {
            // Increasing from below orderQtyMin jumps straight to the minimum, and decreasing from
            // above orderQtyMax jumps to the maximum, instead of moving by one step.
            if (value < orderQtyMin) value = orderQtyMin else value += getQtyToIncrease()
        } else {
            if (value > orderQtyMax) value = orderQtyMax else value -= getQtyToIncrease()
        }
        val format = "%." + orderQtyPrecision + "f"
        // Rounding removes floating drift from repeated steps, e.g. 0.1 + 0.2 comes back as 0.3 at
        // precision 1.
        return String.format("%s", String.format(Locale.ROOT, format, value)).toDouble()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // One int, then the fields as a JSON string; createFromParcel must read exactly these.
        out.writeInt(1)
        out.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VolumeBasedQtyModel> = VolumeBasedQtyModel.Creator()
    }

    class Creator : Parcelable.Creator<VolumeBasedQtyModel> {
        override fun createFromParcel(parcel: Parcel): VolumeBasedQtyModel {
            parcel.readInt()
            return Gson().fromJson(parcel.readString(), VolumeBasedQtyModel::class.java)
        }

        override fun newArray(size: Int): Array<VolumeBasedQtyModel?> {
            return arrayOfNulls(size)
        }
    }
}
