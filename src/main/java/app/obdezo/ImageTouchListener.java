/*
 * Touch handler for a zoomable image view. It passes every event to the view's scale and gesture
 * detectors, and handles one-finger panning itself only while the view is idle, dragging or
 * flinging. A press stops any running fling and enters drag mode. A move shifts the view's matrix
 * by the finger's travel since the last point. A release or a second pointer lifting returns the
 * view to idle. The matrix is reapplied after every event, and the event is always consumed.
 */
package app.obdezo;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import in.soltazo.partnerconnect.custom.TouchImageView;

public final class ImageTouchListener implements View.OnTouchListener {
   public final TouchImageView imageView;
   public final PointF lastPoint;

   public ImageTouchListener(TouchImageView imageView) {
      this.imageView = imageView;
      this.lastPoint = new PointF();
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      TouchImageView image = this.imageView;
      image.scaleDetector.onTouchEvent(event);
      image.gestureDetector.onTouchEvent(event);
      PointF current = new PointF(event.getX(), event.getY());
      ZoomState state = image.state;
      ZoomState none = ZoomState.NONE;
      ZoomState drag = ZoomState.DRAG;
      // In any other state, for example while the scale detector is zooming, the panning logic is
      // skipped and only the detectors act.
      if(state == none || state == drag || state == ZoomState.FLING) {
         int action = event.getAction();
         PointF last = this.lastPoint;
         // 0 = down, 1 = up, 2 = move, 6 = pointer up
         if(action != 0) {
            if(action != 1) {
               if(action != 2) {
                  if(action == 6) {
                     TouchImageView.setState(image, none);
                  }
               } else if(image.state == drag) {
                  float deltaX = current.x - last.x;
                  float deltaY = current.y - last.y;
                  float imageWidth = TouchImageView.getImageWidth(image);
                  float viewWidth = image.viewWidth;
                  // no horizontal panning while the image fits the view
                  if(imageWidth <= viewWidth) {
                     deltaX = 0.0F;
                  }

                  float imageHeight = TouchImageView.getImageHeight(image);
                  float viewHeight = image.viewHeight;
                  if(imageHeight <= viewHeight) {
                     deltaY = 0.0F;
                  }

                  // Example: last point (100,200), current (130,190), and an image wider but not
                  // taller than the view: deltaX is 30, deltaY is forced to 0, the matrix moves 30
                  // px right, and then fixTranslation runs.
                  image.matrix.postTranslate(deltaX, deltaY);
                  image.fixTranslation();
                  // Moving the last point on every move keeps each delta relative to the previous
                  // event rather than to the first press.
                  last.set(current.x, current.y);
               }
            } else {
               TouchImageView.setState(image, none);
            }
         } else {
            last.set(current);
            // A new press halts a fling in progress by idling its view and force-finishing its
            // scroller before dragging begins.
            FlingAnimator fling = image.fling;
            if(fling != null && fling.scroller != null) {
               TouchImageView.setState(fling.view, none);
               fling.scroller.forceFinished(true);
            }

            TouchImageView.setState(image, drag);
         }
      }

      image.setImageMatrix(image.matrix);
      return true;
   }
}
