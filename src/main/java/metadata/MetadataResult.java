/*
 * Keeps decoded metadata entries; the varargs array is stored as passed, without copying.
 */
package metadata;

import events.EventEntry;

/** Decoded metadata: its entries. */
public final class MetadataResult {
    public final EventEntry[] entries;

    public MetadataResult(EventEntry... entries) {
        this.entries = entries;
    }
}
