/*
 * Models the partner profile carried in LoginResponse: contact details, KYC state, access token,
 * partner type and client branding, added to the address fields inherited from AddressData. Gson
 * fills the fields by their JSON keys. Most strings default to "", so an absent key still yields a
 * non-null string. Beyond plain accessors, a few helpers derive values: a client name that is null
 * when empty, a standalone AddressData built from the inherited address, a KYC action flag read
 * through KYCDetails and KYCActionConfig, and a masked form of the KYC document number for
 * display.
 */
package in.soltazo.partnerconnect.rest.response;

import app.util.AppUtils;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.models.AddressData;
import in.soltazo.partnerconnect.models.kyc.KYCActionConfig;
import in.soltazo.partnerconnect.rest.response.kyc.KYCDetails;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PartnerProfileData extends AddressData {

    @SerializedName("mobile")
    private String mobile="";

    /**
     * Gender falls back to "M" when the JSON leaves it out, unlike the other strings, which fall
     * back to "".
     */
    @SerializedName("gender")
    private String gender="M";

    @SerializedName("name")
    private String name="";

    @SerializedName("email")
    private String email="";

    @SerializedName("profile_img")
    private String profileImage="";

    @SerializedName("kyc_status")
    private int kycStatus;

    @SerializedName("kyc_doc_type")
    private int kycDocType;

    /**
     * This is the only object field without an initializer. It stays null when the reply lacks
     * "kycDetails", which is why isKYCBasedActionAllowed checks it for null.
     */
    @SerializedName("kycDetails")
    private KYCDetails kycDetails;

    @SerializedName("kyc_doc_name")
    private String kycDocTypeName="";

    @SerializedName("kyc_doc_number")
    private String kycDocNumber="";

    @SerializedName("access_token")
    private String accessToken="";

    @SerializedName("ptnr_type")
    private String partnerType="";

    @SerializedName("ptnr_type_id")
    private String partnerTypeID="";

    @SerializedName("client_uuid")
    private String clientUUID="";

    @SerializedName("client_name")
    private String clientName="";

    @SerializedName("client_img")
    private String clientImage="";

    /**
     * Stored as the int sent under "has_accepted_tnc". The field name matches the JSON key, which
     * is why the accessors carry underscores.
     */
    @SerializedName("has_accepted_tnc")
    private int has_accepted_tnc;



    public final String getMobile() {
        return this.mobile;
    }

    public final void setMobile(@NotNull String mobile) {
        this.mobile = mobile;
    }

    @NotNull
    public final String getGender() {
        return this.gender;
    }

    public final void setGender(@NotNull String gender) {
        this.gender = gender;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@NotNull String email) {
        this.email = email;
    }

    @NotNull
    public final String getProfileImage() {
        return this.profileImage;
    }

    public final void setProfileImage(@NotNull String profileImage) {
        this.profileImage = profileImage;
    }

    public final int getKycStatus() {
        return this.kycStatus;
    }

    public final void setKycStatus(int kycStatus) {
        this.kycStatus = kycStatus;
    }

    public final int getKycDocType() {
        return this.kycDocType;
    }

    public final void setKycDocType(int kycDocType) {
        this.kycDocType = kycDocType;
    }

    @NotNull
    public final String getKycDocTypeName() {
        return kycDocTypeName;
    }

    public final void setKycDocTypeName(@NotNull String kycDocTypeName) {
        this.kycDocTypeName = kycDocTypeName;
    }

    @NotNull
    public final String getKycDocNumber() {
        return kycDocNumber;
    }

    public final void setKycDocNumber(@NotNull String kycDocNumber) {
        this.kycDocNumber = kycDocNumber;
    }

    @NotNull
    public final String getAccessToken() {
        return this.accessToken;
    }

    public final void setAccessToken(@NotNull String accessToken) {
        this.accessToken = accessToken;
    }

    @NotNull
    public final String getPartnerType() {
        return this.partnerType;
    }

    public final void setPartnerType(@NotNull String partnerType) {
        this.partnerType = partnerType;
    }

    @NotNull
    public final String getPartnerTypeID() {
        return this.partnerTypeID;
    }

    public final void setPartnerTypeID(@NotNull String partnerTypeID) {
        this.partnerTypeID = partnerTypeID;
    }

    @NotNull
    public final String getClientUUID() {
        return this.clientUUID;
    }

    public final void setClientUUID(@NotNull String clientUUID) {
        this.clientUUID = clientUUID;
    }

    @NotNull
    public final String getClientName() {
        return this.clientName;
    }

    public final void setClientName(@NotNull String clientName) {
        this.clientName = clientName;
    }

    @NotNull
    public final String getClientImage() {
        return this.clientImage;
    }

    public final void setClientImage(@NotNull String clientImage) {
        this.clientImage = clientImage;
    }

    public final int getHas_accepted_tnc() {
        return has_accepted_tnc;
    }

    public final void setHas_accepted_tnc(int has_accepted_tnc) {
        this.has_accepted_tnc = has_accepted_tnc;
    }

    public final KYCDetails getKycDetails() {
        return kycDetails;
    }

    public final void setKycDetails(KYCDetails kycDetails) {
        this.kycDetails = kycDetails;
    }

    /**
     * Returns null instead of the stored string when AppUtils.isNotEmpty rejects it. Callers can
     * then use a null check or fallback instead of testing for an empty name.
     */
    @Nullable
    public final String getNullableClientName() {
        return AppUtils.isNotEmpty(clientName) ? clientName : null;
    }

    /**
     * Builds a new AddressData that holds only the five inherited address values. The caller gets
     * an object without any of the profile, token or KYC fields.
     */
    public final AddressData getAddressData() {
        AddressData addressData = new AddressData();
        addressData.setGeoLoc(getGeoLoc());
        addressData.setAddress(getAddress());
        addressData.setCity(getCity());
        addressData.setState(getState());
        addressData.setPinCode(getPinCode());
        return addressData;
    }

    /**
     * Returns false unless both the KYC details and their action config are present. In that case
     * the config's flag decides.
     */
    public final boolean isKYCBasedActionAllowed() {
        KYCDetails kd = this.getKycDetails();
        if(kd != null) {
            KYCActionConfig config = kd.getKycActionConfig();
            if(config != null) return config.getKycBasedAction();
        }
        return false;
    }

    @NotNull
    public final String getMaskedKYCNumber() {
        // An empty document number shows as "--" instead of an empty string.
        String kdocNo = AppUtils.orEmpty(getKycDocNumber());
        if(kdocNo.length() == 0) return "--";

        // Numbers of four characters or fewer come back unchanged. For longer ones, index i is
        // masked when 2 < i < length-2. "ABCDEFGH" (length 8) masks indices 3 to 5 and gives
        // "ABC***GH". "ABCDE" (length 5) masks nothing, because no index is both above 2 and below
        // 3.
        if(kdocNo.length() > 4) {
            // keep the first three and the last two characters, mask the rest
            String outStr = "";
            int i=0;
            for (char c : kdocNo.toCharArray()) {
                // The ternary mixes a String and a Character, so concatenation appends either "*"
                // or the character's own text. The output string is rebuilt on every pass.
                outStr = outStr + ((i > 2 && i < kdocNo.length() - 2) ? "*" : Character.valueOf(c));
                i++;
            }
            return outStr;
        } else {
            return kdocNo;
        }
    }
}
