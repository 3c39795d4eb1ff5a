/*
 * Holds the reply to a mobile-number check: a registration marker, a new-user flag, the partner
 * types offered, and the partner's id and name, each bound to its JSON key by Gson.
 */
package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;

public class ValidateMobileResponse {

    @SerializedName("is_registered")
    private int isRegistered;

    /**
     * Defaults to true when "is_new_user" is absent, while isRegistered defaults to 0.
     */
    @SerializedName("is_new_user")
    private boolean isNewUser = true;

    /**
     * This array has no initializer, so it is null, not empty, when "types" is missing. Callers
     * must check it before iterating.
     */
    @SerializedName("types")
    private PartnerType[] partnerType;

    @SerializedName("ptnr_id")
    private int partnerId;

    @SerializedName("ptnr_name")
    @NotNull
    private String partnerName ="";

    /**
     * Despite the "is" prefix, this returns the raw int from "is_registered", not a boolean.
     */
    public final int isRegistered() {
        return this.isRegistered;
    }

    public final void setRegistered(int isRegistered) {
        this.isRegistered = isRegistered;
    }

    public final boolean isNewUser() {
        return this.isNewUser;
    }

    public final void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public final PartnerType[] getPartnerType() {
        return this.partnerType;
    }

    public final void setPartnerType(PartnerType[] partnerType) {
        this.partnerType = partnerType;
    }

    public final int getPartnerId() {
        return this.partnerId;
    }

    public final void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public final String getPartnerName() {
        return this.partnerName;
    }

    public final void setPartnerName(@NotNull String partnerName) {
        this.partnerName = partnerName;
    }
}
