/*
 * Describes one promotion as Gson reads it from JSON, and also offers its description as formatted
 * text. Apart from id, every property is a val with an empty-string default. Gson sets these
 * through reflection after the no-arg constructor runs, so a missing key keeps the default rather
 * than becoming null. Like the other response types, it supplies a CREATOR for Parcelable use.
 */
package `in`.soltazo.partnerconnect.rest.response

import app.util.AppUtils
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import com.google.gson.annotations.SerializedName

open class PromotionItem() : Parcelable {
    @SerializedName("id")
    var id: Long = 0L
        private set
    @SerializedName("action")
    val action: String = ""
    @SerializedName("img")
    val imageUrl: String = ""
    @SerializedName("title")
    val title: String = ""
    @SerializedName("description")
    val description: String = ""
    @SerializedName( "date_created")
    val dateCreated: String = ""
    /**
     * The "imgs" value is held as a single String, not as a list.
     */
    @SerializedName("imgs")
    val imageUrls: String = ""
    @SerializedName("start_date")
    val startDate: String = ""
    @SerializedName("end_date")
    val endDate: String = ""

    constructor(parcel: Parcel) : this() {
        // Nothing is read back from the parcel.
    }

    /**
     * Each access passes description to AppUtils.fromHtml again, because the result is not cached.
     */
    val HTMLParsedDescription: Spanned
        get() {
            return AppUtils.fromHtml(description)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing is written to the parcel.
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionItem> {
        override fun createFromParcel(parcel: Parcel): PromotionItem {
            return PromotionItem(parcel)
        }

        override fun newArray(size: Int): Array<PromotionItem?> {
            return arrayOfNulls(size)
        }
    }


}
