/*
 * Lists of partner types and KYC document entries read from JSON. Both start empty, so a missing
 * key yields an empty list, but an explicit JSON null replaces the list with null.
 */
package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class GetPartnerTypeResponse {

    @SerializedName("types")
    private ArrayList<PartnerType> partnerTypes = new ArrayList<>();

    @SerializedName("kyc_docs")
    private ArrayList<KYCDoc> kycDocs = new ArrayList<>();

    /**
     * Returns the live list, so changes made by callers are kept in this object.
     */
    public final ArrayList<KYCDoc> getKycDocs() {
        return this.kycDocs;
    }

    public final ArrayList<PartnerType> getPartnerTypes() {
        return this.partnerTypes;
    }

    public final void setKycDocs(ArrayList<KYCDoc> kycDocs) {
        this.kycDocs = kycDocs;
    }

    public final void setPartnerTypes(ArrayList<PartnerType> partnerTypes) {
        this.partnerTypes = partnerTypes;
    }
}
