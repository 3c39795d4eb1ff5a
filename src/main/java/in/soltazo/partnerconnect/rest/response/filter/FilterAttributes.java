/*
 * Holds one selectable option inside a filter group, as Gson reads it from JSON using the
 * serialized keys. isSelected has no serialized name, so Gson maps it under its own field name,
 * and setSelected records the user's choice on the instance.
 */
package in.soltazo.partnerconnect.rest.response.filter;

import com.google.gson.annotations.SerializedName;
public final class FilterAttributes {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private final String name;

    @SerializedName("disp_name")
    private final String displayName;

    @SerializedName("prod_attr_id")
    private long productAttributeId;

    @SerializedName("order_by_type")
    private int orderByType;

    private boolean isSelected;

    /**
     * Gson builds instances through this constructor, so name and displayName stay empty strings
     * when their keys are absent from the JSON.
     */
    public FilterAttributes() {
        this.name = "";
        this.displayName = "";
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOrderByType() {
        return this.orderByType;
    }

    public final long getProductAttributeId() {
        return this.productAttributeId;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
