/*
 * Runnable that animates a fling on a TouchImageView. The constructor marks the view as flinging,
 * reads the image's current translation from its matrix, limits travel so the image can only move
 * within its overflow, and starts a Scroller fling. Each run applies the Scroller's movement since
 * the previous frame to the matrix and reposts itself until the fling ends, then drops the
 * Scroller.
 */
package app.obdezo;

import android.widget.Scroller;

import in.soltazo.partnerconnect.custom.TouchImageView;

public final class FlingAnimator implements Runnable {

    public Scroller scroller;
    public final TouchImageView view;
    public int lastX;
    public int lastY;

    public FlingAnimator(TouchImageView view, int velocityX, int velocityY) {
        this.view = view;
        TouchImageView.setState(view, ZoomState.FLING);
        scroller = new Scroller(view.context);
        view.matrix.getValues(view.matrixValues);
        // Indices 2 and 5 of an android.graphics.Matrix value array are its x and y translation.
        int startX = (int) view.matrixValues[2];
        int startY = (int) view.matrixValues[5];
        int minX, maxX, minY, maxY;
        // A wider image may move from viewWidth - imageWidth to 0; view 1000 and image 1500 allow
        // -500 to 0. A narrower image gets min = max = start, so no horizontal travel.
        if (TouchImageView.getImageWidth(view) > view.viewWidth) {
            minX = view.viewWidth - (int) TouchImageView.getImageWidth(view);
            maxX = 0;
        } else {
            maxX = startX;
            minX = maxX;
        }
        if (TouchImageView.getImageHeight(view) > view.viewHeight) {
            minY = view.viewHeight - (int) TouchImageView.getImageHeight(view);
            maxY = 0;
        } else {
            maxY = startY;
            minY = maxY;
        }
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        lastX = startX;
        lastY = startY;
    }

    @Override
    public final void run() {
        if (scroller.isFinished()) {
            scroller = null;
            return;
        }
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // Only the change since the previous frame is applied, because postTranslate adds to
            // the matrix's translation instead of setting it.
            int transX = newX - lastX;
            int transY = newY - lastY;
            lastX = newX;
            lastY = newY;
            TouchImageView view = this.view;
            view.matrix.postTranslate(transX, transY);
            view.fixTranslation();
            view.setImageMatrix(view.matrix);
            // Reposted for the next animation frame; the loop stops when computeScrollOffset
            // returns false or the Scroller reports it has finished.
            view.postOnAnimation(this);
        }
    }
}
