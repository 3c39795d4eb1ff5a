/*
 * Holds a single shared PagingConfig built once from fixed values.
 */
package pelrira;

import app.comments.PagingConfig;

public abstract class PagingDefaults {

    public static final PagingConfig pagingConfig = new PagingConfig(15, 0);
}
