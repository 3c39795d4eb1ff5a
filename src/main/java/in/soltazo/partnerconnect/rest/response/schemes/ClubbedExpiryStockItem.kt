/*
 * Gson model of one stock row, with quantity, batch, SKU and display data plus dates kept as raw
 * strings and formatted for display through DateFormatter. The type value is trimmed on every
 * read, and both formatted dates are recomputed on every read rather than cached.
 */
package `in`.soltazo.partnerconnect.rest.response.schemes

import com.google.gson.annotations.SerializedName

import app.comments.DateFormatter
class ClubbedExpiryStockItem {

    /**
     * qty and skuId default to 0 when their keys are missing.
     */
    @SerializedName("qty")
    var qty = 0

    @SerializedName("batch_no")
    var batchNumber: String? = null

    @SerializedName("purchase_date")
    var purchaseDate: String? = null

    @SerializedName("expiry_date")
    var expiryDate: String? = null

    @SerializedName("sku_code")
    var skuCode: String? = null

    @SerializedName("sku_id")
    var skuId = 0

    @SerializedName("disp_name")
    var dispName: String? = null

    @SerializedName("imgs")
    var image: String? = null

    // Read-only: exposes the trimmed value, or "" when absent
    @SerializedName("type")
    val type: String? = null
        get() = field?.trim { it <= ' ' } ?: ""

    /**
     * A null, empty or whitespace-only expiry gives "" without calling DateFormatter. Otherwise the
     * value should match "yyyy-MM-dd HH:mm:ss" and is shown as a 12-hour time with an AM/PM
     * marker.
     */
    val expiryDateFormatted: String
        get() =
                if (!expiryDate?.trim { it <= ' ' }.isNullOrEmpty()) {
                    // The untrimmed expiryDate is passed, so any surrounding spaces still reach
                    // DateFormatter.
                    DateFormatter.formatDate(expiryDate,
                            "yyyy-MM-dd HH:mm:ss",
                            "dd-MMM-yy hh:mm aa")
                } else ""

    /**
     * Applies the same rule as expiryDateFormatted to purchaseDate. Trimming drops every char up
     * to ' ', so " " or "\t" gives "" and DateFormatter is never called; otherwise the raw,
     * untrimmed value is passed.
     */
    val purchaseDateFormatted: String
        get() =
                if (!purchaseDate?.trim { it <= ' ' }.isNullOrEmpty()) {
                    DateFormatter.formatDate(purchaseDate,
                            "yyyy-MM-dd HH:mm:ss",
                            "dd-MMM-yy hh:mm aa")
                } else ""

    /**
     * Lists every field except type. String fields are quoted, and a null one prints as 'null'.
     */
    override fun toString(): String {
        return ("ClubbedExpiryStockItem{" +
                ", skuId=" +
                skuId +
                ", qty=" +
                qty +
                ", batchNumber='" +
                batchNumber +
                '\'' +
                ", purchaseDate='" +
                purchaseDate +
                '\'' +
                ", expiryDate='" +
                expiryDate +
                '\'' +
                ", skuCode='" +
                skuCode +
                '\'' +
                ", dispName='" +
                dispName +
                '\'' +
                ", image='" +
                image +
                '\'' +
                '}')
    }

    companion object
}
