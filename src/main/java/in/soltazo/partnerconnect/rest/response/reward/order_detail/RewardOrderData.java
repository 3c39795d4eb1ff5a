/*
 * Holds the header of one reward order as Gson reads it from a JSON object, with each field bound
 * to a snake_case key by its @SerializedName annotation. Gson assigns the fields directly rather
 * than through the setters. The initial values below are therefore what the getters report when a
 * key is missing, and the setters' null checks apply only to code that calls them later. Every
 * String starts as "" and every getter returns the stored value unchanged.
 */
package in.soltazo.partnerconnect.rest.response.reward.order_detail;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RewardOrderData {
    /**
     * Parsed as a double, so a JSON value such as 250.5 keeps its fraction; a missing key leaves
     * 0.0.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("comment")
    private String comment = "";
    @SerializedName("date_created")
    private String dateCreated = "";
    @SerializedName("id")
    private int id;
    /**
     * Read from the key ord_last_updated, not last_updated, and kept as the raw string with no
     * date parsing.
     */
    @SerializedName("ord_last_updated")
    private String lastUpdated = "";
    @SerializedName("name")
    private String name = "";
    /**
     * A String here, while the order_id of RewardOrderSkuItem and of PelriRa is an int, so
     * comparing them needs a conversion.
     */
    @SerializedName("order_id")
    private String orderId = "";
    /**
     * Starts at 1 rather than 0, so a reply without a redeemption_type key reports 1 while the
     * other int fields report 0.
     */
    @SerializedName("redeemption_type")
    private int redemptionType = 1;
    @SerializedName("reward_points")
    private int rewardPoints;
    /**
     * status and statusName come from separate keys, and nothing in this class checks that they
     * agree.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("status_name")
    private String statusName = "";
    @SerializedName("type")
    private int type;

    public final double getAmount() {
        return this.amount;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getDateCreated() {
        return this.dateCreated;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLastUpdated() {
        return this.lastUpdated;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final int getRedemptionType() {
        return this.redemptionType;
    }

    public final int getRewardPoints() {
        return this.rewardPoints;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getStatusName() {
        return this.statusName;
    }

    public final int getType() {
        return this.type;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setComment(String comment) {
        // Throws on null before the assignment, so a caller cannot put null into a String field
        // through a setter and must pass "" to clear it.
        Intrinsics.checkNotNullParameter(comment, "<set-?>");
        this.comment = comment;
    }

    public final void setDateCreated(String dateCreated) {
        Intrinsics.checkNotNullParameter(dateCreated, "<set-?>");
        this.dateCreated = dateCreated;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLastUpdated(String lastUpdated) {
        Intrinsics.checkNotNullParameter(lastUpdated, "<set-?>");
        this.lastUpdated = lastUpdated;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOrderId(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "<set-?>");
        this.orderId = orderId;
    }

    public final void setRedemptionType(int redemptionType) {
        this.redemptionType = redemptionType;
    }

    public final void setRewardPoints(int rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStatusName(String statusName) {
        Intrinsics.checkNotNullParameter(statusName, "<set-?>");
        this.statusName = statusName;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
