/*
 * Request body carrying a referral's id, type, list limit and an optional comment with an image
 * string, serialized by Gson under the annotated keys. Gson also serializes any fields inherited
 * from PageNumberRequest.
 */
package in.soltazo.partnerconnect.rest.request.partner_referral;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.request.PageNumberRequest;

public final class ReferralCommentsRequest extends PageNumberRequest {

    /**
     * The field is named Id but is sent as "id"; getId and setId reach it.
     */
    @SerializedName("id")
    private int Id;

    @SerializedName("limit")
    private int limit;

    @SerializedName("referral_type_id")
    private int referralTypeId;

    @SerializedName("type")
    private int type;

    /**
     * Comment and image start as empty strings, so they are sent as "" when never set; storing
     * null through a setter makes Gson drop the key under its default settings.
     */
    @SerializedName("comment")
    private String comment = "";

    @SerializedName("image")
    private String image = "";

    public final String getComment() {
        return this.comment;
    }

    public final int getId() {
        return this.Id;
    }

    public final String getImage() {
        return this.image;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final int getReferralTypeId() {
        return this.referralTypeId;
    }

    public final int getType() {
        return this.type;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setId(int id) {
        this.Id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setReferralTypeId(int referralTypeId) {
        this.referralTypeId = referralTypeId;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
