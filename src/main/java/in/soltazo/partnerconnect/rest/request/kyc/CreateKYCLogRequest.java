/*
 * Builds a KYC log entry: the KYC id, an optional KYC data id, a log type code and the log payload
 * as a string.
 */
package in.soltazo.partnerconnect.rest.request.kyc;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CreateKYCLogRequest {
    /**
     * A boxed Integer so it can be null when there is no data id, unlike kycId, which is 0 when
     * unset.
     */
    @SerializedName("kyc_data_id")
    private Integer kycDataId;
    @SerializedName("kyc_id")
    private int kycId;
    /**
     * Defaults to 1 when never set.
     */
    @SerializedName("log_type")
    private int logType = 1;
    /**
     * Defaults to the four-letter text "null", not to a JSON null, so an unset log sends that
     * string.
     */
    @SerializedName("log_data")
    private String logData = "null";

    public final Integer getKycDataId() {
        return this.kycDataId;
    }

    public final int getKycId() {
        return this.kycId;
    }

    public final String getLogData() {
        return this.logData;
    }

    public final int getLogType() {
        return this.logType;
    }

    public final void setKycDataId(Integer kycDataId) {
        this.kycDataId = kycDataId;
    }

    public final void setKycId(int kycId) {
        this.kycId = kycId;
    }

    public final void setLogData(String logData) {
        // Throws on null, which keeps logData a string and never a JSON null when set this way.
        Intrinsics.checkNotNullParameter(logData, "<set-?>");
        this.logData = logData;
    }

    public final void setLogType(int logType) {
        this.logType = logType;
    }
}
