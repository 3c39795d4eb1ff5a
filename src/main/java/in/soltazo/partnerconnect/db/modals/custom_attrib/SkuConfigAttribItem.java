/*
 * Holds one selectable value of an attribute: its id, its names, a selected flag and a free-text
 * value. The selected value is trimmed when set and trimmed again when read, and null becomes ""
 * both ways, so getSelectedValue never returns null. SkuConfig treats an item as chosen when the
 * flag is 1 or this trimmed value is non-empty.
 */
package in.soltazo.partnerconnect.db.modals.custom_attrib;

import app.compat.StringUtils;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class SkuConfigAttribItem {
    @SerializedName("attr_value_id")
    private int attrValueId;
    @SerializedName("name")
    private String name;
    @SerializedName("disp_name")
    private String dispName;
    /**
     * SkuConfig's filters read 1 as selected; any other value, including the default 0, lets the
     * item count only through a non-blank value.
     */
    @SerializedName("is_selected")
    private int isSelected;

    @SerializedName("selected_value")
    private String selectedValue = "";

    public final int getAttrValueId() {
        return attrValueId;
    }

    public final String getDispName() {
        return dispName;
    }

    public final String getSelectedValue() {
        String value = selectedValue;
        if (value != null) {
            // trim leading and trailing whitespace
            int length = value.length() - 1;
            int i = 0;
            boolean startFound = false;
            // The same trim as SkuConfig.getOrderingUnit: i skips leading characters at or below
            // space, then length walks back over trailing ones, e.g. " x " ends with i 1 and
            // length 1.
            while (i <= length) {
                boolean isWhitespace = Intrinsics.compare(value.charAt(startFound ? length : i), 32) <= 0;
                if (startFound) {
                    if (!isWhitespace) {
                        break;
                    } else {
                        length--;
                    }
                } else if (isWhitespace) {
                    i++;
                } else {
                    startFound = true;
                }
            }
            String trimmed = StringUtils.substring(length, 1, value, i);
            if (trimmed != null) {
                return trimmed;
            }
        }
        return "";
    }

    public final int getIsSelected() {
        return isSelected;
    }

    public final void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public final void setSelectedValue(String str) {
        String trimmed;
        // Null is stored as "", so the getter and SkuConfig's length checks never meet null from
        // this path.
        if (str == null) {
            trimmed = "";
        } else {
            // trim leading and trailing whitespace
            int length = str.length() - 1;
            int i = 0;
            boolean startFound = false;
            // Non-null input goes through the same trim loop before storage, e.g. "  5 " is stored
            // as "5", so the later integer or double conversion in SkuConfig sees no padding.
            while (i <= length) {
                boolean isWhitespace = Intrinsics.compare(str.charAt(startFound ? length : i), 32) <= 0;
                if (startFound) {
                    if (!isWhitespace) {
                        break;
                    } else {
                        length--;
                    }
                } else if (isWhitespace) {
                    i++;
                } else {
                    startFound = true;
                }
            }
            trimmed = StringUtils.substring(length, 1, str, i);
            if (trimmed == null) {
                trimmed = "";
            }
        }
        selectedValue = trimmed;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SkuConfigAttribItem{attrValueId=");
        builder.append(attrValueId);
        builder.append(", name='");
        builder.append(name);
        builder.append("', dispName='");
        builder.append(dispName);
        builder.append("', isSelected=");
        builder.append(isSelected);
        builder.append(", selectedValue='");
        return builder.append(selectedValue).append("'}").toString();
    }
}
