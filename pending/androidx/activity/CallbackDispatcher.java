/*
 * Keeps a list of no-argument callbacks behind a private lock and runs them in one pass, after
 * which the list is emptied and the dispatched flag stays set.
 */
package androidx.activity;

import function.VoidFunction;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CallbackDispatcher {
    public boolean dispatched;
    public final Object lock;
    public final ArrayList callbacks;

    public CallbackDispatcher(ReportExecutor executor, ActivityLazyInitializer activityLazyInitializer) {
        KotlinIntrinsics.checkNotNullParameter(executor, "executor");
        this.lock = new Object();
        this.callbacks = new ArrayList();
    }

    /**
     * The flag, the run and the clearing all happen under one lock, so they change together;
     * callbacks run in list order, and a second call runs only callbacks added since the first.
     */
    public final void invokeAll() {
        synchronized (this.lock) {
            this.dispatched = true;
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                ((VoidFunction) it.next()).invoke();
            }
            this.callbacks.clear();
        }
    }
}
