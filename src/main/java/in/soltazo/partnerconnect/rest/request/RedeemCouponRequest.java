/*
 * Coupon redemption body: it extends AddressData, so Gson writes that class's fields too. It adds
 * the coupon codes, a form_data string, and ids for a bank and a UPI payment detail. couponCode
 * starts as an empty list that getCouponCode returns for in-place adds. Both ids default to 0 and
 * metadata to null.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

import in.soltazo.partnerconnect.models.AddressData;

import java.util.ArrayList;

public class RedeemCouponRequest extends AddressData {
    @SerializedName(value="bank_detail_id")
    private int bankDetailId;

    /**
     * A list under a singular key, so one request can carry several codes.
     */
    @SerializedName(value="coupon_code")
    private ArrayList<String> couponCode;

    /**
     * The Java name is metadata, but the value is sent under form_data.
     */
    @SerializedName(value="form_data")
    private String metadata;

    @SerializedName(value="upi_detail_id")
    private int upiDetailId;
    public RedeemCouponRequest() {
        this.couponCode = new ArrayList<>();
    }
    public final int getBankDetailId() {
        return this.bankDetailId;
    }
    public final ArrayList<String> getCouponCode() {
        return this.couponCode;
    }
    public final String getMetadata() {
        return this.metadata;
    }
    public final int getUpiDetailId() {
        return this.upiDetailId;
    }
    public final void setBankDetailId(int bankDetailId) {
        this.bankDetailId = bankDetailId;
    }
    public final void setCouponCode(ArrayList<String> couponCode) {
        this.couponCode = couponCode;
    }
    public final void setMetadata(String metadata) {
        this.metadata = metadata;
    }
    public final void setUpiDetailId(int upiDetailId) {
        this.upiDetailId = upiDetailId;
    }
}
