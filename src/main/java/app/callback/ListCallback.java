/*
 * Callback that hands over a loaded list as a raw List.
 */
package app.callback;

import java.util.List;

public interface ListCallback {
    void onListLoaded(List list);
}
