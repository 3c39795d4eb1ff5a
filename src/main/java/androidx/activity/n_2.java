package androidx.activity;

/**
 * Holder of a one-shot action (library internals): m_2 kind 0 runs u once and clears it.
 */
public final class n_2 {
    public Runnable u;

    public n_2(Runnable action) {
        this.u = action;
    }
}
