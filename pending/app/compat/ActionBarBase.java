/*
 * Declares an abstract action bar in which every title, subtitle, visibility, menu,
 * display-option, themed-context and configuration operation must come from a subclass. The
 * optional behaviours have inert defaults: overlay mode, embedded tabs, key shortcuts and title
 * truncation all report false, onMenuKeyDisabled does nothing, and startActionMode returns null.
 */
package app.compat;

import android.content.Context;
import android.view.KeyEvent;

import appview.ActionModeHandle;

public abstract class ActionBarBase {
	
	public abstract void setTitle(CharSequence title);
	
	public abstract void setSubtitle(String subtitle);
	
	public abstract void setWindowTitleVisible(boolean visible);
	
	public abstract void setCustomViewVisible(boolean visible);
	
	public abstract void invalidateMenu();
	
	public abstract boolean onMenuKeyEvent(int keyCode, KeyEvent event);
	
	public abstract void setBackgroundVisible(boolean visible);
	
	public abstract void setHomeAsUpEnabled(boolean enabled);
	
	public abstract int getDisplayOptions();
	
	public abstract Context getThemedContext();
	
	public abstract void onConfigurationChanged();
	
	public abstract boolean isShowing();
	
	public boolean isOverlayMode() {
	    return false;
	}
	
	public boolean hasEmbeddedTabs() {
	    return false;
	}
	
	public void onMenuKeyDisabled() {}
	
	public boolean onKeyShortcut(KeyEvent event) {
	    return false;
	}
	
	public boolean isTitleTruncated() {
	    return false;
	}
	
	/**
	 * A null result means no action mode was started, so callers must handle null unless a
	 * subclass overrides this.
	 */
	public ActionModeHandle startActionMode(ActionModeCallback callback) {
	    return null;
	}
}
