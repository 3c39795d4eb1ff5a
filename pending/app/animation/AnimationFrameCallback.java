/*
 * Runs one frame of every queued spring animation and keeps the Choreographer loop going. The
 * scheduler posts this callback. doFrame reads the shared AnimationHandler through the scheduler's
 * FrameProvider and walks its callbacks list. It skips entries still delayed in callbackMap, steps
 * each DynamicAnimation's spring by the elapsed milliseconds, then clamps and applies the value
 * and retires animations that have settled. Retired entries are nulled in place and compacted
 * after the walk. A new frame is posted whenever callbacks remain, so the loop stops by itself
 * once the list is empty.
 */
package app.animation;

import android.os.SystemClock;
import android.view.Choreographer;

import device.FrameProvider;

import java.util.ArrayList;

import app.collection.SimpleArrayMap;

import app.helpers.StringConcatHelper;

public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    public final ChoreographerFrameScheduler scheduler;

    public AnimationFrameCallback(ChoreographerFrameScheduler choreographerFrameScheduler) {
        this.scheduler = choreographerFrameScheduler;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // lastFrameTime is refreshed first so every animation in this frame uses the same
        // timestamp. That timestamp is in uptime milliseconds, not the Choreographer's nanosecond
        // frameTimeNanos.
        FrameProvider frameProvider = (FrameProvider) this.scheduler.provider;
        ((AnimationHandler) frameProvider.handler).lastFrameTime = SystemClock.uptimeMillis();
        AnimationHandler animationHandler = (AnimationHandler) frameProvider.handler;
        long frameTime = animationHandler.lastFrameTime;
        // Read separately so it can be compared against the delayed start times held in
        // callbackMap.
        long uptimeMillis = SystemClock.uptimeMillis();
        int i = 0;
        ArrayList arrayList;
        while (true) {
            // The list is re-read and its size checked on each pass. Null slots left by finished
            // animations are passed over by the null check below.
            arrayList = animationHandler.callbacks;
            if (i >= arrayList.size()) {
                break;
            }
            AnimationFrameListener frameListener = (AnimationFrameListener) arrayList.get(i);
            process: {
                if (frameListener != null) {
                    SimpleArrayMap simpleArrayMap = animationHandler.callbackMap;
                    // callbackMap maps a listener to the uptime at which it may begin. Once that
                    // time has passed, the entry is removed so later frames skip this lookup.
                    // Example: with a start of 1000, a now of 1000 still waits and a now of 1001
                    // runs.
                    Long startTime = (Long) simpleArrayMap.getOrDefault(frameListener, null);
                    if (startTime != null) {
                        // Still delayed: skip this callback for the current frame
                        if (startTime.longValue() >= uptimeMillis) {
                            break process;
                        }
                        simpleArrayMap.remove(frameListener);
                    }
                    DynamicAnimation dynamicAnimation = (DynamicAnimation) frameListener;
                    // A lastUpdateTime of 0 marks the first frame after a start. Only the
                    // timestamp is recorded and the current value pushed, so the first real step
                    // gets a true delta instead of one measured from zero.
                    if (dynamicAnimation.lastUpdateTime == 0) {
                        dynamicAnimation.lastUpdateTime = frameTime;
                        dynamicAnimation.setPropertyValue(dynamicAnimation.value);
                    } else {
                        long deltaTime = frameTime - dynamicAnimation.lastUpdateTime;
                        dynamicAnimation.lastUpdateTime = frameTime;
                        int finished;
                        // pendingStart skips to the end. Any pending target becomes the final
                        // position, the value jumps there with zero velocity, and the animation
                        // counts as finished this frame.
                        if (dynamicAnimation.pendingStart) {
                            float f = dynamicAnimation.pendingTarget;
                            // Float.MAX_VALUE is the sentinel for "no pending target".
                            if (f != Float.MAX_VALUE) {
                                dynamicAnimation.spring.finalPosition = f;
                                dynamicAnimation.pendingTarget = Float.MAX_VALUE;
                            }
                            dynamicAnimation.value = (float) dynamicAnimation.spring.finalPosition;
                            dynamicAnimation.velocity = 0.0f;
                            dynamicAnimation.pendingStart = false;
                            finished = 1;
                        } else {
                            if (dynamicAnimation.pendingTarget != Float.MAX_VALUE) {
                                // Run half the step towards the old target, then the rest towards the new one
                                SpringForce springForce = dynamicAnimation.spring;
                                double previousFinalPosition = springForce.finalPosition;
                                // Example: a deltaTime of 16 gives an 8 ms step toward the old
                                // final position, then an 8 ms step from that state toward the new
                                // one.
                                MassState halfState = springForce.updateState(dynamicAnimation.value, dynamicAnimation.velocity, deltaTime / 2);
                                SpringForce targetSpring = dynamicAnimation.spring;
                                targetSpring.finalPosition = dynamicAnimation.pendingTarget;
                                dynamicAnimation.pendingTarget = Float.MAX_VALUE;
                                MassState endState = targetSpring.updateState(halfState.position, halfState.velocity, deltaTime / 2);
                                dynamicAnimation.value = endState.position;
                                dynamicAnimation.velocity = endState.velocity;
                            } else {
                                MassState massState = dynamicAnimation.spring.updateState(dynamicAnimation.value, dynamicAnimation.velocity, deltaTime);
                                dynamicAnimation.value = massState.position;
                                dynamicAnimation.velocity = massState.velocity;
                            }
                            // Clamped to minValue and maxValue before the settle test, so a value
                            // pushed past a bound is judged at the bound.
                            float max = Math.max(dynamicAnimation.value, dynamicAnimation.minValue);
                            dynamicAnimation.value = max;
                            float min = Math.min(max, dynamicAnimation.maxValue);
                            dynamicAnimation.value = min;
                            float velocity = dynamicAnimation.velocity;
                            SpringForce spring = dynamicAnimation.spring;
                            spring.getClass();
                            float distance = min - ((float) spring.finalPosition);
                            // Settled only when both the speed and the distance from the final
                            // position are under the spring's thresholds; the value then snaps
                            // exactly to the final position. Example with a valueThreshold of
                            // 0.01: a value of 0.995 heading for 1.0 passes the distance test,
                            // while 0.98 does not.
                            if (Math.abs(velocity) < spring.velocityThreshold && Math.abs(distance) < spring.valueThreshold) {
                                dynamicAnimation.value = (float) dynamicAnimation.spring.finalPosition;
                                dynamicAnimation.velocity = 0.0f;
                                finished = 1;
                            } else {
                                finished = 0;
                            }
                        }
                        // Clamped again on both paths, including the pendingStart jump, before the
                        // property is written.
                        float clampedMax = Math.min(dynamicAnimation.value, dynamicAnimation.maxValue);
                        dynamicAnimation.value = clampedMax;
                        float clampedValue = Math.max(clampedMax, dynamicAnimation.minValue);
                        dynamicAnimation.value = clampedValue;
                        dynamicAnimation.setPropertyValue(clampedValue);
                        // A finished animation is stopped and taken off the current thread's
                        // handler queue.
                        if (finished != 0) {
                            dynamicAnimation.running = false;
                            ThreadLocal threadLocal = AnimationHandler.handlerThreadLocal;
                            // The thread-local handler is created on first use on this thread.
                            if (threadLocal.get() == null) {
                                threadLocal.set(new AnimationHandler());
                            }
                            AnimationHandler threadHandler = (AnimationHandler) threadLocal.get();
                            threadHandler.callbackMap.remove(dynamicAnimation);
                            ArrayList handlerCallbacks = threadHandler.callbacks;
                            int indexOf = handlerCallbacks.indexOf(dynamicAnimation);
                            if (indexOf >= 0) {
                                // The slot is nulled instead of removed so the indices of a list
                                // being walked stay valid. needsCleanup asks for the nulls to be
                                // compacted later.
                                handlerCallbacks.set(indexOf, null);
                                threadHandler.needsCleanup = true;
                            }
                            // Resetting to 0 makes a later restart take the first-frame path
                            // again.
                            dynamicAnimation.lastUpdateTime = 0L;
                            dynamicAnimation.started = false;
                            int listenerIndex = 0;
                            ArrayList endListeners;
                            while (true) {
                                endListeners = dynamicAnimation.endListeners;
                                if (listenerIndex >= endListeners.size()) {
                                    break;
                                }
                                if (endListeners.get(listenerIndex) != null) {
                                    StringConcatHelper.handleUnexpected(endListeners.get(listenerIndex));
                                    throw null;
                                }
                                listenerIndex++;
                            }
                            // Null end listeners are dropped, walking backwards so each removal
                            // does not shift indices not yet visited.
                            for (int size = endListeners.size() - 1; size >= 0; size--) {
                                if (endListeners.get(size) == null) {
                                    endListeners.remove(size);
                                }
                            }
                        }
                    }
                }
            }
            i++;
        }
        // Compaction runs after the walk, backwards for the same reason. arrayList is the
        // handler's callbacks list as last read in the loop.
        if (animationHandler.needsCleanup) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                if (arrayList.get(size) == null) {
                    arrayList.remove(size);
                }
            }
            animationHandler.needsCleanup = false;
        }
        // A posted Choreographer callback runs once, so another frame is requested while any
        // callback remains. The scheduler is created lazily on the handler's provider.
        if (((AnimationHandler) frameProvider.handler).callbacks.size() > 0) {
            AnimationHandler currentHandler = (AnimationHandler) frameProvider.handler;
            if (currentHandler.frameScheduler == null) {
                currentHandler.frameScheduler = new ChoreographerFrameScheduler(currentHandler.provider);
            }
            currentHandler.frameScheduler.scheduleFrame();
        }
    }
}
