/*
 * Mutable record of one panel's feature id, layout values, views, menu, context and preparation
 * flags, with no behaviour of its own. Every field is public and starts at the Java default
 * (false, 0 or null), so readers must allow for unset values.
 */
package app.compat;

import android.os.Bundle;
import android.view.View;

import appview.ThemeContextWrapper;

import menus.MenuListPresenter;
import menus.MenuModel;

public final class PanelState {
	
	public boolean isHandled;
	
	public boolean isPrepared;
	
	public int backgroundResId;
	
	public int gravity;
	
	public int featureId;
	
	public int windowAnimations;
	
	public DecorFrameLayout decorView;
	
	public View createdPanelView;
	
	public View shownPanelView;
	
	public MenuListPresenter menuPresenter;
	
	public MenuModel menu;
	
	public ThemeContextWrapper context;
	
	public boolean refreshDecorView;
	
	public boolean refreshMenuContent;
	
	public boolean qwertyMode;
	
	public Bundle frozenMenuState;
}
