package androidx.fragment.app;

import java.util.ArrayList;

/** Fragment manager listeners (library internals, m_2 kind 8): n holds the listeners. */
public final class k1_2 {
    public final ArrayList<Object> n = new ArrayList<>();
}
