/*
 * Single-field body that sends a category id under cat_id; catId is 0 until setCatId is called.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public final class FilterRequest {
    @SerializedName(value="cat_id")
    private int catId;

    public final int getCatId() {
        return this.catId;
    }

    public final void setCatId(int catId) {
        this.catId = catId;
    }
}
