/*
 * On click, asks the user to confirm removing a cart item with a Yes/No alert built from the
 * adapter's context. The removal itself is left to CartRemoveConfirmListener, and no action is
 * passed for No.
 */
package app.cart;

import android.content.Context;
import android.view.View;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.sukisaathi.R;

public final class RemoveConfirmClickListener implements View.OnClickListener {
   public final CartItemAdapter owner;
   public final Cart cart;

   public RemoveConfirmClickListener(CartItemAdapter owner, Cart cart) {
      this.owner = owner;
      this.cart = cart;
   }

   @Override
   public final void onClick(View it) {
      Context context = this.owner.context;
      String message = context.getString(R.string.are_you_sure_you_want_to_remove);
      // Kind 1 sets this entry point apart from the decrement path in CartClickListener, which
      // passes kind 0 to the same listener.
      AppHelper.showAlertDialog(context, message, context.getString(R.string.yes), context.getString(R.string.no), new CartRemoveConfirmListener(this.owner, this.cart, 1), null);
   }
}
