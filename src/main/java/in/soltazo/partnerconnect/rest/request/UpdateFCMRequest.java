/*
 * Body sending the fcm_token string. The field starts as "" rather than null, so a request built
 * without setFcmToken still sends the key with an empty value.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public class UpdateFCMRequest {
    @SerializedName(value="fcm_token")
    private String fcmToken;

    public UpdateFCMRequest() {
        this.fcmToken = "";
    }
    public final String getFcmToken() {
        return this.fcmToken;
    }
    public final void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
