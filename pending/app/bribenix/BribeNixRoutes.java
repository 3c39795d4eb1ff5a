package app.bribenix;

import app.helpers.DirectionsCompanion;

public abstract class BribeNixRoutes {
    /**
     * Single shared instance. The callbacks in this package call createForm on it.
     */
    public static final DirectionsCompanion directions = new DirectionsCompanion(24, 0);
}
