/*
 * Mutable box around one public int, zero until assigned.
 */
package app.model;

import app.base.Marker;

public final class IntValue implements Marker {
    public int value;
}
