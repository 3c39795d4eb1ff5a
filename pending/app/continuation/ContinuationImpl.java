/*
 * Base for continuations that keep their own context and lazily wrap themselves with the
 * interceptor found in it. intercepted() looks up the element stored under ve.f_2.t, wraps this in
 * a pf.f_2 when one exists or uses this otherwise, and caches the result. releaseIntercepted()
 * later detaches that wrapper's reusable slot and replaces the cache with
 * CompletedContinuation.INSTANCE.
 */
package app.continuation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kf.t_2;

import r8.i0_2;

import app.context.h_2;
import app.context.j_2;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    private final j_2 _context;
    /**
     * Null until intercepted() first runs. After that it holds the wrapper or this, and once
     * released it holds CompletedContinuation.INSTANCE.
     */
    private transient ve.e_2<Object> intercepted;

    public ContinuationImpl(ve.e_2 continuation, j_2 _context) {
        super(continuation);
        this._context = _context;
    }

    @Override
    public j_2 getContext() {
        j_2 _context = this._context;
        i0_2.f(_context);
        return _context;
    }

    public final ve.e_2<Object> intercepted() {
        ve.e_2 intercepted = this.intercepted;
        if (intercepted == null) {
            ve.g_2 continuationInterceptor = (ve.g_2) getContext().F(ve.f_2.t);
            if (continuationInterceptor != null) {
                intercepted = new pf.f_2((t_2) continuationInterceptor, this);
            } else {
                intercepted = this;
            }
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        ve.e_2<Object> continuation = this.intercepted;
        // Only a wrapper built by intercepted() has a slot to detach, so a null cache or a cache
        // that is this skips straight to the marker.
        if (continuation != null && continuation != this) {
            h_2 element = getContext().F(ve.f_2.t);
            i0_2.f(element);
            ve.g_2 continuationInterceptor = (ve.g_2) element;
            pf.f_2 dispatchedContinuation = (pf.f_2) continuation;
            // Wait until the reusable slot is no longer claimed, then detach whatever it holds.
            AtomicReferenceFieldUpdater updater;
            do {
                updater = pf.f_2.A;
            } while (updater.get(dispatchedContinuation) == pf.a_2.d);
            Object reusable = updater.get(dispatchedContinuation);
            kf.f_2 cancellable;
            if (reusable instanceof kf.f_2) {
                cancellable = (kf.f_2) reusable;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.q();
            }
        }
        // Set on every path, so a later intercepted() returns this non-null marker instead of
        // building a new wrapper.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    /**
     * Takes the context of the given continuation, or a null context when that continuation is
     * null.
     */
    public ContinuationImpl(ve.e_2 continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
