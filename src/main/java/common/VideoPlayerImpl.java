package common;

import android.os.Looper;
import android.view.Surface;

/** The player side of m_2 kind 13: the surface it renders to. */
public final class VideoPlayerImpl {
    public Surface outputSurface;

    /** Players are used from the main thread only. */
    public void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void setOutputSurface(Surface surface) {
        this.outputSurface = surface;
    }
}
