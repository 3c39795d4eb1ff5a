package in.soltazo.partnerconnect.rest.response.partner_referral;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import in.soltazo.partnerconnect.models.ColorHexModel;

import java.util.Map;
import java.util.Objects;

/**
 * One row of the partner's referrals. isExpanded is screen state, not sent by the server: it tells
 * whether the row shows its extracted data.
 */
public final class ReferralDataItem {
    @SerializedName("referral_id")
    private String referralId = "";
    @SerializedName("referral_type_id")
    private int referralTypeId;
    @SerializedName("referral_type_name")
    private String referralTypeName = "";
    /**
     * The form answers picked to head the row: a text, or an object of label to answer.
     */
    @SerializedName("header")
    private JsonElement header;
    @SerializedName("closure_status")
    private String closureStatus;
    @SerializedName("color_hex")
    private ColorHexModel closureColor;
    @SerializedName("create_date")
    private String createDate = "";
    @SerializedName("update_date")
    private String updateDate = "";
    @SerializedName("extracted_data")
    private JsonObject extractedData = new JsonObject();

    private transient boolean isExpanded;

    public final String getReferralId() {
        return referralId;
    }

    public final int getReferralTypeId() {
        return referralTypeId;
    }

    public final String getReferralTypeName() {
        return referralTypeName;
    }

    /**
     * The header as one text: a plain value as it is, an object as "label: answer" lines. Null
     * when there is no header.
     */
    public final String getHeaderAsText() {
        if (header == null || header.isJsonNull()) {
            return null;
        }
        if (header.isJsonPrimitive()) {
            return header.getAsString();
        }
        if (!header.isJsonObject()) {
            return header.toString();
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : header.getAsJsonObject().entrySet()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            JsonElement value = entry.getValue();
            text.append(entry.getKey()).append(": ").append(value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return text.toString();
    }

    public final String getClosureStatus() {
        return closureStatus;
    }

    public final ColorHexModel getClosureColor() {
        return closureColor;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final String getUpdateDate() {
        return updateDate;
    }

    /**
     * Never null: a missing "extracted_data" reads as an empty object.
     */
    public final JsonObject getExtractedData() {
        return extractedData != null ? extractedData : new JsonObject();
    }

    public final boolean isExpanded() {
        return isExpanded;
    }

    public final void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Compares what the server sent; the expanded flag is left out so toggling a row does not
     * count as new content.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReferralDataItem)) {
            return false;
        }
        ReferralDataItem item = (ReferralDataItem) other;
        return referralTypeId == item.referralTypeId && Objects.equals(referralId, item.referralId)
                && Objects.equals(referralTypeName, item.referralTypeName) && Objects.equals(header, item.header)
                && Objects.equals(closureStatus, item.closureStatus) && Objects.equals(createDate, item.createDate)
                && Objects.equals(updateDate, item.updateDate) && Objects.equals(extractedData, item.extractedData)
                && Objects.equals(closureColor, item.closureColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(referralId, referralTypeId, referralTypeName, header, closureStatus, createDate, updateDate, extractedData);
    }
}
