package androidx.activity;

/**
 * A deferred library action (m_2 kind 1): a() runs the action the holder was given, if any.
 */
public final class u_2 {
    public final Runnable action;

    public u_2(Runnable action) {
        this.action = action;
    }

    public static void a(u_2 holder) {
        if (holder.action != null) {
            holder.action.run();
        }
    }
}
