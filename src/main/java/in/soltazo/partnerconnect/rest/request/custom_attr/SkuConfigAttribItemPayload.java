/*
 * Describes one value of a configured attribute: its value id, a display name, an internal name
 * and the selected value, each mapped to a JSON key. SkuConfigAttribPayload holds a list of these.
 */
package in.soltazo.partnerconnect.rest.request.custom_attr;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SkuConfigAttribItemPayload {
    @SerializedName("attr_value_id")
    private int attrValueId;
    /**
     * dispName and name have no initializer, and their setters accept null, so either can be null
     * when read.
     */
    @SerializedName("disp_name")
    private String dispName;
    @SerializedName("name")
    private String name;
    /**
     * Unlike the two name fields, this starts as an empty string, and its setter refuses null.
     */
    @SerializedName("selected_value")
    private String selectedValue = "";

    public final int getAttrValueId() {
        return this.attrValueId;
    }

    public final String getDispName() {
        return this.dispName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSelectedValue() {
        return this.selectedValue;
    }

    public final void setAttrValueId(int attrValueId) {
        this.attrValueId = attrValueId;
    }

    public final void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSelectedValue(String selectedValue) {
        // Throws on null, so the field stays non-null unless Gson writes null into it from JSON.
        Intrinsics.checkNotNullParameter(selectedValue, "<set-?>");
        this.selectedValue = selectedValue;
    }
}
