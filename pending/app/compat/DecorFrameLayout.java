/*
 * Content frame for a panel that offers each key event to its SubFormAdapter before normal
 * dispatch, and closes the adapter's options panel when a touch lands outside its bounds. The
 * adapter is fixed at construction and serves both paths.
 */
package app.compat;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.widget.ContentFrameLayout;

import appview.ThemeContextWrapper;

public final class DecorFrameLayout extends ContentFrameLayout {
  public final SubFormAdapter delegate;

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    // The delegate gets the first chance, and super runs only when the delegate does not consume
    // the event.
    if (delegate.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)) {
      return true;
    }
    return false;
  }

  // A touch that starts outside the bounds closes the options panel.
  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      int x = (int) event.getX();
      int y = (int) event.getY();

      // The 5 pixel margin counts a touch just past an edge as inside. For a 100 by 50 frame, x =
      // 105 stays inside, while x = 106 or y = -6 closes the panel and consumes the gesture.
      if (x < -5 || y < -5 || x > (getWidth() + 5) || y > (getHeight() + 5)) {
        delegate.closePanel(delegate.getPanelState(Window.FEATURE_OPTIONS_PANEL), true);
        return true;
      }
    }

    return super.onInterceptTouchEvent(event);
  }

  @Override
  public final void setBackgroundResource(int resid) {
    setBackgroundDrawable(com.bumptech.glide.e_2.p(getContext(), resid));
  }

  public DecorFrameLayout(SubFormAdapter subFormAdapter, ThemeContextWrapper context) {
      super(context, null);
      delegate = subFormAdapter;
   }
}
