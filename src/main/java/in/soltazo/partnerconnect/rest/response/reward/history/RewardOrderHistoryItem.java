/*
 * One order from the reward redemption history, mapped by Gson from JSON. It holds numeric codes
 * for type, redemption type and status, a readable status name, an amount, a points total, and
 * creation and update times kept as raw strings. The class has no logic: getters and setters only
 * expose the fields, and the no-arg constructor supplies defaults for keys the payload leaves out.
 */
package in.soltazo.partnerconnect.rest.response.reward.history;

import com.google.gson.annotations.SerializedName;
public final class RewardOrderHistoryItem {

    @SerializedName("id")
    private int id;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;
    /**
     * The JSON key is spelled "redeemption_type", and Gson matches keys exactly. Correcting the
     * spelling here without a matching change in the payload would leave redemptionType at its
     * default of 1.
     */
    @SerializedName("redeemption_type")
    private int redemptionType;
    /**
     * The numeric status and statusName arrive as separate keys. Nothing here keeps them in step,
     * so setting one leaves the other unchanged.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("status_name")
    private String statusName;
    @SerializedName("reward_points")
    private int rewardPoints;
    /**
     * The amount is kept as a double exactly as parsed, with no rounding or currency handling
     * here.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("date_created")
    private String dateCreated;
    @SerializedName("last_updated")
    private String lastUpdated;

    /**
     * Absent string keys become "" rather than null, and type and redemptionType default to 1. id,
     * status, rewardPoints and amount stay 0.
     */
    public RewardOrderHistoryItem() {
        orderId = "";
        name = "";
        type = 1;
        redemptionType = 1;
        statusName = "";
        dateCreated = "";
        lastUpdated = "";
    }

    public double getAmount() {
        return amount;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public int getId() {
        return id;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getRedemptionType() {
        return redemptionType;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRedemptionType(int redemptionType) {
        this.redemptionType = redemptionType;
    }

    public void setRewardPoints(int rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
