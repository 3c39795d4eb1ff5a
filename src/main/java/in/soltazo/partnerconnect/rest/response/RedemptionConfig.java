package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Carries redemption switches from the server: whether a flexi form is enabled, whether instant
 * redemption is allowed, and whether several coupons may be scanned together, up to a limit.
 * Because it implements Serializable, it can be placed in Intents or Bundles.
 */
public final class RedemptionConfig implements Serializable {

    @SerializedName("flexiformEnabled")
    private boolean flexiFormEnabled;

    /**
     * These key strings are the exact JSON names and must stay spelled as they are here. If they
     * change, the flags are no longer matched and stay false.
     */
    @SerializedName("allowInstantRedeemption")
    private boolean allowInstantRedemption;

    @SerializedName("mulltiCouponScan")
    private boolean multiCouponScan;

    /**
     * Defaults to 1 when the JSON leaves out the key, whereas the three flags default to false.
     */
    @SerializedName("multiCouponScanLimit")
    private int multiCouponScanLimit = 1;

    public final boolean getFlexiFormEnabled() {
        return this.flexiFormEnabled;
    }

    public final void setFlexiFormEnabled(boolean flexiFormEnabled) {
        this.flexiFormEnabled = flexiFormEnabled;
    }

    public final boolean getAllowInstantRedemption() {
        return this.allowInstantRedemption;
    }

    public final void setAllowInstantRedemption(boolean allowInstantRedemption) {
        this.allowInstantRedemption = allowInstantRedemption;
    }

    public final boolean getMultiCouponScan() {
        return this.multiCouponScan;
    }

    public final void setMultiCouponScan(boolean multiCouponScan) {
        this.multiCouponScan = multiCouponScan;
    }

    public final int getMultiCouponScanLimit() {
        return this.multiCouponScanLimit;
    }

    public final void setMultiCouponScanLimit(int multiCouponScanLimit) {
        this.multiCouponScanLimit = multiCouponScanLimit;
    }
}
