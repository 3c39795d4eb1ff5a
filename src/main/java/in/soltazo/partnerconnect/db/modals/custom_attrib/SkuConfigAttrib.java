/*
 * Describes one configurable attribute of a SKU as Gson reads it: ids and names, a data type that
 * SkuConfig uses to format values, input and bound settings, and the list of item choices.
 * getAttributeValue replaces a null list with an empty one, and copy goes through it, so a copy
 * never carries a null list. Parcelling passes through Gson JSON.
 */
package in.soltazo.partnerconnect.db.modals.custom_attrib;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import parcel.ParcelableCreator;

public final class SkuConfigAttrib implements Parcelable {
    public static final Creator<SkuConfigAttrib> CREATOR = new ParcelableCreator(29);
    @SerializedName("attr_id")
    private int attrId;
    @SerializedName("name")
    private String name;
    @SerializedName("disp_name")
    private String dispName;
    /**
     * Data type 2 makes SkuConfig print values as integers and 3 as doubles, while 1 (the default)
     * and any other value print the raw string.
     */
    @SerializedName("data_type")
    private int dataType = 1;
    @SerializedName("input_type")
    private int input_type = 1;
    @SerializedName("min_value")
    private double min_value;
    @SerializedName("max_value")
    private double max_value;

    @SerializedName("is_required")
    private int is_required;

    @SerializedName("attribute_value")
    private ArrayList<SkuConfigAttribItem> attribute_value = new ArrayList<>();

    public final int getAttrId() {
        return attrId;
    }

    public final String getDispName() {
        return dispName;
    }

    public final int getDataType() {
        return dataType;
    }

    /**
     * A null list yields a new empty list that is not stored, so items added to the returned list
     * are lost.
     */
    public final ArrayList<SkuConfigAttribItem> getAttributeValue() {
        ArrayList<SkuConfigAttribItem> list = attribute_value;
        return list == null ? new ArrayList<>() : list;
    }

    public final SkuConfigAttrib copy() {
        SkuConfigAttrib skuConfigAttrib = new SkuConfigAttrib();
        skuConfigAttrib.attrId = this.attrId;
        skuConfigAttrib.name = this.name;
        skuConfigAttrib.dispName = this.dispName;
        skuConfigAttrib.dataType = this.dataType;
        skuConfigAttrib.input_type = this.input_type;
        skuConfigAttrib.min_value = this.min_value;
        skuConfigAttrib.max_value = this.max_value;
        skuConfigAttrib.is_required = this.is_required;
        // The item list is shared rather than copied: when it is non-null, both objects hold the
        // same list, so selections made through one show in the other.
        skuConfigAttrib.attribute_value = getAttributeValue();
        return skuConfigAttrib;
    }

    public final boolean hasMaxValue() {
        // A bound of 0 counts as no bound, so 0 cannot serve as a real maximum.
        return !(max_value == 0.0d);
    }

    public final int getInputType() {
        return input_type;
    }

    public final double getMaxValue() {
        return max_value;
    }

    public final double getMinValue() {
        return min_value;
    }

    public final boolean hasMinValue() {
        // Same rule as hasMaxValue: 0 means no minimum.
        return !(min_value == 0.0d);
    }

    public final int getIsRequired() {
        return is_required;
    }

    public final void setAttributeValue(ArrayList<SkuConfigAttribItem> arrayList) {
        attribute_value = arrayList;
    }

    @Override
    public final String toString() {
        return "SkuConfigAttrib{attrId=" + attrId + ", name='" + name + "', dispName='" + dispName + "', dataType=" + dataType + ", input_type=" + input_type + ", min_value=" + min_value + ", max_value=" + max_value + ", is_required=" + is_required + ", attribute_value=" + attribute_value + "}";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // ParcelableCreator kind 29 reads the int and then the fields as a JSON string.
        out.writeInt(1);
        out.writeString(new Gson().toJson(this));
    }
}
