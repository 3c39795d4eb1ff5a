/*
 * Holds one product attribute that Gson fills from JSON: a short and a full attribute name, a
 * short value and a display name. The fields are final, so after Gson has filled them the object
 * can only be read through its getters. Gson still writes final instance fields by reflection.
 */
package in.soltazo.partnerconnect.rest.response.product;

import com.google.gson.annotations.SerializedName;
public final class ProductAttribute {

    @SerializedName("attr_name_short")
    private final String attributeNameShort;
    @SerializedName("attr_name")
    private final String attributeName;
    @SerializedName("attr_value_short")
    private final String attributeValueShort;
    @SerializedName("disp_name")
    private final String displayName;

    /**
     * Gson calls this no-arg constructor before copying JSON values in, so any key missing from
     * the payload leaves "" rather than null.
     */
    public ProductAttribute() {
        attributeNameShort = "";
        attributeName = "";
        attributeValueShort = "";
        displayName = "";
    }

    @Override
    public String toString() {
        return "ProductAttribute{" +
                "attributeNameShort='" + attributeNameShort + '\'' +
                ", attributeName='" + attributeName + '\'' +
                ", attributeValueShort='" + attributeValueShort + '\'' +
                ", displayName='" + displayName + '\'' +
                '}';
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeNameShort() {
        return attributeNameShort;
    }

    public String getAttributeValueShort() {
        return attributeValueShort;
    }

    public String getDisplayName() {
        return displayName;
    }
}
