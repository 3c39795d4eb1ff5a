/*
 * Holds one UPI id for a validation call, sent under the JSON key upi_id and starting as an empty
 * string.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public class ValidateUPIRequest {
    @SerializedName("upi_id")
    private String upi = "";

    public final String getUpi() {
        return this.upi;
    }

    public final void setUpi(String upi) {
        // Rejects null by throwing rather than storing it.
        Intrinsics.checkNotNullParameter(upi, "<set-?>");
        this.upi = upi;
    }
}
