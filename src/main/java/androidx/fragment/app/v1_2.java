package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

/** Transition helper (library internals, m_2 kind 6): gives every view of the list a visibility. */
public final class v1_2 {
    private v1_2() {
    }

    public static void a(int visibility, ArrayList views) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
