/*
 * Holds the constant INITIAL_VALUE, set to 0 in the static initializer.
 */
package app.util.ids;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Ids {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        new AtomicInteger(1);
    }

}
