/*
 * Holds the server_status block of the remote configuration. Once the install check passes, a true
 * restrict_access makes FirebaseConfig.validateStatus return code 1 with restrict_msg, or with its
 * default maintenance text when the message is null.
 */
package in.soltazo.partnerconnect.models.firebae_rc;

import com.google.gson.annotations.SerializedName;

public class FirebaseServerStatus {

    @SerializedName(value = "restrict_access")
    private boolean isRestrictAccess;

    @SerializedName(value = "restrict_msg")
    private String message;

    public final String getMessage() {
        return message;
    }

    public final boolean isRestrictAccess() {
        return isRestrictAccess;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setRestrictAccess(boolean restrictAccess) {
        isRestrictAccess = restrictAccess;
    }
}
