package util;

import java.util.Objects;

/** Null check used by m_2 kind 8. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static void inspect(Object value) {
        Objects.requireNonNull(value);
    }
}
