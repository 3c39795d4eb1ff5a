package app.product;

import app.comments.DateFormatter;

public abstract class ProductDefaults {
    /**
     * One shared instance, created once when the class loads.
     */
    public static final DateFormatter defaultDims = new DateFormatter(3, 0);
}
