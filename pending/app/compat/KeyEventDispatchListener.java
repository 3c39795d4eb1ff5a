/*
 * Adapts CartListAdapter to KeyDispatchComponent by passing each superDispatchKeyEvent call to the
 * adapter's dispatchKeyToSuper and returning its result unchanged.
 */
package app.compat;

import android.view.KeyEvent;

import keys.KeyDispatchComponent;

public final class KeyEventDispatchListener implements KeyDispatchComponent {

	public final CartListAdapter delegate;
	
	@Override
	public final boolean superDispatchKeyEvent(KeyEvent event) {
		return this.delegate.dispatchKeyToSuper(event);
	}
	
	public KeyEventDispatchListener(CartListAdapter delegate) {
		this.delegate = delegate;
	}
	
}
