package app.obdezo;

/**
 * What a TouchImageView is doing with its image: nothing, a one-finger pan, a pinch zoom, a fling
 * or an animated zoom (double tap).
 */
public enum ZoomState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
