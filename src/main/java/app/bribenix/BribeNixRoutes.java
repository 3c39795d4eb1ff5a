/*
 * Holds one shared directions object that form screens call, through createForm, to build their
 * navigation targets.
 */
package app.bribenix;

import app.helpers.MultiRoleAdapter;

public abstract class BribeNixRoutes {
    public static final MultiRoleAdapter directions = new MultiRoleAdapter(24, 0);
}
