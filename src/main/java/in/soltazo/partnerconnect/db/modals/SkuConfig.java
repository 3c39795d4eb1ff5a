/*
 * Holds one SKU's cart configuration as Gson reads it from snake_case JSON keys: the quantity
 * rules, the current quantity, and a list of configurable attributes with their items. The
 * quantity methods all depend on orderQtyType. Type 2 turns on decimal precision, which feeds
 * getQtyStep, changeQty and the text getters, while any other type steps and displays whole
 * numbers. getAttribString and getDisplayAttribString both walk skuConfigAttribs and keep only
 * items that are flagged selected or carry a non-blank value. getAttribString sorts that shared
 * list in place, so it also fixes the order in which getDisplayAttribString later prints.
 */
package in.soltazo.partnerconnect.db.modals;

import app.util.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;


import app.compat.StringUtils;

import com.google.gson.annotations.SerializedName;
import app.cart.FunctionComparator;

import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib;
import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttribItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import parcel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import comparators.SkuConfigComparator;

public final class SkuConfig implements Parcelable {
    public static final Creator<SkuConfig> CREATOR = new ParcelableCreator(28);
    @SerializedName("cart_id")
    private long cartId;
    @SerializedName("id")
    private long id;

    @SerializedName("is_edit_cart")
    private boolean isEditCart;

    /**
     * Quantity mode: 2 allows decimals with orderQtyPrecision places, and 1 or any other value is
     * treated as whole units by the step and text getters below.
     */
    @SerializedName("ord_qty_type")
    private int orderQtyType = 1;
    /**
     * The defaults of 1, 1 and 999 hold until Gson or the setters replace them, and
     * getOrderInitialQty clamps the initial value into [min, max] when it is read.
     */
    @SerializedName("odr_qty_min_value")
    private double orderQtyMin = 1.0;
    @SerializedName("odr_qty_init_value")
    private double orderInitialQty = 1.0;
    @SerializedName("odr_qty_max_value")
    private double orderQtyMax = 999.0;
    /**
     * Gson writes this field directly, but setOrderQtyPrecision stores it only when orderQtyType
     * is already 2, and getOrderQtyPrecision reports 0 for every other type.
     */
    @SerializedName("odr_qty_precision")
    private int orderQtyPrecision;
    @SerializedName("qty")
    private double qty;
    @SerializedName("ord_unit_name")
    private String orderingUnit;
    @SerializedName("select_hash")
    private String selectHash;
    @SerializedName("sku_id")
    private String skuId;

    @SerializedName("config_attrib")
    private ArrayList<SkuConfigAttrib> skuConfigAttribs = new ArrayList<>();

    // Steps the quantity up or down, clamping to the limits, and rounds it to the precision
    public final double changeQty(double qty, boolean isIncrease) {
        // Increasing from below the minimum jumps straight to orderQtyMin, and decreasing from
        // above the maximum drops straight to orderQtyMax; otherwise one getQtyStep is added or
        // subtracted, e.g. type 2, precision 2, qty 1.25 stepped up gives 1.26.
        double newQty =
            (isIncrease) ? ((qty < orderQtyMin) ? orderQtyMin : (qty + getQtyStep())) :
            ((qty > orderQtyMax) ? orderQtyMax : (qty - getQtyStep()));

        // Builds a pattern such as "%.2f", or "%.0f" for whole-number types, so the stepped value
        // is rounded to its precision and drift such as 1.2600000000000002 is dropped.
        String format = StringUtils.concat("%.", getOrderQtyPrecision(), "f");
        // Locale.US keeps the decimal separator a period, which Double.parseDouble below needs,
        // whereas a comma-decimal default locale would produce text the parse rejects.
        Locale locale = Locale.US;
        String rounded = String.format("%s", Arrays.copyOf(new Object[]{StringUtils.formatLocale(new Object[]{Double.valueOf(newQty)}, 1, locale, format, "format(locale, format, *args)")}, 1));
        return Double.parseDouble(rounded);
    }

    /**
     * Builds the selection key as one "attrId:valueId_value;" block per attribute that has chosen
     * items, e.g. attribute 7 of type 2 with item 3 holding "4" contributes "7:3_4;", and
     * attributes with nothing chosen contribute nothing.
     */
    public final String getAttribString() {
        StringBuilder sb = new StringBuilder();
        ArrayList<SkuConfigAttrib> arrayList = this.skuConfigAttribs;
        SkuConfigComparator skuConfigComparator = SkuConfigComparator.INSTANCE;
        // Sorts skuConfigAttribs in place rather than a copy, so the key follows the comparator's
        // order instead of arrival order, and the new order persists for getDisplayAttribString
        // and for anyone holding getSkuConfigAttribs.
        CollectionsKt.sortWith(arrayList, new FunctionComparator(skuConfigComparator, 2));
        int size = this.skuConfigAttribs.size();
        for (int i = 0; i < size; i++) {
            SkuConfigAttrib skuConfigAttrib = this.skuConfigAttribs.get(i);
            SkuConfigAttrib skuConfigAttrib2 = skuConfigAttrib;
            ArrayList attribValues = skuConfigAttrib2.getAttributeValue();
            ArrayList arrayListFilter = new ArrayList();
            for (Object modal : attribValues) {
                SkuConfigAttribItem modal2 = (SkuConfigAttribItem) modal;
                // An item counts when its flag is 1 or its trimmed selected value is non-empty, so
                // a typed value counts even without the flag; getSelectedValue never returns null,
                // so length() cannot throw here.
                if (modal2.getIsSelected() == 1 || modal2.getSelectedValue().length() > 0) {
                    arrayListFilter.add(modal);
                }
            }
            if (!arrayListFilter.isEmpty()) {
                sb.append(skuConfigAttrib2.getAttrId());
                sb.append(":");

                for (Object modal : arrayListFilter) {
                    SkuConfigAttribItem attribItem = (SkuConfigAttribItem) modal;

                    sb.append(attribItem.getAttrValueId());
                    sb.append("_");

                    // Type 2 values are written as integers via AppUtils.toIntOr with 0, type 3
                    // values in Double's string form (a value parsed to 2.0 prints as "2.0"), and
                    // any other type as the trimmed raw string; every entry ends with ";",
                    // including the last one.
                    if (skuConfigAttrib2.getDataType() == 2) {
                        sb.append(String.format(Locale.getDefault(), "%d", AppUtils.toIntOr(0, attribItem.getSelectedValue())));
                        sb.append(";");
                    } else if (skuConfigAttrib2.getDataType() == 3) {
                        sb.append(String.format("%s", AppUtils.toDoubleOr(attribItem.getSelectedValue(), 0.0d)));
                        sb.append(";");
                    } else {
                        sb.append(attribItem.getSelectedValue());
                        sb.append(";");
                    }
                }
            }
        }
        String sku_attr_string = sb.toString();
        return sku_attr_string;
    }

    /**
     * Builds the readable form in the list's current order, with no sort here, e.g. "Color: Red |
     * Size: 4,6": the dispName, then ": ", then the values joined by ",", with " | " between
     * attributes.
     */
    public final String getDisplayAttribString() {
        StringBuilder sb = new StringBuilder();
        boolean hasSelectedAttribs = false;
        for (int i = 0; i < this.skuConfigAttribs.size(); i++) {
            SkuConfigAttrib skuConfigAttrib = this.skuConfigAttribs.get(i);
            SkuConfigAttrib skuConfigAttrib2 = skuConfigAttrib;
            ArrayList attribValues = skuConfigAttrib2.getAttributeValue();
            ArrayList arrayListFilter = new ArrayList();
            for (Object modal : attribValues) {
                SkuConfigAttribItem modal2 = (SkuConfigAttribItem) modal;
                if (modal2.getIsSelected() == 1 || modal2.getSelectedValue().length() > 0) {
                    arrayListFilter.add(modal);
                }
            }
            if (!arrayListFilter.isEmpty()) {
                // The flag places " | " only between attributes that have selections, so skipped
                // attributes leave no stray separator at the start or in the middle.
                if (hasSelectedAttribs) {
                    sb.append(" | ");
                } else {
                    hasSelectedAttribs = true;
                }
                sb.append(skuConfigAttrib2.getDispName());
                sb.append(": ");
                // Both branches convert each value by data type just as getAttribString does; this
                // loop adds "," after every value but the last, e.g. values 4 and 6 give "4,6".
                if (arrayListFilter.size() > 1) {
                    int size = arrayListFilter.size();
                    int i2 = 0;
                    while (i2 < size) {
                        String value = skuConfigAttrib2.getDataType() == 2 ?
                                    StringUtils.format(new Object[]{AppUtils.toIntOr(0, ((SkuConfigAttribItem) arrayListFilter.get(i2)).getSelectedValue())}, 1, "%s", "format(format, *args)") :
                                    (skuConfigAttrib2.getDataType() == 3 ?
                                         StringUtils.format(new Object[]{AppUtils.toDoubleOr(((SkuConfigAttribItem) arrayListFilter.get(i2)).getSelectedValue(), 0.0d)}, 1, "%s", "format(format, *args)") :
                                         ((SkuConfigAttribItem) arrayListFilter.get(i2)).getSelectedValue());
                        sb.append(value);
                        i2++;
                        if (arrayListFilter.size() != i2) {
                            sb.append(",");
                        }
                    }
                } else {
                    for (Object modal : arrayListFilter) {
                        SkuConfigAttribItem attribItem = (SkuConfigAttribItem) modal;
                        sb.append((skuConfigAttrib2.getDataType() == 2) ?
                                      StringUtils.format(new Object[]{Integer.valueOf(AppUtils.toIntOr(0, attribItem.getSelectedValue()))}, 1, "%s", "format(format, *args)") :
                                      ((skuConfigAttrib2.getDataType() != 3) ?
                                           attribItem.getSelectedValue() : StringUtils.format(new Object[]{Double.valueOf(AppUtils.toDoubleOr(attribItem.getSelectedValue(), 0.0d))}, 1, "%s", "format(format, *args)"))
                        );
                    }
                }
            }
        }
        String displayAttribString = sb.toString();
        return displayAttribString;
    }

    public final long getCartId() {
        return cartId;
    }

    public final long getId() {
        return id;
    }

    public final double getOrderInitialQty() {
        // Clamps into [orderQtyMin, orderQtyMax], e.g. a stored 0.5 with min 1 reads as 1.0, and
        // 1200 with max 999 reads as 999.0.
        return (orderInitialQty < orderQtyMin) ? orderQtyMin : ((orderInitialQty > orderQtyMax) ? orderQtyMax : orderInitialQty);
    }

    public final double getOrderQtyMax() {
        return orderQtyMax;
    }

    public final String getOrderQtyMaxText() {
        // Type 2 formats through AppUtils.formatDecimal with the precision; other types cast to
        // int, which truncates, e.g. 999.0 gives "999" and 2.7 gives "2".
        if (orderQtyType == 2) {
            return AppUtils.formatDecimal(String.valueOf(orderQtyMax), 0, getOrderQtyPrecision());
        }
        return String.valueOf((int) orderQtyMax);
    }

    public final double getOrderQtyMin() {
        return orderQtyMin;
    }

    public final String getOrderQtyMinText() {
        // Same rule as getOrderQtyMaxText, applied to orderQtyMin.
        if (orderQtyType == 2) {
            return AppUtils.formatDecimal(String.valueOf(orderQtyMin), 0, getOrderQtyPrecision());
        }
        return String.valueOf((int) orderQtyMin);
    }

    public final int getOrderQtyPrecision() {
        // Only type 2 reports a precision; every other type reads as 0, even if Gson stored a
        // nonzero value.
        return (orderQtyType == 2) ? orderQtyPrecision : 0;
    }

    public final int getOrderQtyType() {
        return orderQtyType;
    }

    public final String getOrderingUnit() {
        // A null unit gives ""; otherwise the unit comes back with characters at or below the
        // space code (spaces and control characters) removed from both ends.
        String unit = orderingUnit;
        if (unit != null) {
            // trim leading and trailing whitespace
            int end = unit.length() - 1;
            int start = 0;
            boolean startFound = false;
            // The loop first advances start past leading blanks, then, once a non-blank is found,
            // moves end back over trailing ones; e.g. "  kg " ends with start 2 and end 3, the
            // bounds of "kg".
            while (start <= end) {
                boolean isWhitespace = Intrinsics.compare(unit.charAt(startFound ? end : start), 32) <= 0;
                if (startFound) {
                    if (!isWhitespace) {
                        break;
                    } else {
                        end--;
                    }
                } else if (isWhitespace) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            String trimmed = StringUtils.substring(end, 1, unit, start);
            if (trimmed != null) {
                return trimmed;
            }
        }
        return "";
    }

    public final double getQty() {
        return qty;
    }

    public final String getQtyText() {
        // Same formatting rule as the min and max text: type 2 uses the precision, and other types
        // truncate, so 3.9 shows "3".
        if (orderQtyType == 2) {
            return AppUtils.formatDecimal(String.valueOf(qty), 0.0d, getOrderQtyPrecision());
        }
        return String.valueOf((int) qty);
    }

    public final double getQtyStep() {
        // Type 1 steps by 1, type 2 by 10 to the minus precision (precision 2 gives 0.01,
        // precision 0 gives 1), and any other type falls back to 1.
        return orderQtyType == 1 ? 1 :
                   (orderQtyType == 2) ? (1 / Math.pow(10, getOrderQtyPrecision())) : 1;
    }

    public final String getSelectHash() {
        return selectHash;
    }

    public final ArrayList<SkuConfigAttrib> getSkuConfigAttribs() {
        return skuConfigAttribs;
    }

    public final String getSkuId() {
        return skuId;
    }

    @Override
    public final String toString() {
        return "SkuConfig{id=" + id + ", cartId=" + cartId + ", isEditCart=" + isEditCart + ", skuId='" + skuId + "', qty=" + qty + ", orderingUnit='" + orderingUnit + "', orderQtyType=" + orderQtyType + ", orderQtyMin=" + orderQtyMin + ", orderInitialQty=" + orderInitialQty + ", orderQtyMax=" + orderQtyMax + ", orderQtyPrecision=" + orderQtyPrecision + ", selectHash='" + selectHash + "', skuConfigAttribs=" + skuConfigAttribs + "}";
    }

    public final boolean isEditCart() {
        return isEditCart;
    }

    public final void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public final void setEditCart(boolean isEditCart) {
        this.isEditCart = isEditCart;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setOrderInitialQty(double orderInitialQty) {
        this.orderInitialQty = orderInitialQty;
    }

    public final void setOrderQtyMax(double orderQtyMax) {
        this.orderQtyMax = orderQtyMax;
    }

    public final void setOrderQtyMin(double orderQtyMin) {
        this.orderQtyMin = orderQtyMin;
    }

    public final void setOrderQtyPrecision(int orderQtyPrecision) {
        // Call order matters: setOrderQtyType(2) must come first, or the precision is stored as 0
        // and stays 0 after the type later changes.
        if (this.orderQtyType != 2) {
            orderQtyPrecision = 0;
        }
        this.orderQtyPrecision = orderQtyPrecision;
    }

    public final void setOrderQtyType(int orderQtyType) {
        this.orderQtyType = orderQtyType;
    }

    public final void setOrderingUnit(String orderingUnit) {
        this.orderingUnit = orderingUnit;
    }

    public final void setQty(double qty) {
        this.qty = qty;
    }

    public final void setSelectHash(String selectHash) {
        this.selectHash = selectHash;
    }

    /**
     * Takes a raw ArrayList and keeps that same list object, which getAttribString later sorts in
     * place.
     */
    public final void setSkuConfigAttribs(ArrayList skuConfigAttribs) {
        this.skuConfigAttribs = skuConfigAttribs;
    }

    public final void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    /** getDisplayAttribString(), under the name the cart's SKU rows read. */
    public final String getDisplayAttribs() {
        return getDisplayAttribString();
    }

    /** changeQty(qty, up), under the name the cart's quantity buttons call. */
    public final double stepQty(double qty, boolean up) {
        return changeQty(qty, up);
    }
}
