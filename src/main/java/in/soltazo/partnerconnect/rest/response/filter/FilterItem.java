/*
 * Holds one filter group from the filter JSON together with its list of FilterAttributes options.
 */
package in.soltazo.partnerconnect.rest.response.filter;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class FilterItem {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private final String name;

    @SerializedName("disp_name")
    private final String displayName;

    @SerializedName("prd_id")
    private long productId;

    @SerializedName("attr_type")
    private int attributeType;

    @SerializedName("attributes")
    private ArrayList<FilterAttributes> attributesList;

    public FilterItem() {
        this.name = "";
        this.displayName = "";
    }

    /**
     * Takes the sort kind from the first option only. A missing attributes key (null list) or an
     * empty list returns 0. For example, options with orderByType 2 and then 1 give 2.
     */
    public final int getOrderType() {
        ArrayList<FilterAttributes> arrayList = this.attributesList;
        return (arrayList == null || arrayList.isEmpty()) ? 0 : this.attributesList.get(0).getOrderByType();
    }

    public final int getAttributeType() {
        return this.attributeType;
    }

    /**
     * Returns the live list rather than a copy, and it is null when the JSON had no attributes
     * key.
     */
    public final ArrayList<FilterAttributes> getAttributesList() {
        return this.attributesList;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final long getProductId() {
        return this.productId;
    }
}
