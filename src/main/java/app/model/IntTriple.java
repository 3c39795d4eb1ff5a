/*
 * Mutable group of three public ints, each zero until assigned.
 */
package app.model;

import app.base.Marker;

public final class IntTriple implements Marker {
    public int first;
    public int second;
    public int third;
}
