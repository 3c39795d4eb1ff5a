/*
 * Holds per-thread animation state shared with AnimationFrameCallback: the callbacks queue,
 * delayed start times in callbackMap, the last frame time, a lazily created frame scheduler, and a
 * flag asking for null slots to be compacted.
 */
package app.animation;

import java.util.ArrayList;

import device.FrameProvider;

import app.collection.SimpleArrayMap;

public final class AnimationHandler {
    public static final ThreadLocal handlerThreadLocal = new ThreadLocal();
    public final ArrayList callbacks = new ArrayList();
    public final SimpleArrayMap callbackMap = new SimpleArrayMap();
    public final FrameProvider provider = new FrameProvider(20, this);
    public long lastFrameTime = 0;
    public ChoreographerFrameScheduler frameScheduler;
    public boolean needsCleanup = false;
}
