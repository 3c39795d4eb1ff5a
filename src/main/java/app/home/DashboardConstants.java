/*
 * Holds one shared MultiRoleAdapter, built once when the class loads.
 */
package app.home;

import app.helpers.MultiRoleAdapter;

public abstract class DashboardConstants {
    public static final MultiRoleAdapter DEFAULT_VERSION = new MultiRoleAdapter(23, 0);
}
