package bytes;

import java.nio.charset.StandardCharsets;

/** Reads big-endian values and NUL-terminated strings from data, from position up to limit. */
public final class ByteReader {
    public final byte[] data;
    public int position;
    public final int limit;

    public ByteReader(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
    }

    /** The text up to the next NUL byte (or the limit); the NUL is skipped. Null at the limit. */
    public String readTerminatedString() {
        if (position >= limit) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String value = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return value;
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[position++] & 0xFFL);
        }
        return value;
    }
}
