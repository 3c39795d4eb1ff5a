/*
 * Static holders: a fixed instance built from three nulls, plus a mutable cached slot.
 */
package app.continuation;

import l.d3_2;

public abstract class SharedState {
    public static final d3_2 EMPTY = new d3_2(null, null, null);
    public static d3_2 cached;
}
