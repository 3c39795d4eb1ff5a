/*
 * Handles a dialog button tap on the order detail screen, with the behaviour set by the action
 * code. Action 0 calls the fragment's static attachActivityCallbacks. Any other value asks the
 * hosting BaseActivity to open the app settings and passes it an i_2 built from the fragment. The
 * tap does nothing when the host is not a BaseActivity.
 */
package app.order;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.i_2;

import app.callbacks3.BaseActivity;

import in.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment;

public final class OrderDetailClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final OrderDetailFragment fragment;

   public OrderDetailClickListener(OrderDetailFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      OrderDetailFragment fragment = this.fragment;
      switch (this.action) {
         case 0:
            OrderDetailFragment.attachActivityCallbacks(fragment);
            return;
         default:
            FragmentActivity activity = fragment.getActivity();
            BaseActivity baseActivity;
            // getActivity returns null when the fragment is detached, and instanceof is false for
            // null, so the tap does nothing then.
            if (activity instanceof BaseActivity) {
               baseActivity = (BaseActivity) activity;
            } else {
               baseActivity = null;
            }
            if (baseActivity != null) {
               baseActivity.openAppSettings(new i_2(11, fragment));
            }
            return;
      }
   }
}
