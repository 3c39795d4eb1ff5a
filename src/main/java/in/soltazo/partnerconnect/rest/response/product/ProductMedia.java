/*
 * Describes one media entry of a product, read from JSON by Gson, with numeric id, sku, type,
 * sequence and active values plus path and creation-date strings. Only id, path, sequence and type
 * have setters, and getDefaultImage uses three of them to build a fallback entry when no real
 * media is supplied.
 */
package in.soltazo.partnerconnect.rest.response.product;

import com.google.gson.annotations.SerializedName;
public final class ProductMedia {

    @SerializedName("id")
    private int id;
    @SerializedName("sku_id")
    private int skuId;
    @SerializedName("type")
    private int type;
    @SerializedName("sequence")
    private int sequence;
    @SerializedName("path")
    private String path;
    @SerializedName("date_created")
    private String dateCreated;

    /**
     * Stored as an int, not a boolean, so it keeps whatever number the JSON sends.
     */
    @SerializedName("active")
    private int active;

    /**
     * The empty-string defaults stay in place when the JSON leaves out path or date_created. The
     * int fields default to 0.
     */
    public ProductMedia() {
        path = "";
        dateCreated = "";
    }

    /**
     * Reads nothing from this instance and always returns a new object, so any ProductMedia can
     * call it. For getDefaultImage("a.png") the result has path "a.png", sequence 0 and type 1,
     * while id, skuId and active stay 0 and dateCreated stays "".
     */
    public final ProductMedia getDefaultImage(String image) {
        ProductMedia productMedia = new ProductMedia();
        productMedia.setSequence(0);
        productMedia.setType(1);
        productMedia.setPath(image);
        return productMedia;
    }

    @Override
    public String toString() {
        return "ProductMedia{" +
                "id=" + id +
                ", skuId=" + skuId +
                ", type=" + type +
                ", sequence=" + sequence +
                ", path=" + path +
                ", dateCreated=" + dateCreated +
                ", active=" + active +
                '}';
    }

    public int getActive() {
        return active;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getSequence() {
        return sequence;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setType(int type) {
        this.type = type;
    }
}
