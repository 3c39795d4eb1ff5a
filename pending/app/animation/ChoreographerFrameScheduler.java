/*
 * Binds a FrameProvider to the current thread's Choreographer, which needs a thread with a Looper.
 * scheduleFrame posts the one AnimationFrameCallback for the next frame, and that callback reads
 * animation state back through this scheduler's provider.
 */
package app.animation;

import android.view.Choreographer;

import device.FrameProvider;

import app.holders.ValueHolder;

public final class ChoreographerFrameScheduler extends ValueHolder {
    public final Choreographer choreographer;
    public final AnimationFrameCallback frameCallback;

    public ChoreographerFrameScheduler(FrameProvider frameProvider) {
        super(frameProvider);
        this.choreographer = Choreographer.getInstance();
        this.frameCallback = new AnimationFrameCallback(this);
    }

    public final void scheduleFrame() {
        choreographer.postFrameCallback(frameCallback);
    }
}
