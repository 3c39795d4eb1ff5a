/*
 * Models the login reply. Gson maps the "profile", "client_settings" and "client_app_settings"
 * objects onto three nested data holders, which plain getters and setters expose. Each holder
 * starts as a fresh empty instance, so a reply that leaves out one of these keys still leaves a
 * non-null object in place.
 */
package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;

public final class LoginResponse {

    @SerializedName("profile")
    private PartnerProfileData profileData = new PartnerProfileData();

    @SerializedName("client_settings")
    private ClientSettingsData clientSettings = new ClientSettingsData();

    @SerializedName("client_app_settings")
    private ClientAppSettingsData clientAppSettings = new ClientAppSettingsData();

    /**
     * Returns the stored instance itself, so changes made through it show up in this response.
     */
    public final PartnerProfileData getProfileData() {
        return this.profileData;
    }

    public final void setProfileData(@NotNull PartnerProfileData profileData) {
        this.profileData = profileData;
    }

    @NotNull
    public final ClientSettingsData getClientSettings() {
        return this.clientSettings;
    }

    public final void setClientSettings(@NotNull ClientSettingsData clientSettings) {
        this.clientSettings = clientSettings;
    }

    @NotNull
    public final ClientAppSettingsData getClientAppSettings() {
        return this.clientAppSettings;
    }

    public final void setClientAppSettings(@NotNull ClientAppSettingsData clientAppSettings) {
        this.clientAppSettings = clientAppSettings;
    }
}
