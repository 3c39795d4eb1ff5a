package messaging;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/** A message intent being handled; completion ends it (m_2 kind 19). */
public final class IntentTask {
    public final Intent intent;
    public final CompletableFuture<Void> completion = new CompletableFuture<>();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
