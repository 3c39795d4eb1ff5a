/*
 * Holds one shared MultiRoleAdapter, built at class load, for building form navigation.
 */
package bribenix;

import app.helpers.MultiRoleAdapter;

public abstract class FormConstants {
    public static final MultiRoleAdapter DEFAULT_PAGING;

    static {
        DEFAULT_PAGING = new MultiRoleAdapter(25, 0);
    }
}
