/*
 * Models one entry in a KYC log as Gson reads it from JSON: a log type, a value, who submitted it
 * and when. It has no Parcelable support. The date getters do not return the stored strings but
 * pass them through DateFormatter.formatDate for display, so reading a date back does not give the
 * string that was set.
 */
package in.soltazo.partnerconnect.rest.response.kyc;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import app.comments.DateFormatter;

public final class KYCLogItem {

    /**
     * Defaults to 1, and that value stays when the JSON has no log_type key, since Gson runs the
     * no-argument constructor.
     */
    @SerializedName("log_type")
    private int logType = 1;

    @SerializedName("value")
    private String value = "";

    @SerializedName("submitted_by")
    private String submittedBy = "";

    @SerializedName("submitted_by_id")
    private int submittedById;

    @SerializedName("submitted_by_name")
    private String submittedByName = "";

    @SerializedName("id")
    private int id;

    @SerializedName("create_date")
    private String createDate = "";

    @SerializedName("update_date")
    private String updateDate = "";

    public final String getCreateDate() {
        // Passes only the output pattern dd MMM yyyy hh:mm a to DateFormatter.formatDate, unlike
        // KYCDataItem, which also names the input pattern. The raw createDate is kept as is.
        return DateFormatter.formatDate(createDate, "dd MMM yyyy hh:mm a");
    }

    public final int getId() {
        return id;
    }

    public final int getLogType() {
        return logType;
    }

    public final String getSubmittedBy() {
        return submittedBy;
    }

    public final int getSubmittedById() {
        return submittedById;
    }

    public final String getSubmittedByName() {
        return submittedByName;
    }

    public final String getUpdateDate() {
        // Same output pattern as getCreateDate, applied to updateDate.
        return DateFormatter.formatDate(updateDate, "dd MMM yyyy hh:mm a");
    }

    public final String getValue() {
        return value;
    }

    public final void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLogType(int logType) {
        this.logType = logType;
    }

    public final void setSubmittedBy(String submittedBy) {
        Intrinsics.checkNotNullParameter(submittedBy, "<set-?>");
        this.submittedBy = submittedBy;
    }

    public final void setSubmittedById(int submittedById) {
        this.submittedById = submittedById;
    }

    public final void setSubmittedByName(String submittedByName) {
        Intrinsics.checkNotNullParameter(submittedByName, "<set-?>");
        this.submittedByName = submittedByName;
    }

    public final void setUpdateDate(String updateDate) {
        Intrinsics.checkNotNullParameter(updateDate, "<set-?>");
        this.updateDate = updateDate;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }
}
