/*
 * Holds the product list screen's two navigation arguments, a category id and a non-null category
 * name, and rebuilds them from a Bundle. fromBundle checks category_id first and then
 * category_name, and throws IllegalArgumentException naming the first key that is missing or null.
 * equals and hashCode both use the two fields, so two parsings of the same bundle compare equal.
 */
package app.productlist;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import common.StringConcatHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListFragmentArgs implements NavArgs {

    public final int categoryId;
    public final String categoryName;

    public ProductListFragmentArgs(int i, String str) {
        this.categoryId = i;
        this.categoryName = str;
    }

    public static final ProductListFragmentArgs fromBundle(Bundle bundle) {
        if (StringConcatHelper.containsArgument(bundle, "bundle", ProductListFragmentArgs.class, "category_id")) {
            // getInt runs only after containsArgument reports the id key, so a stored 0 is a real
            // id and not the missing-key default.
            int i = bundle.getInt("category_id");
            if (bundle.containsKey("category_name")) {
                String string = bundle.getString("category_name");
                // A key that is present but holds null gets its own message, apart from the
                // missing-key one.
                if (string != null) {
                    return new ProductListFragmentArgs(i, string);
                }
                throw new IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"category_name\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductListFragmentArgs)) {
            return false;
        }
        ProductListFragmentArgs productListFragmentArgs = (ProductListFragmentArgs) obj;
        if (this.categoryId != ((ProductListFragmentArgs) obj).categoryId) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryName, productListFragmentArgs.categoryName);
    }

    public int hashCode() {
        // Example: id 7 with name "Shoes" hashes to 217 plus the name's string hash.
        return (this.categoryId * 31) + this.categoryName.hashCode();
    }

    public String toString() {
        return "ProductListFragmentArgs(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ")";
    }
}
