/*
 * Completion listener for a topic subscription change: only a failed task is logged, worded by
 * kind and carrying the task's exception, while success stays silent.
 */
package messaging;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs how a topic subscription (kind 1) or unsubscription (kind 0) ended. */
public final class TopicTask implements OnCompleteListener<Void> {
    public final String topic;
    public final int kind;

    public TopicTask(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Any kind other than 1 is worded as an unsubscription.
        String action = kind == 1 ? "subscribe to " : "unsubscribe from ";
        if (!task.isSuccessful()) {
            Log.w("FirebaseMessaging", "Failed to " + action + topic, task.getException());
        }
    }
}
