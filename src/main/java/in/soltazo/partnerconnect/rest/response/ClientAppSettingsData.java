/*
 * Read-only limits taken from JSON that both default to 1 when their keys are absent, since there
 * are no setters.
 */
package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
public final class ClientAppSettingsData {

    @SerializedName("max_bank_count")
    private int maxBankCount = 1;

    @SerializedName("max_upi_count")
    private int maxUPICount = 1;

    public final int getMaxBankCount() {
        return this.maxBankCount;
    }

    public final int getMaxUpiCount() {
        return this.maxUPICount;
    }
}
