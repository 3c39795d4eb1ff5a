/*
 * Generic response callback taking a Pair plus the response; ProductResponseCallback treats a null
 * pair as success.
 */
package app.callback;

import android.util.Pair;

public interface ResponseCallback {
    void onResponse(Pair pair, Object response);
}
