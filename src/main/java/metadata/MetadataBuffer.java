/*
 * Wraps encoded metadata bytes; the field is not final, so it can be swapped.
 */
package metadata;

import java.nio.ByteBuffer;

/** Encoded metadata. */
public final class MetadataBuffer {
    public ByteBuffer data;

    public MetadataBuffer(ByteBuffer data) {
        this.data = data;
    }
}
