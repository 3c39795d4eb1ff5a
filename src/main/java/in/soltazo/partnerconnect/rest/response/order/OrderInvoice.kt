/*
 * Holds one invoice record mapped from JSON by Gson, and passes between Android components by
 * writing itself into a Parcel as a Gson JSON string that CREATOR parses back. When the server
 * leaves file_name empty, the getter builds a name from the invoice id, parsed create date and
 * order id.
 */
package `in`.soltazo.partnerconnect.rest.response.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

import com.google.gson.annotations.SerializedName as b_2
import app.comments.DateFormatter

class OrderInvoice(): Parcelable {
    @b_2("id")
    var invoiceId: String = ""
    @b_2("order_id")
    var orderId: String = ""
    @b_2("active")
    var active: Int = 0
    @b_2("type")
    var invoiceType: Int = 0
    @b_2("visibility")
    var visibility: Int = 0
    @b_2("file_name")
    var fileName: String = ""
        get() {
            // An empty name is generated once and stored in the field, so later reads return the
            // same value.
            if (field.isEmpty()) field = generateInvoiceFileName()

            return field
        }
    @b_2("create_date")
    var createDate: String = ""
    @b_2("url")
    var invoiceUrl: String = ""

    fun generateInvoiceFileName(
        preFix: String = "invoice",
        extension: String = "pdf"
    ): String {
        val dateString = createDate
        val date = DateFormatter.parseToMillis(dateString, "yyyy-MM-dd HH:mm:ss")
        // With invoiceId "7" and orderId "12", the default call yields invoice_7_<millis>#12.pdf.
        return "${preFix}_${invoiceId}_${date}#${orderId}.${extension}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<OrderInvoice> {
        override fun createFromParcel(parcel: Parcel): OrderInvoice {
            // Consumes the int and the JSON written by writeToParcel so reads stay in step with
            // writes.
            parcel.readInt()
            return Gson().fromJson(parcel.readString(), OrderInvoice::class.java)
        }

        override fun newArray(size: Int): Array<OrderInvoice?> {
            return arrayOfNulls(size)
        }
    }
}
