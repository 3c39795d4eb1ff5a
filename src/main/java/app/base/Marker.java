package app.base;

/**
 * Marks the plain value holders of app.model; it declares no members.
 */
public interface Marker {
}
