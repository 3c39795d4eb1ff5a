/*
 * Reward catalogue item that Gson reads from JSON and that moves between Android components as a
 * Parcelable. Parceling also goes through Gson: writeToParcel turns the whole object into one JSON
 * string and Creator parses it back, so the SerializedName keys are the parcel format and every
 * non-transient field is carried. Two helpers prepare values for display: the description as
 * styled HTML and the end date in a shorter pattern.
 */
package in.soltazo.partnerconnect.rest.response.reward.catalogue;

import app.util.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;


import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import app.comments.DateFormatter;

public final class RewardProductItem implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("name")
    private String name;
    @SerializedName("desp")
    private String description;
    @SerializedName("img")
    private String image;
    @SerializedName("tnc")
    private String tnc;
    @SerializedName("sku_availability_status")
    private String availableStatus;
    @SerializedName("avail_from_dt")
    private String fromDate;
    @SerializedName("avail_till_dt")
    private String tillDate;
    @SerializedName("points")
    private int points;
    @SerializedName("cash_value")
    private double cashValue;
    @SerializedName("avail_units")
    private int availableUnit;
    @SerializedName("max_qty_per_ord")
    private int maxQty;
    @SerializedName("min_qty_per_ord")
    private int minQty;
    @SerializedName("qty")
    private int qty;

    /**
     * Defaults apply when a key is absent: strings become "", type becomes 1, and all three
     * quantities become 1. id, points, cashValue and availableUnit stay 0.
     */
    public RewardProductItem() {
        type = 1;
        name = "";
        description = "";
        image = "";
        tnc = "";
        availableStatus = "";
        fromDate = "";
        tillDate = "";
        maxQty = 1;
        minQty = 1;
        qty = 1;
    }

    /**
     * Passes the raw description to AppUtils.fromHtml on every call; the Spanned result is not
     * cached.
     */
    public final Spanned getDescriptionHTML() {
        return AppUtils.fromHtml(description);
    }

    /**
     * Parses tillDate with the "yyyy-MM-dd HH:mm:ss" pattern and rewrites it as day, short month
     * name and year ("dd MMM, yyyy"), dropping the time.
     */
    public final String getTillDateFormatted() {
        return DateFormatter.reformat(tillDate, "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy");
    }

    @Override
    public int describeContents() {
        // Returns 0 because only an int and a string are written, with no file descriptors.
        return 0;
    }

    public String getAvailableStatus() {
        return availableStatus;
    }

    public int getAvailableUnit() {
        return availableUnit;
    }

    public double getCashValue() {
        return cashValue;
    }

    public String getDescription() {
        return description;
    }

    public String getFromDate() {
        return fromDate;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Unlike getMinQty, this returns the raw value with no fallback, so a 0 or negative maximum
     * from the payload comes through unchanged.
     */
    public int getMaxQty() {
        return maxQty;
    }

    // A missing or non-positive minimum falls back to 1
    public int getMinQty() {
        // For example, a stored 0 or -2 returns 1 and a stored 3 returns 3. The field itself keeps
        // the raw value, so this getter, not the field, is the one to use.
        return (minQty <= 0) ? 1 : minQty;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public int getQty() {
        return qty;
    }

    public String getTillDate() {
        return tillDate;
    }

    public String getTnc() {
        return tnc;
    }

    public int getType() {
        return type;
    }

    public void setAvailableStatus(String availableStatus) {
        this.availableStatus = availableStatus;
    }

    public void setAvailableUnit(int availableUnit) {
        this.availableUnit = availableUnit;
    }

    public void setCashValue(double cashValue) {
        this.cashValue = cashValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }

    public void setMinQty(int minQty) {
        this.minQty = minQty;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setTillDate(String tillDate) {
        this.tillDate = tillDate;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setType(int type) {
        this.type = type;
    }

    // A marker is written, followed by the fields as a JSON string
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads an int and then a string, so both sides must keep this order;
        // changing one side alone would misalign every later read from the same parcel.
        dest.writeInt(1);
        // A fresh Gson with default settings serializes the fields under their SerializedName
        // keys; static members such as CREATOR are skipped.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds items from a parcel.
     */
    public static final Parcelable.Creator<RewardProductItem> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<RewardProductItem> {
        @Override
        public RewardProductItem createFromParcel(Parcel in) {
            // Consumes the int and the JSON written by writeToParcel so the parcel position stays
            // in step; the int read is ignored.
            in.readInt();
            // Gson runs the no-arg constructor first and then overwrites fields from the string,
            // so the constructor defaults apply only to keys missing from the JSON.
            return new Gson().fromJson(in.readString(), RewardProductItem.class);
        }

        @Override
        public RewardProductItem[] newArray(int size) {
            // The framework supplies the size; every slot starts null until it is filled.
            return new RewardProductItem[size];
        }
    }
}
