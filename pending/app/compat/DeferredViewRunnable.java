/*
 * Runnable that refreshes scroll indicators for the owner's scroll view in mode 0 or its list view
 * in any other mode, passing the two views given at construction. Holding the views lets the
 * refresh run later, on whatever thread runs it.
 */
package app.compat;

import android.view.View;

public final class DeferredViewRunnable implements Runnable {
	public final View firstView;
	public final View secondView;
	public final ProductDescriptionBinding owner;
	
	public final int mode;
	
		public DeferredViewRunnable(ProductDescriptionBinding productDescriptionBinding, View firstView, View secondView, int mode) {
		      this.mode = mode;
		      this.owner = productDescriptionBinding;
		      this.firstView = firstView;
		      this.secondView = secondView;
		   }

	@Override
	public final void run() {
		switch(this.mode) {
			case 0:
				ProductDescriptionBinding.updateScrollIndicators(owner.scrollView, firstView, secondView);
				break;
			default:
				// The owner's field is read when run executes, not when the runnable is built.
				ProductDescriptionBinding.updateScrollIndicators(owner.listView, firstView, secondView);
				break;
		}
	}
}
