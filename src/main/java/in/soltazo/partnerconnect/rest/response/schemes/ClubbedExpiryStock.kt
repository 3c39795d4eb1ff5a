/*
 * Gson model of one transaction's stock list. It holds header fields from trans_id, create_date
 * and firm_name, plus the rows under the "data" key as ClubbedExpiryStockItem objects.
 */
package `in`.soltazo.partnerconnect.rest.response.schemes

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ClubbedExpiryStock {

    @SerializedName("trans_id")
    var transId: String = ""

    @SerializedName("create_date")
    var createDate: String = ""

    @SerializedName("firm_name")
    var firmName: String = ""

    /**
     * Stays null, not empty, when the JSON has no "data" array, so callers must handle null before
     * iterating.
     */
    @SerializedName("data")
    var stockItems: ArrayList<ClubbedExpiryStockItem>? = null

    override fun toString(): String {
        return ("ClubbedExpiryStock{" +
                "transId='" +
                transId +
                '\'' +
                ", createDate='" +
                createDate +
                '\'' +
                ", firmName='" +
                firmName +
                '\'' +
                ", stockItems=" +
                stockItems +
                '}')
    }

    companion object
}
