/*
 * Wraps a single product id, sent as prod_id, as the whole body of the request.
 */
package in.soltazo.partnerconnect.rest.request.custom_attr;

import com.google.gson.annotations.SerializedName;
public final class GetCustomAttributeRequest {
    /**
     * Defaults to 0 when never set, and as a primitive it is always serialized.
     */
    @SerializedName("prod_id")
    private int prodId;

    public final int getProdId() {
        return this.prodId;
    }

    public final void setProdId(int prodId) {
        this.prodId = prodId;
    }
}
