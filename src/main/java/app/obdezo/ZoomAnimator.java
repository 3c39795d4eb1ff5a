/*
 * Runnable that animates a TouchImageView from its current zoom to a target zoom over 500 ms. The
 * constructor marks the view as zooming, records the start zoom and time, and fixes an image point
 * under the focus together with its start position and the view centre. Each frame sets the zoom
 * and moves that point along a path toward the centre, reposting itself until done and then
 * resetting the view's state.
 */
package app.obdezo;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.custom.TouchImageView;

public final class ZoomAnimator implements Runnable {

    public final TouchImageView view;
    public final long startTime;
    public final float targetScale;
    public final float startScale;
    public final boolean stretch;
    public final PointF startPoint;
    public final PointF endPoint;
    public final float focusX;
    public final float focusY;
    public final AccelerateDecelerateInterpolator interpolator;

    public ZoomAnimator(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretch) {
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.view = view;
        TouchImageView.setState(view, ZoomState.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        startScale = view.currentZoom;
        targetScale = targetZoom;
        this.stretch = stretch;
        // The focus is turned into image coordinates so the same image point can be followed as
        // scale and translation change.
        PointF centerPoint = TouchImageView.toImageCoordinates(view, focusX, focusY);
        this.focusX = centerPoint.x;
        this.focusY = centerPoint.y;
        startPoint = TouchImageView.toViewCoordinates(view, this.focusX, this.focusY);
        // Integer division, so an odd width of 1081 gives a centre x of 540.
        endPoint = new PointF(view.viewWidth / 2, view.viewHeight / 2);
    }

    @Override
    public final void run() {
        // The animation runs for 500 ms
        float progress = Math.min(1.0f, (System.currentTimeMillis() - startTime) / 500.0f);
        // At 250 ms progress is 0.5 before easing; the interpolator maps 1 to 1, so the frame
        // after 500 ms ends the loop.
        float interpolation = interpolator.getInterpolation(progress);
        // The wanted zoom for this frame, computed by StringUtils.lerp from the start and target
        // zooms and the eased progress.
        float currZoom = StringUtils.lerp(targetScale, startScale, interpolation, startScale);
        TouchImageView view = this.view;
        // The ratio of wanted to current zoom is passed, e.g. wanted 2.5 at current 2.0 passes
        // 1.25.
        TouchImageView.scaleImage(view, currZoom / view.currentZoom, focusX, focusY, stretch);
        float newCenterX = StringUtils.lerp(endPoint.x, startPoint.x, interpolation, startPoint.x);
        float newCenterY = StringUtils.lerp(endPoint.y, startPoint.y, interpolation, startPoint.y);
        // Scaling shifts the focus point on screen, so its new view position is measured and the
        // matrix translated by the gap to the position computed for this frame.
        PointF currentMid = TouchImageView.toViewCoordinates(view, focusX, focusY);
        view.matrix.postTranslate(newCenterX - currentMid.x, newCenterY - currentMid.y);
        view.fixScaleTranslation();
        view.setImageMatrix(view.matrix);
        // Reposts each frame until eased progress reaches 1, then sets the view's state back to
        // NONE.
        if (interpolation < 1f) {
            view.postOnAnimation(this);
        } else {
            TouchImageView.setState(view, ZoomState.NONE);
        }
    }
}
