/*
 * Describes one bundled scheme entry as Gson decodes it, with its output, action, type and
 * metadata. Every field stays null when its key is missing from the JSON. It has the same keys and
 * layout as OrderSchemes but is a separate type, so the two must be changed together when the JSON
 * shape changes.
 */
package in.soltazo.partnerconnect.rest.response.schemes;

import com.google.gson.annotations.SerializedName;

public final class BundledSchemes {
    @SerializedName("scheme_output")
    private SchemeOutput schemeOutput;

    @SerializedName("action")
    private String action;

    @SerializedName("type")
    private String type;

    @SerializedName("scheme_meta_data")
    private SchemeMetaData schemeMetaData;

    /**
     * Renders nested objects through their own toString and shows absent values as "null", using
     * the JSON key names as labels.
     */
    @Override
    public String toString() {
        // The prefix says BundledSchemesItem rather than the class name, so search logs for that
        // text.
        return "BundledSchemesItem{scheme_output = '" + this.schemeOutput + "',action = '" + this.action + "',type = '" + this.type + "',scheme_meta_data = '" + this.schemeMetaData + "'}";
    }

    public final String getAction() {
        return this.action;
    }

    public final SchemeMetaData getSchemeMetaData() {
        return this.schemeMetaData;
    }

    public final SchemeOutput getSchemeOutput() {
        return this.schemeOutput;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * The setters accept null without checks, unlike the checked setters of the reward validation
     * types.
     */
    public final void setAction(String action) {
        this.action = action;
    }

    public final void setSchemeMetaData(SchemeMetaData schemeMetaData) {
        this.schemeMetaData = schemeMetaData;
    }

    public final void setSchemeOutput(SchemeOutput schemeOutput) {
        this.schemeOutput = schemeOutput;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
