/*
 * Routes a click to one of several unrelated owners, chosen by the kind number set at
 * construction, so one listener class serves dialog buttons, a toolbar, a preference, a track
 * selection view, a bottom sheet dialog, a date picker and a navigation menu. The target is stored
 * untyped and cast inside each branch, so the kind and the target's class must match or onClick
 * throws ClassCastException. Any kind outside 0 to 5 falls to the navigation menu branch.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.google.android.exoplayer2.ui.TrackSelectionView;

import menus.MenuEntry;

import navbar.NavItemView;
import navbar.NavMenuView;

import selection.TrackOverride;

import sheets.ExpandableBottomSheetDialog;

import toolbar.ExpandedItemPresenter;

public final class ClickDispatcher implements android.view.View.OnClickListener {
	public final Object target;
	
	/**
	 * Not final, so changing it after construction sends later clicks on the same target down a
	 * different branch.
	 */
	public int kind;
	
	/**
	 * Builds the kind 3 dispatcher used for track selection clicks.
	 */
	public ClickDispatcher(TrackSelectionView trackSelectionView) {
   	this(3, trackSelectionView);
   }
	public ClickDispatcher(int kind, Object target) {
	      this.kind = kind;
	      this.target=target;
	}
	
	@Override
	public final void onClick(View view) {
		switch(this.kind) {
			// Dialog buttons: only the message of the button that was clicked is copied and sent,
			// and a button whose message is null sends nothing. Message.obtain makes a copy, so
			// the stored message stays usable for later clicks.
			case 0: {
		      Message obtain = null;
		      if (view == ((ProductDescriptionBinding)target).positiveButton && ((ProductDescriptionBinding)target).positiveMessage != null)
		         obtain = Message.obtain(((ProductDescriptionBinding)target).positiveMessage);
		      else if (view == ((ProductDescriptionBinding)target).negativeButton && ((ProductDescriptionBinding)target).negativeMessage != null)
		         obtain = Message.obtain(((ProductDescriptionBinding)target).negativeMessage);
		      else if (view == ((ProductDescriptionBinding)target).neutralButton) {
		         if (((ProductDescriptionBinding)target).neutralMessage != null)
		            obtain = Message.obtain(((ProductDescriptionBinding)target).neutralMessage);
		      }

		      // After the button's own message, if any, message 1 carrying the dialog interface is
		      // sent to the handler on every click, even when the clicked view matched no button.
		      if (obtain != null)
		         obtain.sendToTarget();

		      ((ProductDescriptionBinding)target).handler.obtainMessage(1, ((ProductDescriptionBinding)target).dialogInterface)
		         .sendToTarget();
				 break;
			}
				// Collapses the action view of the item the toolbar's presenter has expanded; with
				// no presenter or no expanded item the click does nothing.
				case 1: {
				MenuEntry expandedItem = null;
				ExpandedItemPresenter presenter = ((Toolbar)target).i0;
				if (presenter != null) {
					expandedItem = presenter.expandedItem;
				}

				if (expandedItem != null) {
					expandedItem.collapseActionView();
				}

				 break;
				}
				case 2:
				 ((Preference)target).f(view);
				 break;
				
				case 3: {
					TrackSelectionView selectionView = (TrackSelectionView)target;
					CheckedTextView checkedTextView = selectionView.t;
					SparseArray overrides = selectionView.v;
					CheckedTextView secondcheckedTextView = selectionView.u;
					
					// A view that is neither of the two checked text views must carry a Pair tag
					// whose first element is an Integer group index, or the casts throw.
					if (view == checkedTextView) {
		            selectionView.y = true;
		            overrides.clear();
		         } else if (view == secondcheckedTextView) {
		            selectionView.y = false;
		            overrides.clear();
		         } else {
		            selectionView.y = false;
		            Pair tag = (Pair)view.getTag();
		            int groupIndex = ((Integer)tag.first).intValue();
		            ((Integer)tag.second).intValue();
		            TrackOverride override = (TrackOverride)overrides.get(groupIndex);
		            throw null;
					}

					selectionView.t.setChecked(selectionView.y);
					secondcheckedTextView.setChecked(!selectionView.y && overrides.size() == 0);
					throw null;
				}
				case 4: {

		      Context context;
		      ExpandableBottomSheetDialog dialog = (ExpandableBottomSheetDialog)target;
		      // Cancels only when the dialog is cancelable and showing. The
		      // windowCloseOnTouchOutside theme attribute is read once and cached with the
		      // resolved flag; a theme without it gives the default true, so the dialog cancels.
		      if (dialog.cancelable && dialog.isShowing()) {
					 if (!dialog.closeOnTouchOutsideResolved) {
							context = dialog.getContext();
						 	TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
					 		dialog.closeOnTouchOutside = attributes.getBoolean(0, true);
					 		// The TypedArray is released here and must not be read afterwards.
					 		attributes.recycle();
					 		dialog.closeOnTouchOutsideResolved = true;
						}

						if (dialog.closeOnTouchOutside) {
							dialog.cancel();
						}
					}
					break;
		      }
				// Passes mode 1 to the picker when it is in mode 2 and mode 2 when it is in mode
				// 1; any other value leaves the picker unchanged.
				case 5: {
					com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2)target;
					int mode = picker.x;
					if (mode == 2) {
					picker.k(1);
					} else if (mode == 1) {
					picker.k(2);
					}
				}
				break;
			// The clicked view must be a NavItemView. When the menu does not perform the item's
			// action, the item is marked checked instead.
			default: {
				MenuEntry itemData = ((NavItemView)view).getItemData();
				NavMenuView menuView = (NavMenuView)target;
            if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
               itemData.setChecked(true);
            }
				break;
			}
		}
	}
}
