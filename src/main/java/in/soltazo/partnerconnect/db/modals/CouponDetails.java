/*
 * Holds one coupon tied to the cart: its ids, code, type, amount, the SKU it targets, display
 * text, expiry, active flag and the time it was added, with a Gson key on each field. The Parcel
 * constructor and writeToParcel move the same twelve fields in the same order, so the two must
 * change together. The setters for title, coupon code, expiry date and added-in-cart reject null,
 * and the Parcel constructor replaces a null in any of those four with "". skuFactoryId and
 * displayName can hold null.
 */
package in.soltazo.partnerconnect.db.modals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import comparators.CouponDetailsCreator;

import kotlin.jvm.internal.Intrinsics;

import app.comments.DateFormatter;

public class CouponDetails implements Parcelable {
    @SerializedName(value = "uid")
    private long uid;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "title")
    private String title = "";
    @SerializedName(value = "coupon_code")
    private String couponCode = "";
    @SerializedName(value = "cp_type")
    private int couponType = 2;
    @SerializedName(value = "amount")
    private double amount;
    @SerializedName(value = "sku_id")
    private Integer skuId = 0;
    @SerializedName(value = "sku_factory_id")
    private String skuFactoryId = "";
    @SerializedName(value = "disp_name")
    private String displayName = "";
    @SerializedName(value = "expiry_date")
    private String expiryDate = "";
    @SerializedName(value = "active")
    private int active;
    @SerializedName(value = "added_in_cart")
    private String addedInCart = DateFormatter.currentTimestamp();

    public CouponDetails(Parcel parcel) {
        // this() runs the field initializers first, so every field has its default before the
        // parcel values overwrite it.
        this();
        // Reads must follow writeToParcel exactly: long, int, two strings, int, double, value,
        // three strings, int, string. Reading one field out of order shifts every field after it.
        this.uid = parcel.readLong();
        this.id = parcel.readInt();
        title = parcel.readString();
        if (title == null) {
            title = "";
        }
        couponCode = parcel.readString();
        if (couponCode == null) {
            couponCode = "";
        }
        this.couponType = parcel.readInt();
        this.amount = parcel.readDouble();
        Object object = parcel.readValue(Integer.TYPE.getClassLoader());
        // Any value that is not an Integer, including a written null, leaves skuId null.
        skuId = object instanceof Integer ? (Integer) object : null;
        skuFactoryId = parcel.readString();
        // No fallback here, so displayName, like skuFactoryId above, can be null after a parcel
        // read.
        this.displayName = parcel.readString();
        expiryDate = parcel.readString();
        if (expiryDate == null) {
            expiryDate = "";
        }
        this.active = parcel.readInt();
        addedInCart = parcel.readString();
        if (addedInCart == null) {
            addedInCart = "";
        }
    }

    public CouponDetails() {
    }

    public final long getUid() {
        return this.uid;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        // Keeps title non-null, matching the "" fallback in the Parcel constructor.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final void setCouponCode(String couponCode) {
        Intrinsics.checkNotNullParameter(couponCode, "<set-?>");
        this.couponCode = couponCode;
    }

    public final int getCouponType() {
        return this.couponType;
    }

    public final void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final Integer getSkuId() {
        return this.skuId;
    }

    public final void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public final String getSkuFactoryId() {
        return this.skuFactoryId;
    }

    public final void setSkuFactoryId(String skuFactoryId) {
        this.skuFactoryId = skuFactoryId;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final void setExpiryDate(String expiryDate) {
        Intrinsics.checkNotNullParameter(expiryDate, "<set-?>");
        this.expiryDate = expiryDate;
    }

    public final int getActive() {
        return this.active;
    }

    public final void setActive(int active) {
        this.active = active;
    }

    public final String getAddedInCart() {
        return this.addedInCart;
    }

    public final void setAddedInCart(String addedInCart) {
        Intrinsics.checkNotNullParameter(addedInCart, "<set-?>");
        this.addedInCart = addedInCart;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.uid);
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.couponCode);
        parcel.writeInt(this.couponType);
        parcel.writeDouble(this.amount);
        // writeValue records the value's type along with it, which lets readValue return either an
        // Integer or null for skuId.
        parcel.writeValue(this.skuId);
        parcel.writeString(this.skuFactoryId);
        parcel.writeString(this.displayName);
        parcel.writeString(this.expiryDate);
        parcel.writeInt(this.active);
        parcel.writeString(this.addedInCart);
    }

    @Override
    public final String toString() {
        // Every string field except addedInCart is wrapped in single quotes.
        return "CouponDetails(uid=" + this.uid + ", id=" + this.id + ", title='" + this.title + "', couponCode='" + this.couponCode + "', couponType=" + this.couponType + ", amount=" + this.amount + ", skuId=" + this.skuId + ", skuFactoryId='" + this.skuFactoryId + "', displayName='" + this.displayName + "', expiryDate='" + this.expiryDate + "', active=" + this.active + ", addedInCart=" + this.addedInCart + ")";
    }

    /**
     * Android looks up this static CREATOR to rebuild a CouponDetails from a Parcel.
     */
    public static final CouponDetailsCreator CREATOR = new CouponDetailsCreator();

}
