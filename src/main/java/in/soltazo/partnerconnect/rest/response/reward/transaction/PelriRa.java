/*
 * Holds one reward-points transaction as Gson reads it from an element of the transactions array.
 * It records who the transaction belongs to (client and partner ids), what it concerns (order,
 * source and scheme references), the points amount and its type, and its status. Each field is
 * tied to a JSON key by @SerializedName and assigned directly by Gson, so the "" and 0 initial
 * values are what the getters report for missing keys. Every getter returns the stored value, and
 * the String setters throw on null. Nothing here totals points: the balance travels beside the
 * list in the sum field of RewardTransactionsResponse.
 */
package in.soltazo.partnerconnect.rest.response.reward.transaction;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PelriRa {
    /**
     * An int rather than a boolean; any value the server sends is kept as is.
     */
    @SerializedName("active")
    private int active;
    @SerializedName("client_id")
    private int clientId;
    @SerializedName("comments")
    private String comments = "";
    @SerializedName("date_created")
    private String dateCreated = "";
    @SerializedName("id")
    private int id;
    @SerializedName("last_updated")
    private String lastUpdated = "";
    @SerializedName("order_id")
    private int orderId;
    /**
     * The field partnerId is filled from the key ptnr_id.
     */
    @SerializedName("ptnr_id")
    private int partnerId;
    /**
     * The Java name pickedByCcheme differs from its key picked_by_scheme, and only the annotation
     * ties them, so renaming the field or its accessors does not change parsing.
     */
    @SerializedName("picked_by_scheme")
    private String pickedByCcheme = "";
    @SerializedName("picked_by_scheme_date")
    private String pickedBySchemeDate = "";
    /**
     * The picked_by_scheme id and rule id are Strings, while the other ids in this class are ints.
     */
    @SerializedName("picked_by_scheme_id")
    private String pickedBySchemeId = "";
    @SerializedName("picked_by_scheme_rule_id")
    private String pickedBySchemeRuleId = "";
    /**
     * An int whose sign is not checked here, and nothing here relates it to pointsType or type.
     */
    @SerializedName("points")
    private int points;
    @SerializedName("points_type")
    private int pointsType;
    /**
     * A String kept separately from transId; nothing here links the two references.
     */
    @SerializedName("redeemption_ref_no")
    private String redeemptionRefNo = "";
    /**
     * source and sourceId are separate ints; this class assigns no meaning to their values.
     */
    @SerializedName("source")
    private int source;
    @SerializedName("source_id")
    private int sourceId;
    /**
     * status and statusName come from separate keys, and nothing here checks that they agree.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("status_name")
    private String statusName = "";
    /**
     * transId is a String while id is an int; both are kept exactly as received.
     */
    @SerializedName("trans_id")
    private String transId = "";
    @SerializedName("type")
    private int type;

    public final int getActive() {
        return this.active;
    }

    public final int getClientId() {
        return this.clientId;
    }

    public final String getComments() {
        return this.comments;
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

    public final int getOrderId() {
        return this.orderId;
    }

    public final int getPartnerId() {
        return this.partnerId;
    }

    public final String getPickedByCcheme() {
        return this.pickedByCcheme;
    }

    public final String getPickedBySchemeDate() {
        return this.pickedBySchemeDate;
    }

    public final String getPickedBySchemeId() {
        return this.pickedBySchemeId;
    }

    public final String getPickedBySchemeRuleId() {
        return this.pickedBySchemeRuleId;
    }

    public final int getPoints() {
        return this.points;
    }

    public final int getPointsType() {
        return this.pointsType;
    }

    public final String getRedeemptionRefNo() {
        return this.redeemptionRefNo;
    }

    public final int getSource() {
        return this.source;
    }

    public final int getSourceId() {
        return this.sourceId;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getStatusName() {
        return this.statusName;
    }

    public final String getTransId() {
        return this.transId;
    }

    public final int getType() {
        return this.type;
    }

    public final void setActive(int active) {
        this.active = active;
    }

    public final void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public final void setComments(String comments) {
        // Throws on null before assigning, so a caller cannot clear a String field with null and
        // must pass "" instead.
        Intrinsics.checkNotNullParameter(comments, "<set-?>");
        this.comments = comments;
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

    public final void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public final void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public final void setPickedByCcheme(String pickedByCcheme) {
        Intrinsics.checkNotNullParameter(pickedByCcheme, "<set-?>");
        this.pickedByCcheme = pickedByCcheme;
    }

    public final void setPickedBySchemeDate(String pickedBySchemeDate) {
        Intrinsics.checkNotNullParameter(pickedBySchemeDate, "<set-?>");
        this.pickedBySchemeDate = pickedBySchemeDate;
    }

    public final void setPickedBySchemeId(String pickedBySchemeId) {
        Intrinsics.checkNotNullParameter(pickedBySchemeId, "<set-?>");
        this.pickedBySchemeId = pickedBySchemeId;
    }

    public final void setPickedBySchemeRuleId(String pickedBySchemeRuleId) {
        Intrinsics.checkNotNullParameter(pickedBySchemeRuleId, "<set-?>");
        this.pickedBySchemeRuleId = pickedBySchemeRuleId;
    }

    public final void setPoints(int points) {
        this.points = points;
    }

    public final void setPointsType(int pointsType) {
        this.pointsType = pointsType;
    }

    public final void setRedeemptionRefNo(String redeemptionRefNo) {
        Intrinsics.checkNotNullParameter(redeemptionRefNo, "<set-?>");
        this.redeemptionRefNo = redeemptionRefNo;
    }

    public final void setSource(int source) {
        this.source = source;
    }

    public final void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStatusName(String statusName) {
        Intrinsics.checkNotNullParameter(statusName, "<set-?>");
        this.statusName = statusName;
    }

    public final void setTransId(String transId) {
        Intrinsics.checkNotNullParameter(transId, "<set-?>");
        this.transId = transId;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
