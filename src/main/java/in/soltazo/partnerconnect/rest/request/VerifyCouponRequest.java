/*
 * Holds one coupon code to be verified, sent under the JSON key coupon_code and starting as an
 * empty string.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public class VerifyCouponRequest {
    @SerializedName("coupon_code")
    private String couponCode = "";

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final void setCouponCode(String couponCode) {
        // Throws on null, so a code set through here is never null.
        Intrinsics.checkNotNullParameter(couponCode, "<set-?>");
        this.couponCode = couponCode;
    }
}
