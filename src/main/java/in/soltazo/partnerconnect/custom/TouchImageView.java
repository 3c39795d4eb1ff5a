package in.soltazo.partnerconnect.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.obdezo.FlingAnimator;
import app.obdezo.ImageTouchListener;
import app.obdezo.ZoomAnimator;
import app.obdezo.ZoomState;

/**
 * An image view whose image zooms with a pinch or a double tap, from its fitted size (zoom 1) up to
 * maxScale, and pans and flings while zoomed. The touch, fling and zoom animation work on its
 * matrix is done by ImageTouchListener, FlingAnimator and ZoomAnimator.
 */
public class TouchImageView extends AppCompatImageView {
    public final Context context;
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public ZoomState state = ZoomState.NONE;
    /** Zoom relative to the fitted image: 1 shows the whole image. */
    public float currentZoom = 1f;
    public final float minScale = 1f;
    public final float maxScale = 3f;
    /** Limits a pinch may overshoot to before the zoom springs back to min or max. */
    public final float superMinScale = 0.75f;
    public final float superMaxScale = 3.75f;
    public FlingAnimator fling;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public int viewWidth;
    public int viewHeight;
    /** Size of the image fitted into the view, at zoom 1. */
    public float matchViewWidth;
    public float matchViewHeight;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        setOnTouchListener(new ImageTouchListener(this));
    }

    public static void setState(TouchImageView view, ZoomState state) {
        view.state = state;
    }

    public static float getImageWidth(TouchImageView view) {
        return view.matchViewWidth * view.currentZoom;
    }

    public static float getImageHeight(TouchImageView view) {
        return view.matchViewHeight * view.currentZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImageToView();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImageToView();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewWidth = width;
        viewHeight = height;
        fitImageToView();
    }

    /**
     * Shows the whole image centred in the view at zoom 1. Does nothing before the view has a
     * size or an image (the super constructor may set an image before the matrix exists).
     */
    public void fitImageToView() {
        Drawable drawable = getDrawable();
        if (matrix == null || drawable == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        matchViewWidth = scale * drawableWidth;
        matchViewHeight = scale * drawableHeight;
        currentZoom = 1f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Pulls a panned image back so no gap shows at an edge; an image smaller than the view can
     * move only within it.
     */
    public void fixTranslation() {
        matrix.getValues(matrixValues);
        float fixX = getFixTranslation(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth(this));
        float fixY = getFixTranslation(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight(this));
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private static float getFixTranslation(float translation, float viewSize, float imageSize) {
        float min;
        float max;
        if (imageSize <= viewSize) {
            min = 0;
            max = viewSize - imageSize;
        } else {
            min = viewSize - imageSize;
            max = 0;
        }
        if (translation < min) {
            return min - translation;
        }
        if (translation > max) {
            return max - translation;
        }
        return 0;
    }

    /**
     * After a zoom step: keeps the edges in bounds and centres a side of the image that is
     * smaller than the view.
     */
    public void fixScaleTranslation() {
        fixTranslation();
        matrix.getValues(matrixValues);
        if (getImageWidth(this) < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth(this)) / 2;
        }
        if (getImageHeight(this) < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight(this)) / 2;
        }
        matrix.setValues(matrixValues);
    }

    /**
     * Multiplies the zoom by deltaScale about (focusX, focusY), within minScale and maxScale, or
     * within the wider super limits while stretch is set (during a pinch).
     */
    public static void scaleImage(TouchImageView view, double deltaScale, float focusX, float focusY, boolean stretch) {
        float lower = stretch ? view.superMinScale : view.minScale;
        float upper = stretch ? view.superMaxScale : view.maxScale;
        float startZoom = view.currentZoom;
        view.currentZoom *= deltaScale;
        if (view.currentZoom > upper) {
            view.currentZoom = upper;
            deltaScale = upper / startZoom;
        } else if (view.currentZoom < lower) {
            view.currentZoom = lower;
            deltaScale = lower / startZoom;
        }
        view.matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        view.fixScaleTranslation();
    }

    /**
     * The point of the image (in the image's own pixels) under the view point (x, y).
     */
    public static PointF toImageCoordinates(TouchImageView view, float x, float y) {
        view.matrix.getValues(view.matrixValues);
        Drawable drawable = view.getDrawable();
        float imageX = (x - view.matrixValues[Matrix.MTRANS_X]) * drawable.getIntrinsicWidth() / getImageWidth(view);
        float imageY = (y - view.matrixValues[Matrix.MTRANS_Y]) * drawable.getIntrinsicHeight() / getImageHeight(view);
        return new PointF(imageX, imageY);
    }

    /**
     * The view point where the image point (x, y), in the image's own pixels, is drawn.
     */
    public static PointF toViewCoordinates(TouchImageView view, float x, float y) {
        view.matrix.getValues(view.matrixValues);
        Drawable drawable = view.getDrawable();
        float viewX = view.matrixValues[Matrix.MTRANS_X] + getImageWidth(view) * (x / drawable.getIntrinsicWidth());
        float viewY = view.matrixValues[Matrix.MTRANS_Y] + getImageHeight(view) * (y / drawable.getIntrinsicHeight());
        return new PointF(viewX, viewY);
    }

    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            setState(TouchImageView.this, ZoomState.ZOOM);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleImage(TouchImageView.this, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
            setImageMatrix(matrix);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            setState(TouchImageView.this, ZoomState.NONE);
            // A pinch past the limits springs back to the nearest one.
            float target = currentZoom > maxScale ? maxScale : (currentZoom < minScale ? minScale : currentZoom);
            if (target != currentZoom) {
                postOnAnimation(new ZoomAnimator(TouchImageView.this, target, viewWidth / 2f, viewHeight / 2f, true));
            }
        }
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return performClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            if (state != ZoomState.NONE || getDrawable() == null) {
                return false;
            }
            // A double tap zooms in to maxScale, or back out to the whole image.
            float target = currentZoom == minScale ? maxScale : minScale;
            postOnAnimation(new ZoomAnimator(TouchImageView.this, target, event.getX(), event.getY(), false));
            return true;
        }

        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            if (fling != null && fling.scroller != null) {
                fling.scroller.forceFinished(true);
            }
            fling = new FlingAnimator(TouchImageView.this, (int) velocityX, (int) velocityY);
            postOnAnimation(fling);
            return true;
        }
    }
}
