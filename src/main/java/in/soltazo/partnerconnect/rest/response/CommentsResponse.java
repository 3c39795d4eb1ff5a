/*
 * Comment entry as sent by the server, with ids, type, active flag, author details, text, image
 * and two timestamps. It can also be passed as a Parcel. Gson fills it from JSON, and the Parcel
 * code copies every field, so both writeToParcel and Creator must change whenever a field is
 * added.
 */
package in.soltazo.partnerconnect.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.comments.DateFormatter;

public final class CommentsResponse implements Parcelable {

    /**
     * Android looks up this public static CREATOR by name when unparcelling.
     */
    public static final Parcelable.Creator<CommentsResponse> CREATOR = new CommentsResponse.Creator();

    /**
     * Every string field starts as "" so a missing JSON key yields an empty string; an explicit
     * JSON null still stores null.
     */
    @SerializedName("active")
    private int active;

    @SerializedName("create_date")
    private String createDate = "";

    @SerializedName("ord_id")
    private int ordId;

    @SerializedName("submitted_by_id")
    private int submittedById;

    @SerializedName("type")
    private int type;

    @SerializedName("name")
    private String name = "";

    @SerializedName("comment")
    private String comment = "";

    @SerializedName("image")
    private String image = "";

    /**
     * "comments" and "comment" are separate keys, kept in separate fields with their own
     * accessors.
     */
    @SerializedName("comments")
    private String comments = "";

    @SerializedName("update_date")
    private String updateDate = "";

    @SerializedName("submitted_by")
    private String submittedBy = "";

    @SerializedName("submitted_by_name")
    private String submittedByName = "";

    public final String getCreateDate() {
        // Unlike the other getters this does not return the stored text: it passes the raw
        // createDate and the pattern "dd MMM yyyy hh:mm a" to DateFormatter.format and returns
        // that result. Feeding this output back into setCreateDate would store display text
        // instead of the server value.
        return DateFormatter.format(this.createDate, "dd MMM yyyy hh:mm a");
    }

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public final int getOrdId() {
        return this.ordId;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getSubmittedBy() {
        return this.submittedBy;
    }

    public final String getSubmittedByName() {
        return this.submittedByName;
    }

    public final String getUpdateDate() {
        // Returned raw, with no formatting, unlike getCreateDate.
        return this.updateDate;
    }

    public final int getSubmittedById() {
        return this.submittedById;
    }

    public final int getActive() {
        return this.active;
    }

    public final String getComments() {
        return this.comments;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setOrdId(int ordId) {
        this.ordId = ordId;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSubmittedBy(String submittedBy) {
        this.submittedBy = submittedBy;
    }

    public final void setSubmittedByName(String submittedByName) {
        this.submittedByName = submittedByName;
    }

    public final void setSubmittedById(int submittedById) {
        this.submittedById = submittedById;
    }

    public final void setActive(int active) {
        this.active = active;
    }

    public final void setComments(String comments) {
        this.comments = comments;
    }

    public final void setCreateDate(String createDate) {
        // Stores the raw server value, which getCreateDate formats on each call.
        this.createDate = createDate;
    }

    public final void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A marker int is written first, then every field in declaration order.
        parcel.writeInt(1);
        // Ints and strings are written in the order of the field declarations; writeString accepts
        // null, and readString then gives back null.
        parcel.writeInt(this.active);
        parcel.writeString(this.createDate);
        parcel.writeInt(this.ordId);
        parcel.writeInt(this.submittedById);
        parcel.writeInt(this.type);
        parcel.writeString(this.name);
        parcel.writeString(this.comment);
        parcel.writeString(this.image);
        parcel.writeString(this.comments);
        parcel.writeString(this.updateDate);
        parcel.writeString(this.submittedBy);
        parcel.writeString(this.submittedByName);
    }

    public static final class Creator implements Parcelable.Creator<CommentsResponse> {
        @Override
        public final CommentsResponse createFromParcel(Parcel parcel) {
            // Must read exactly what writeToParcel writes, in the same order.
            parcel.readInt();
            // The no-argument constructor runs the field initializers, but each one is then
            // overwritten from the parcel.
            CommentsResponse response = new CommentsResponse();
            // Twelve values follow (five ints and seven strings), matching writeToParcel one for
            // one; any swap between an int and a string slot corrupts every later field.
            response.active = parcel.readInt();
            response.createDate = parcel.readString();
            response.ordId = parcel.readInt();
            response.submittedById = parcel.readInt();
            response.type = parcel.readInt();
            response.name = parcel.readString();
            response.comment = parcel.readString();
            response.image = parcel.readString();
            response.comments = parcel.readString();
            response.updateDate = parcel.readString();
            response.submittedBy = parcel.readString();
            response.submittedByName = parcel.readString();
            return response;
        }

        @Override
        public final CommentsResponse[] newArray(int i) {
            return new CommentsResponse[i];
        }
    }
}
