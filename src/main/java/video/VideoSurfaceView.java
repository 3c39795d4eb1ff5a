package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** A video view's surface, its texture and the player drawing on it (m_2 kind 13). */
public final class VideoSurfaceView {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public Object player;
}
