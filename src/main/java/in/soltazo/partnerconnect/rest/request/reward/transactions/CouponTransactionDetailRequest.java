/*
 * Body that asks for the details of one coupon transaction, sent by Gson as "coupon_id" (0 if
 * never set).
 */
package in.soltazo.partnerconnect.rest.request.reward.transactions;

import com.google.gson.annotations.SerializedName;
public final class CouponTransactionDetailRequest {

    @SerializedName("coupon_id")
    private int couponId;

    public final int getCouponId() {
        return this.couponId;
    }

    public final void setCouponId(int couponId) {
        this.couponId = couponId;
    }
}
