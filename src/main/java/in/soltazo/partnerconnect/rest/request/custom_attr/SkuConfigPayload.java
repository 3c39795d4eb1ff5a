/*
 * Top-level SKU configuration body: a quantity, a selection hash, a title and the list of
 * SkuConfigAttribPayload entries under config_attrib, each of which holds its own item values.
 */
package in.soltazo.partnerconnect.rest.request.custom_attr;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SkuConfigPayload {
    /**
     * A double, so a fractional quantity such as 2.5 is kept as is.
     */
    @SerializedName("qty")
    private double qty;
    /**
     * Has no initializer and no null check in its setter, so it may be null.
     */
    @SerializedName("select_hash")
    private String selectHash;
    @SerializedName("title")
    private String title = "";
    @SerializedName("config_attrib")
    private ArrayList<SkuConfigAttribPayload> skuConfigAttribs = new ArrayList<>();

    public final ArrayList<SkuConfigAttribPayload> getSkuConfigAttribs() {
        ArrayList<SkuConfigAttribPayload> skuConfigAttribs = this.skuConfigAttribs;
        // A null list is swapped for a new empty one that is not saved back, so items added after
        // a null do not reach the payload.
        if (skuConfigAttribs == null) {
            skuConfigAttribs = new ArrayList<>();
        }

        return skuConfigAttribs;
    }

    public final double getQty() {
        return this.qty;
    }

    public final String getSelectHash() {
        return this.selectHash;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setQty(double qty) {
        this.qty = qty;
    }

    public final void setSelectHash(String selectHash) {
        this.selectHash = selectHash;
    }

    public final void setSkuConfigAttribs(ArrayList<SkuConfigAttribPayload> skuConfigAttribs) {
        this.skuConfigAttribs = skuConfigAttribs;
    }

    public final void setTitle(String title) {
        // Throws on null, so the title stays a string and starts empty.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
