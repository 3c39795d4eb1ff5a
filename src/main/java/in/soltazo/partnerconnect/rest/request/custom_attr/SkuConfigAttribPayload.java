/*
 * Groups one attribute of a SKU configuration: its id, two names, a data type code and its list of
 * SkuConfigAttribItemPayload values under attribute_value. SkuConfigPayload carries a list of
 * these under config_attrib.
 */
package in.soltazo.partnerconnect.rest.request.custom_attr;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class SkuConfigAttribPayload {
    @SerializedName("attr_id")
    private int attrId;
    @SerializedName("disp_name")
    private String dispName;
    @SerializedName("name")
    private String name;
    /**
     * Defaults to 1 rather than 0 when never set.
     */
    @SerializedName("data_type")
    private int dataType = 1;
    /**
     * Starts as an empty list, but the setter takes null, and Gson can also leave null here when
     * reading JSON.
     */
    @SerializedName("attribute_value")
    private ArrayList<SkuConfigAttribItemPayload> attribute_value = new ArrayList<>();

    public final ArrayList<SkuConfigAttribItemPayload> getAttribute_value() {
        ArrayList<SkuConfigAttribItemPayload> attributeValue = this.attribute_value;
        // On null, a new empty list is returned but not stored, so adding items to it leaves the
        // field null; use setAttribute_value to keep a new list.
        if (attributeValue == null) {
            attributeValue = new ArrayList<>();
        }

        return attributeValue;
    }

    public final int getAttrId() {
        return this.attrId;
    }

    public final int getDataType() {
        return this.dataType;
    }

    public final String getDispName() {
        return this.dispName;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    /**
     * Stores the list reference as given, with no copy and no null check.
     */
    public final void setAttribute_value(ArrayList<SkuConfigAttribItemPayload> attribute_value) {
        this.attribute_value = attribute_value;
    }

    public final void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public final void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
