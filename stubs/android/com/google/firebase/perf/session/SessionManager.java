// Stand-in for Firebase Performance's SessionManager (library not available): one shared instance,
// tracking no session.
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
