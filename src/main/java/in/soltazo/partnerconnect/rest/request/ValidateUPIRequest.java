package in.soltazo.partnerconnect.rest.request;

import serialization.SerializedName;

import intrinsics.KotlinIntrinsics;

public class ValidateUPIRequest {
    /**
     * The field is upi, but the wire key is upi_id. It starts as an empty string.
     */
    @SerializedName("upi_id")
    private String upi = "";

    public final String getUpi() {
        return this.upi;
    }

    public final void setUpi(String upi) {
        KotlinIntrinsics.checkNotNullParameter(upi, "<set-?>");
        this.upi = upi;
    }
}
