/*
 * Sends a single form type code under the key type, defaulting to 1 when never set.
 */
package in.soltazo.partnerconnect.rest.request.flexi_form;

import com.google.gson.annotations.SerializedName;
public final class FetchFlexFormsRequest {
    @SerializedName("type")
    private int type = 1;

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
