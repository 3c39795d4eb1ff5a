/*
 * Holds the validation outcome for one reward order item, which Gson fills from the JSON keys
 * "qty", "id", "is_invalid" and "error". Callers read it through the getters, and the setters let
 * code build or adjust an instance by hand.
 */
package in.soltazo.partnerconnect.rest.response.reward.validation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RewardOrderItemValidity {
    @SerializedName("qty")
    private int qty;

    @SerializedName("id")
    private int id;

    @SerializedName("is_invalid")
    private boolean isInvalid;

    /**
     * Starts as an empty string, so getError returns non-null when the reply omits "error". An
     * explicit JSON null can still be written here by Gson.
     */
    @SerializedName("error")
    private String error = "";

    public final String getError() {
        return this.error;
    }

    public final int getId() {
        return this.id;
    }

    public final int getQty() {
        return this.qty;
    }

    public final boolean isInvalid() {
        return this.isInvalid;
    }

    public final void setError(String error) {
        // A null argument throws, so a null error can only come from deserialization, never from
        // this setter.
        Intrinsics.checkNotNullParameter(error, "<set-?>");
        this.error = error;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public final void setQty(int qty) {
        this.qty = qty;
    }
}
