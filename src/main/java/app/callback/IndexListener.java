/*
 * Callback that reports a newly chosen index, or that the choice was cancelled.
 */
package app.callback;

public interface IndexListener {
    void onIndexChanged(int index);

    void onCancelled();
}
