/*
 * On every scroll change of a NestedScrollView, recomputes its scroll indicators with the two
 * views captured at construction; the X and Y offsets passed in are not used.
 */
package app.compat;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import scroll.ScrollChangeListener;

public final class ScrollSyncListener implements ScrollChangeListener {

	public final View anchorView;
	public final View contentView;
	
	public ScrollSyncListener(View anchorView, View contentView) {
	 this.anchorView = anchorView;
   this.contentView = contentView;
	}
	
	@Override
	public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY) {
      ProductDescriptionBinding.updateScrollIndicators(scrollView, anchorView, contentView);
   }
}
