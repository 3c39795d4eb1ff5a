/*
 * Navigation argument holder for the product description screen, carrying one required int,
 * product_id. fromBundle checks that the key is present and throws if it is not, then reads it.
 * Equality and hash depend only on that id.
 */
package app.product;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import common.StringConcatHelper;

import text.TextUtils2;

public final class ProductDescriptionFragmentArgs implements NavArgs {
    public final int productId;

    public ProductDescriptionFragmentArgs(int productId) {
        this.productId = productId;
    }

    public static final ProductDescriptionFragmentArgs fromBundle(Bundle bundle) {
        // When the helper reports the key absent, an IllegalArgumentException is thrown, since
        // there is no default value to fall back on.
        if (!StringConcatHelper.containsArgument(bundle, "bundle", ProductDescriptionFragmentArgs.class, "product_id")) {
            throw new IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue");
        }
        // getInt returns 0 if the key holds a value of another type, so the check above guards
        // presence, not type.
        int productId = bundle.getInt("product_id");
        return new ProductDescriptionFragmentArgs(productId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ProductDescriptionFragmentArgs)) {
            return false;
        } else {
            ProductDescriptionFragmentArgs other = (ProductDescriptionFragmentArgs)obj;
            return this.productId == other.productId;
        }
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, which stays consistent with equals comparing only the id.
        return this.productId;
    }

    @Override
    public final String toString() {
        return TextUtils2.append(new StringBuilder("ProductDescriptionFragmentArgs(productId="), this.productId, ")");
    }
}
