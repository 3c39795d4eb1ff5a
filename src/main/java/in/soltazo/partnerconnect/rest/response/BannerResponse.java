/*
 * Banner entry read from JSON: an image string, an action string and an int type. The class is not
 * final, so it can be subclassed.
 */
package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
public class BannerResponse {

    @SerializedName("action")
    private String action = "";

    @SerializedName("banner_type")
    private int bannerType;

    /**
     * Maps the JSON key "img"; renaming the field changes nothing on the wire, because only the
     * annotation sets the key.
     */
    @SerializedName("img")
    private String bannerImage = "";

    public final String getAction() {
        return this.action;
    }

    public final String getBannerImage() {
        return this.bannerImage;
    }

    public final int getBannerType() {
        return this.bannerType;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public final void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }
}
