/*
 * Mutable pair of public int bounds, min and max, both zero until set.
 */
package app.model;

import app.base.Marker;

public final class IntRange implements Marker {
    public int min;
    public int max;
}
