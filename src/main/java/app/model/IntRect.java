/*
 * Mutable rectangle given by four public int edges, each zero until set.
 */
package app.model;

public final class IntRect extends BaseRecord {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
