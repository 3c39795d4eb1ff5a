/*
 * Gson maps one order's JSON object onto these fields through the @SerializedName keys, and the
 * same class serves as the entries of OrderDetailResponse's list and as the order of
 * OrderItemResponse. Every String field starts as an empty string and every number as 0, so a key
 * missing from the JSON leaves that default in place. Gson writes the fields directly, so the null
 * checks in the setters guard only calls made from code.
 */
package in.soltazo.partnerconnect.rest.response.order;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderItem {
    @SerializedName("active")
    private int active;
    @SerializedName("amount")
    private double amount;
    @SerializedName("name")
    private String name = "";
    @SerializedName("id")
    private int id;
    /**
     * Kept as the raw number from "status"; nothing here ties it to statusName, so the two can
     * disagree if only one is set.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("status_name")
    private String statusName = "";

    @SerializedName("invoice_no")
    private String invoiceNo = "";

    @SerializedName("invoice_url")
    private String invoiceUrl = "";

    /**
     * Two separate point counts read from "earned_points" and "ref_earned_points"; neither is
     * computed from amount here.
     */
    @SerializedName("earned_points")
    private int earnedPoints;

    @SerializedName("ref_earned_points")
    private int refEarnedPoints;

    /**
     * The three date fields stay as the strings the server sends; no parsing or format check
     * happens here, so callers parse them themselves.
     */
    @SerializedName("invoice_date")
    private String invoiceDate = "";
    @SerializedName("last_updated")
    private String lastUpdated = "";
    @SerializedName("date_created")
    private String dateCreated = "";

    public final int getActive() {
        return this.active;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getName() {
        return this.name;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getId() {
        return this.id;
    }

    public final void setActive(int active) {
        this.active = active;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getStatusName() {
        return statusName;
    }

    public final void setStatusName(String statusName) {
        Intrinsics.checkNotNullParameter(statusName, "<set-?>");
        this.statusName = statusName;
    }

    public final String getInvoiceNo() {
        return invoiceNo;
    }

    public final void setInvoiceNo(String invoiceNo) {
        // Unlike setName and the date setters, this setter has no null check, so null can be
        // stored and later returned by getInvoiceNo.
        this.invoiceNo = invoiceNo;
    }

    public final String getInvoiceUrl() {
        return invoiceUrl;
    }

    public final void setInvoiceUrl(String invoiceUrl) {
        // Also stores null as given, since there is no null check here.
        this.invoiceUrl = invoiceUrl;
    }

    public final int getEarnedPoints() {
        return this.earnedPoints;
    }

    public final void setEarnedPoints(int earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public final int getRefEarnedPoints() {
        return refEarnedPoints;
    }

    public final void setRefEarnedPoints(int refEarnedPoints) {
        this.refEarnedPoints = refEarnedPoints;
    }

    public final String getInvoiceDate() {
        return this.invoiceDate;
    }

    public final void setInvoiceDate(String invoiceDate) {
        Intrinsics.checkNotNullParameter(invoiceDate, "<set-?>");
        this.invoiceDate = invoiceDate;
    }
    public final String getLastUpdated() {
        return this.lastUpdated;
    }

    public final void setLastUpdated(String lastUpdated) {
        Intrinsics.checkNotNullParameter(lastUpdated, "<set-?>");
        this.lastUpdated = lastUpdated;
    }
    public final String getDateCreated() {
        return this.dateCreated;
    }

    public final void setDateCreated(String dateCreated) {
        Intrinsics.checkNotNullParameter(dateCreated, "<set-?>");
        this.dateCreated = dateCreated;
    }


}
