/*
 * Models a whole reward order validation reply: an overall invalid flag, a level string, and the
 * per-item results under "data" as RewardOrderItemValidity entries. Gson fills the fields from
 * JSON, and the list and level start non-null so a reply missing those keys still gives an empty
 * list and an empty string.
 */
package in.soltazo.partnerconnect.rest.response.reward.validation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RewardOrderValidationResponse {
    @SerializedName("is_invalid")
    private boolean isInValid;

    @SerializedName("data")
    private ArrayList<RewardOrderItemValidity> rewardItemValidity = new ArrayList<>();

    @SerializedName("invalid_level")
    private String invalidLevel = "";

    public final String getInvalidLevel() {
        return this.invalidLevel;
    }

    /**
     * Returns the held list itself, so additions or removals by a caller change this response.
     */
    public final ArrayList<RewardOrderItemValidity> getRewardItemValidity() {
        return this.rewardItemValidity;
    }

    public final boolean isInValid() {
        return this.isInValid;
    }

    public final void setInValid(boolean isInValid) {
        this.isInValid = isInValid;
    }

    public final void setInvalidLevel(String invalidLevel) {
        Intrinsics.checkNotNullParameter(invalidLevel, "<set-?>");
        this.invalidLevel = invalidLevel;
    }

    public final void setRewardItemValidity(ArrayList<RewardOrderItemValidity> rewardItemValidity) {
        // Null is refused with an exception; pass an empty list to clear the items instead.
        Intrinsics.checkNotNullParameter(rewardItemValidity, "<set-?>");
        this.rewardItemValidity = rewardItemValidity;
    }
}
