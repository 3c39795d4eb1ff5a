/*
 * ViewModel holding the loaded product response, so it survives configuration changes of the
 * screen.
 */
package app.product;

import androidx.lifecycle.ViewModel;

import in.soltazo.partnerconnect.rest.response.product.ProductResponse;

public final class ProductDescriptionViewModel extends ViewModel {
    public ProductResponse product;
}
