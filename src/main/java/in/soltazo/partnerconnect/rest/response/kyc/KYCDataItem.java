/*
 * Models one KYC entry: Gson fills it from the server JSON, including the nested form,
 * extracted_data and status_color objects, and the item can be sent through a Parcel. Parcelling
 * writes the fields one by one in a fixed order. The three nested objects are stored as JSON
 * strings and the two booleans as 0 or 1 ints, and Creator.createFromParcel reads them back in
 * that same order into a fresh instance. The formatted date getters hand the raw create and update
 * strings to DateFormatter, while the plain getters return them unchanged.
 */
package in.soltazo.partnerconnect.rest.response.kyc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.models.ColorHexModel;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;

import kotlin.jvm.internal.Intrinsics;

import app.comments.DateFormatter;

/**
 * One KYC entry as sent by the server. bribeNix, colorHex and kycDataId have no starting value and
 * can be null, unlike the string fields, which start empty.
 */
public final class KYCDataItem implements Parcelable {
    @SerializedName("kyc_id")
    private int kycId;

    @SerializedName("kyc_type")
    private String kycType = "";

    @SerializedName("status")
    private String status = "";

    @SerializedName("kyc_data_id")
    private Integer kycDataId;

    @SerializedName("is_required")
    private int isRequired;

    @SerializedName("form")
    private FormCoreData bribeNix;

    /**
     * Starts as an empty JsonObject rather than null, so it is non-null even when the reply has no
     * extracted_data.
     */
    @SerializedName("extracted_data")
    private JsonObject extractedData = new JsonObject();

    @SerializedName("isEditable")
    private boolean isEditable;

    @SerializedName("status_color")
    private ColorHexModel colorHex;

    @SerializedName("create_date")
    private String createDate = "";

    @SerializedName("update_date")
    private String updateDate = "";

    /**
     * Has no SerializedName, so Gson maps it under its own field name. It defaults to false and
     * travels through the parcel as the last int written.
     */
    private boolean isExpanded;

    /**
     * createFromParcel reads the fields that writeToParcel writes. The two must stay in the
     * same order and count.
     */
    public static final android.os.Parcelable.Creator<KYCDataItem> CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<KYCDataItem> {
        @Override
        public final KYCDataItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Gson gson = new Gson();
            // The no-argument constructor runs the field initializers, but every field is then
            // overwritten from the parcel.
            KYCDataItem item = new KYCDataItem();
            item.kycId = parcel.readInt();
            item.kycType = parcel.readString();
            item.status = parcel.readString();
            // readValue pairs with writeValue, which records a type tag, so a null kycDataId
            // round-trips as null.
            item.kycDataId = (Integer) parcel.readValue(Integer.class.getClassLoader());
            item.isRequired = parcel.readInt();
            // A null bribeNix was written by Gson as the text null, which fromJson turns back into
            // null.
            item.bribeNix = gson.fromJson(parcel.readString(), FormCoreData.class);
            item.extractedData = gson.fromJson(parcel.readString(), JsonObject.class);
            item.isEditable = parcel.readInt() != 0;
            item.colorHex = gson.fromJson(parcel.readString(), ColorHexModel.class);
            item.createDate = parcel.readString();
            item.updateDate = parcel.readString();
            item.isExpanded = parcel.readInt() != 0;
            return item;
        }

        @Override
        public final KYCDataItem[] newArray(int size) {
            return new KYCDataItem[size];
        }
    }

    public final String getFormattedCreateDate() {
        // Hands createDate to DateFormatter.reformatDate with yyyy-MM-dd HH:mm:ss as the input
        // pattern and dd MMM yyyy hh:mm a as the output pattern. The stored value is not changed.
        return DateFormatter.reformatDate(createDate, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a");
    }

    public final String getFormattedUpdateDate() {
        // Same patterns as getFormattedCreateDate, applied to updateDate.
        return DateFormatter.reformatDate(updateDate, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ColorHexModel getColorHex() {
        return colorHex;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final JsonObject getExtractedData() {
        return extractedData;
    }

    public final FormCoreData getBribeNix() {
        return bribeNix;
    }

    public final Integer getKycDataId() {
        return kycDataId;
    }

    public final int getKycId() {
        return kycId;
    }

    public final String getKycType() {
        return kycType;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUpdateDate() {
        return updateDate;
    }

    public final boolean isEditable() {
        return isEditable;
    }

    public final boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Returns the raw int from is_required; unlike isEditable, it is not turned into a boolean
     * here.
     */
    public final int isRequired() {
        return isRequired;
    }

    public final void setColorHex(ColorHexModel colorHexModel) {
        this.colorHex = colorHexModel;
    }

    public final void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    public final void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public final void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public final void setExtractedData(JsonObject extractedData) {
        Intrinsics.checkNotNullParameter(extractedData, "<set-?>");
        this.extractedData = extractedData;
    }

    public final void setBribeNix(FormCoreData formCoreData) {
        this.bribeNix = formCoreData;
    }

    public final void setKycDataId(Integer kycDataId) {
        this.kycDataId = kycDataId;
    }

    public final void setKycId(int kycId) {
        this.kycId = kycId;
    }

    public final void setKycType(String kycType) {
        Intrinsics.checkNotNullParameter(kycType, "<set-?>");
        this.kycType = kycType;
    }

    public final void setRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setUpdateDate(String updateDate) {
        Intrinsics.checkNotNullParameter(updateDate, "<set-?>");
        this.updateDate = updateDate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Gson gson = new Gson();
        parcel.writeInt(kycId);
        parcel.writeString(kycType);
        parcel.writeString(status);
        // Uses writeValue rather than writeInt because kycDataId is a nullable Integer.
        parcel.writeValue(kycDataId);
        parcel.writeInt(isRequired);
        // The three nested objects go in as JSON strings, with a null one written as null.
        // createFromParcel parses each one with its matching class.
        parcel.writeString(gson.toJson(bribeNix));
        parcel.writeString(gson.toJson(extractedData));
        // Booleans travel as 1 or 0 and are read back with a != 0 test.
        parcel.writeInt(isEditable ? 1 : 0);
        parcel.writeString(gson.toJson(colorHex));
        parcel.writeString(createDate);
        parcel.writeString(updateDate);
        parcel.writeInt(isExpanded ? 1 : 0);
    }
}
