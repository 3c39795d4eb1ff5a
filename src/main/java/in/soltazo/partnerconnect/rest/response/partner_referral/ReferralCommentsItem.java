/*
 * Holds one referral comment as Gson reads it from the server. equals and hashCode cover all eight
 * fields, so two comments are equal only when every value the server sent matches.
 */
package in.soltazo.partnerconnect.rest.response.partner_referral;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One comment on a referral. type 1 is plain text, 2 carries an image link and 3 a location in
 * comments, as the comment list shows them.
 */
public final class ReferralCommentsItem {
    /**
     * The int fields read as 0 when their key is missing, so a 0 cannot be told apart from an
     * absent value.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("referral_id")
    private int referralId;
    @SerializedName("type")
    private int type;
    /**
     * The String fields start empty, so a missing key reads as an empty string; an explicit JSON
     * null still replaces it with null.
     */
    @SerializedName("comments")
    private String comments = "";
    @SerializedName("image")
    private String image = "";
    @SerializedName("submitted_by")
    private String submittedBy = "";
    @SerializedName("submitted_by_name")
    private String submittedByName = "";
    @SerializedName("create_date")
    private String createDate = "";

    public final int getId() {
        return id;
    }

    public final int getReferralId() {
        return referralId;
    }

    public final int getType() {
        return type;
    }

    public final String getComments() {
        return comments;
    }

    public final String getImage() {
        return image;
    }

    public final String getSubmittedBy() {
        return submittedBy;
    }

    public final String getSubmittedByName() {
        return submittedByName;
    }

    public final String getCreateDate() {
        return createDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReferralCommentsItem)) {
            return false;
        }
        ReferralCommentsItem item = (ReferralCommentsItem) other;
        // The ints are compared with ==, and the strings through Objects.equals, which treats two
        // nulls as equal.
        return id == item.id && referralId == item.referralId && type == item.type
                && Objects.equals(comments, item.comments) && Objects.equals(image, item.image)
                && Objects.equals(submittedBy, item.submittedBy) && Objects.equals(submittedByName, item.submittedByName)
                && Objects.equals(createDate, item.createDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal comments always have equal
        // hash codes.
        return Objects.hash(id, referralId, type, comments, image, submittedBy, submittedByName, createDate);
    }
}
