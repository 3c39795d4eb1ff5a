package app.support;

/** Marks a helper that passes text-view settings through unchanged (key listener, filters, input connection). */
public interface Capability {
}
