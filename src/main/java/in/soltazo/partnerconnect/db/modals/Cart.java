/*
 * Holds one cart line: the product and SKU identity, prices, GST rate, reward points and the rules
 * for ordering quantity, with a Gson key on each field. The quantity members depend on each other:
 * orderQtyType decides whether the stored precision counts, getQty and stepQty round through that
 * precision, and the string getters format the current, minimum and maximum quantity by the same
 * rule. The text getters trim the image and unit strings and turn null into "". Parcelling goes
 * through Gson JSON, so the serialized names also define the parcel content, and the alias getters
 * at the end return the same values under other names.
 */
package in.soltazo.partnerconnect.db.modals;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;

import app.compat.StringUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.models.category.VolumeBasedQtyModel;

import java.util.Arrays;
import java.util.Locale;

import parcel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class Cart implements Parcelable {

    @SerializedName(value = "prd_id")
    private int productId;
    @SerializedName(value = "product_name")
    private String productName;
    @SerializedName(value = "id")
    private long id;
    @SerializedName(value = "price")
    private double productPrice;
    @SerializedName(value = "offer_price")
    private double offerPrice;
    @SerializedName(value = "qty")
    private double qty;
    @SerializedName(value = "sku_id")
    private String skuId = "";
    @SerializedName(value = "product_image")
    private String productImage;
    @SerializedName(value = "reward_points")
    private int rewardPoints;
    @SerializedName(value = "gst_rate")
    private double gstRate;
    @SerializedName(value = "quoted_price")
    private double quotedPrice;
    @SerializedName(value = "is_custom")
    private int isCustom;
    @SerializedName(value = "perf_value")
    private double perfValue;
    @SerializedName(value = "perf_value_unit")
    private int perfValueUnitId;
    /**
     * Gson builds a Cart through the public no-arg constructor, so these defaults (type 1, minimum
     * 1, initial 1, maximum 999) stay in place when the JSON omits their keys.
     */
    @SerializedName(value = "ord_qty_type")
    private int orderQtyType = 1; //2 - any number (decimal)
    @SerializedName(value = "odr_qty_min_value")
    private double orderQtyMin = 1;
    @SerializedName(value = "odr_qty_init_value")
    private double orderInitialQty = 1;
    @SerializedName(value = "odr_qty_max_value")
    private double orderQtyMax = 999;
    /**
     * Raw precision; getOrderQtyPrecision reads it as 0 unless orderQtyType is 2.
     */
    @SerializedName(value = "odr_qty_precision")
    private int orderQtyPrecision;
    @SerializedName(value = "perf_value_unit_name")
    private String perfUnitName = "";
    @SerializedName(value = "ord_unit_name")
    private String orderingUnit;


    public Cart() {
    }

    public final int getProductId() {
        return this.productId;
    }

    public final void setProductId(int productId) {
        this.productId = productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getSkuId() {
        return this.skuId;
    }

    public final void setSkuId(String skuId) {
        // The Kotlin runtime check throws on null, so a skuId set through this setter is never
        // null.
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        this.skuId = skuId;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final double getProductPrice() {
        return this.productPrice;
    }

    public final void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public final double getOfferPrice() {
        return this.offerPrice;
    }

    public final void setOfferPrice(double offerPrice) {
        this.offerPrice = offerPrice;
    }

    public final double getQty() {
        double qty = this.qty;
        // Rounds the stored quantity on every read, using a pattern built from "%.", the effective
        // precision and "f": with type 1 the precision is 0 and the result is a whole number, and
        // with type 2 and precision 2 it keeps two decimals.
        String format = StringUtils.buildFormat("%.", this.getOrderQtyPrecision(), "f");
        Locale locale = Locale.US;
        // The pattern is applied with the US locale, and the resulting text is what
        // Double.parseDouble reads.
        String formatted = String.format("%s", Arrays.copyOf(new Object[]{StringUtils.formatLocale(new Object[]{Double.valueOf(qty)}, 1, locale, format, "format(locale, format, *args)")}, 1));
        // The US locale keeps the decimal separator a dot; with a comma-separator locale the text
        // would not parse and Double.parseDouble would throw NumberFormatException.
        return Double.parseDouble(formatted);
    }

    public final void setQty(double qty) {
        this.qty = qty;
    }

    public final String getProductImage() {
        String productImage = this.productImage;
        // A null image gives "" and the trimmed path returns a non-null string, so this getter
        // never returns null.
        if (productImage != null) {
            // strips characters up to and including space from both ends
            int end = productImage.length() - 1;
            int start = 0;
            boolean startFound = false;
            // The loop first moves start past the leading blanks and then, once startFound is set,
            // moves end back over the trailing blanks; for "  a.png " it stops with start 2 and
            // end 6.
            while (start <= end) {
                boolean isBlank = Intrinsics.compare(productImage.charAt(startFound ? end : start), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }
            String trimmed = StringUtils.substringRange(end, 1, productImage, start);
            if (trimmed != null) {
                return trimmed;
            }
        }
        return "";
    }

    public final void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public final int getRewardPoints() {
        return this.rewardPoints;
    }

    public final void setRewardPoints(int rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public final double getGstRate() {
        return this.gstRate;
    }

    public final void setGstRate(double gstRate) {
        this.gstRate = gstRate;
    }

    public final double getQuotedPrice() {
        return this.quotedPrice;
    }

    public final void setQuotedPrice(double quotedPrice) {
        this.quotedPrice = quotedPrice;
    }

    public final int getIsCustom() {
        return this.isCustom;
    }

    public final void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public final int getOrderQtyType() {
        return this.orderQtyType;
    }

    public final void setOrderQtyType(int orderQtyType) {
        this.orderQtyType = orderQtyType;
    }

    public final double getOrderQtyMin() {
        return this.orderQtyMin;
    }

    public final void setOrderQtyMin(double orderQtyMin) {
        this.orderQtyMin = orderQtyMin;
    }

    public final double getOrderQtyMax() {
        return this.orderQtyMax;
    }

    public final void setOrderQtyMax(double orderQtyMax) {
        this.orderQtyMax = orderQtyMax;
    }

    public final double getOrderInitialQty() {
        // Clamps the initial quantity into the range from orderQtyMin to orderQtyMax, checking the
        // minimum first: with the defaults, 0 gives 1 and 1500 gives 999.
        return (double) (this.orderInitialQty < this.orderQtyMin ? this.orderQtyMin : (this.orderInitialQty > this.orderQtyMax ? this.orderQtyMax : this.orderInitialQty));
    }

    public final void setOrderInitialQty(double orderInitialQty) {
        this.orderInitialQty = orderInitialQty;
    }

    public final int getOrderQtyPrecision() {
        return this.orderQtyType == 2 ? this.orderQtyPrecision : 0;
    }

    public final void setOrderQtyPrecision(int precision) {
        // Precision is kept only if orderQtyType is already 2, so setOrderQtyType(2) must run
        // before this setter; otherwise the precision is stored as 0 and lost.
        this.orderQtyPrecision = this.orderQtyType == 2 ? precision : 0;
    }

    /**
     * The step is 1 / 10^precision for type 2 (precision 2 gives 0.01) and 1 otherwise.
     * Incrementing from below orderQtyMin jumps to the minimum (minimum 1 and qty 0 give 1), and
     * decrementing from above orderQtyMax jumps to the maximum. In all other cases the step is
     * applied without a further bound check, so with type 1 and maximum 999, incrementing 999
     * gives 1000.
     */
    public final double stepQty(double qty, boolean inc) {
        double step = 1.0;
        double result;
        if (inc) {
            // below the minimum jumps to the minimum
            result = this.orderQtyMin;
            if (!(qty < result)) {
                if (this.orderQtyType == 2) {
                    try {
                        step = 1.0 / Math.pow(10.0, this.getOrderQtyPrecision());
                    } catch (Exception e) {
                        // step stays 1
                    }
                }
                result = step + qty;
            }
        } else {
            // above the maximum jumps to the maximum
            result = this.orderQtyMax;
            if (!(qty > result)) {
                if (this.orderQtyType == 2) {
                    try {
                        step = 1.0 / Math.pow(10.0, this.getOrderQtyPrecision());
                    } catch (Exception e) {
                        // step stays 1
                    }
                }
                result = qty - step;
            }
        }
        // Rounding to the precision removes the binary floating error that adding steps such as
        // 0.01 produces, so results match what getQty returns.
        String format = StringUtils.buildFormat("%.", this.getOrderQtyPrecision(), "f");
        Locale locale = Locale.US;
        String formatted = String.format("%s", Arrays.copyOf(new Object[]{StringUtils.formatLocale(new Object[]{Double.valueOf(result)}, 1, locale, format, "format(locale, format, *args)")}, 1));
        return Double.parseDouble(formatted);
    }

    public final VolumeBasedQtyModel toVolumeBasedQtyModel() {
        // Qty and precision are copied through their getters, so they arrive rounded and with
        // precision 0 unless the type is 2; type, minimum and maximum are copied raw.
        VolumeBasedQtyModel model = new VolumeBasedQtyModel();
        model.setQty(this.getQty());
        model.setOrderingUnit(this.getOrderingUnit());
        model.setOrderQtyType(this.orderQtyType);
        model.setOrderQtyPrecision(this.getOrderQtyPrecision());
        model.setOrderQtyMin(this.orderQtyMin);
        model.setOrderQtyMax(this.orderQtyMax);
        return model;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // ParcelableCreator kind 27 reads the int and then the fields as a JSON string.
        out.writeInt(1);
        // Gson writes every non-static, non-transient field under its @SerializedName key, so
        // renaming a key or adding a field changes the parcel content as well as the JSON.
        out.writeString(new Gson().toJson(this));
    }

    public final double getPerfValue() {
        return this.perfValue;
    }

    public final void setPerfValue(double perfValue) {
        this.perfValue = perfValue;
    }

    public final int getPerfValueUnitId() {
        return this.perfValueUnitId;
    }

    public final void setPerfValueUnitId(int perfValueUnitId) {
        this.perfValueUnitId = perfValueUnitId;
    }

    public final String getPerfUnitName() {
        String perfUnitName = this.perfUnitName;
        // Follows the same rules as getProductImage: null becomes "", and blanks are trimmed from
        // both ends.
        if (perfUnitName != null) {
            // strips characters up to and including space from both ends
            int end = perfUnitName.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isBlank = Intrinsics.compare(perfUnitName.charAt(startFound ? end : start), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }
            String trimmed = StringUtils.substringRange(end, 1, perfUnitName, start);
            if (trimmed != null) {
                return trimmed;
            }
        }
        return "";
    }

    public final void setPerfUnitName(String perfUnitName) {
        this.perfUnitName = perfUnitName;
    }

    public final String getOrderingUnit() {
        String orderingUnit = this.orderingUnit;
        // Follows the same null-to-"" and trimming rules as getProductImage.
        if (orderingUnit != null) {
            // strips characters up to and including space from both ends
            int end = orderingUnit.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isBlank = Intrinsics.compare(orderingUnit.charAt(startFound ? end : start), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }
            String trimmed = StringUtils.substringRange(end, 1, orderingUnit, start);
            if (trimmed != null) {
                return trimmed;
            }
        }
        return "";
    }

    public final void setOrderingUnit(String orderingUnit) {
        this.orderingUnit = orderingUnit;
    }

    public final String getQtyString() {
        // Type 2 goes through AppUtils.formatDecimal at the effective precision; any other type is
        // cast to int, which drops the fraction, so 2.0 prints as "2".
        return (String) (this.orderQtyType == 2 ? AppUtils.formatDecimal(String.valueOf(this.getQty()), Double.valueOf(0.0), this.getOrderQtyPrecision()) : String.valueOf((int) this.getQty()));
    }

    public final String getOrderQtyMinString() {
        // Uses the same type-2-or-int rule as getQtyString, so the default minimum under type 1
        // reads "1".
        return (String) (this.orderQtyType == 2 ? AppUtils.formatDecimal(String.valueOf(this.orderQtyMin), Double.valueOf(0.0), this.getOrderQtyPrecision()) : String.valueOf((int) this.orderQtyMin));
    }

    public final String getOrderQtyMaxString() {
        // With the default type 1 the maximum reads "999".
        return (String) (this.orderQtyType == 2 ? AppUtils.formatDecimal(String.valueOf(this.orderQtyMax), Double.valueOf(0.0), this.getOrderQtyPrecision()) : String.valueOf((int) this.orderQtyMax));
    }

    /**
     * Android looks up this static CREATOR to rebuild a Cart from a Parcel, so its reading side
     * must stay paired with what writeToParcel writes.
     */
    public static final Parcelable.Creator<Cart> CREATOR = new ParcelableCreator(27);

    // The same values under the names the cart list (app/cart) reads.

    /** getQtyString(). */
    public final String getQuantity() {
        // Returns the formatted text, while getQuantityValue returns the rounded number.
        return getQtyString();
    }

    /** getQty(). */
    public final double getQuantityValue() {
        return getQty();
    }

    /** getProductImage(). */
    public final String getImageUrl() {
        return getProductImage();
    }

    /** getIsCustom(). */
    public final int getIsCustomSku() {
        return getIsCustom();
    }

    /** getOrderQtyPrecision(). */
    public final int getAllowDecimal() {
        // Returns the effective precision count, not a flag: 0 whenever orderQtyType is not 2.
        return getOrderQtyPrecision();
    }

    /** getOrderQtyType(). */
    public final int getQuantityMode() {
        return getOrderQtyType();
    }

    /** getOrderingUnit(). */
    public final String getQuantityUnit() {
        return getOrderingUnit();
    }

    /** getId(). */
    public final long getItemId() {
        // Returns the same value that Gson writes under the key "id".
        return getId();
    }
}
