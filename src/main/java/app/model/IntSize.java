/*
 * Mutable width and height held as public ints, both zero until assigned.
 */
package app.model;

public final class IntSize extends BaseRecord {
    public int width;
    public int height;
}
