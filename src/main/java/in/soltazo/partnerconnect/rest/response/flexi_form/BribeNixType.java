/*
 * Pairs a numeric type id with its type name as read by Gson. The name defaults to empty, so an
 * absent type key reads as an empty string.
 */
package in.soltazo.partnerconnect.rest.response.flexi_form;

import com.google.gson.annotations.SerializedName;
public final class BribeNixType {

    @SerializedName("typeId")
    private int typeId;

    @SerializedName("type")
    private String type;

    public BribeNixType() {
        this.type = "";
    }

    public final String getType() {
        return this.type;
    }

    public final int getTypeId() {
        return this.typeId;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
