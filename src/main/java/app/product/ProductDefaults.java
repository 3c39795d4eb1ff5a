/*
 * Holds one shared PagingConfig default built from the values 3 and 0.
 */
package app.product;

import app.comments.PagingConfig;

public abstract class ProductDefaults {
    public static final PagingConfig defaultDims = new PagingConfig(3, 0);
}
