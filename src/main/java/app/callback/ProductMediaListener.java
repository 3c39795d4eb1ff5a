/*
 * Callback for product media: a reset of all media, and a click on or deletion of one item.
 */
package app.callback;

import in.soltazo.partnerconnect.rest.response.product.ProductMedia;

public interface ProductMediaListener {
    void onMediaReset();

    void onMediaClicked(ProductMedia media);

    void onMediaDeleted(ProductMedia media);
}
