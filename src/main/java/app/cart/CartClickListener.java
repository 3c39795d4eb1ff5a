/*
 * Handles taps on a cart row and picks its action from an integer kind fixed at construction.
 * Kinds 0 and 1 pass the tap to the holder's updateCart with a true or false flag. Kind 2 opens
 * the volume-quantity dialog. Kind 3 and every other kind step the quantity up or down. A step
 * either hands custom items to updateCart, or, within the order limits, sets the new quantity on
 * the shared Cart and saves it on a background thread through CartDbTask. A step below the minimum
 * asks for confirmation before the item is removed.
 */
package app.cart;

import app.util.AppUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;


import app.helpers.AppHelper;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.models.category.VolumeBasedQtyModel;
import in.soltazo.partnerconnect.sukisaathi.R;
import app.sheets.ProductQtyDialog;

public final class CartClickListener implements View.OnClickListener {
   public final int kind;
   public final CartItemAdapter owner;
   public final Cart cart;
   public final CartViewHolder adapter;

   public CartClickListener(CartViewHolder adapter, CartItemAdapter owner, Cart cart) {
      // This three-argument constructor always builds kind 2, the dialog opener. The four-argument
      // constructors take the kind from the caller.
      this.kind = 2;
      this.owner = owner;
      this.cart = cart;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View it) {
      switch (this.kind) {
         case 0:
            this.adapter.updateCart(this.owner.context, this.cart, true);
            break;
         case 1:
            this.adapter.updateCart(this.owner.context, this.cart, false);
            break;
         // The dialog edits a VolumeBasedQtyModel made from this cart. The callback is given the
         // holder, the adapter and the cart, so the chosen quantity can be tied back to this row.
         case 2: {
            String tag = ProductQtyDialog.TAG;
            VolumeBasedQtyModel model = this.cart.toVolumeBasedQtyModel();
            ProductCartCallback callback = new ProductCartCallback(this.adapter, this.owner, this.cart);
            AppHelper.showVolumeQtyDialog(this.owner.context, model, callback);
            break;
         }
         // Increment path. A custom item (isCustom 1) is not stepped: it goes to updateCart with
         // false, the same call that kind 1 makes.
         case 3: {
            ((EditText) this.adapter.binding.quantityInput).clearFocus();
            int isCustom = this.cart.getIsCustom();
            Context context = this.owner.context;
            if (isCustom == 1) {
               this.adapter.updateCart(context, this.cart, false);
            } else {
               // stepQty with true gives the next quantity up. If the result is above
               // getOrderQtyMax, a toast ending with the maximum is shown and the stored quantity
               // stays as it was.
               double qty = this.cart.stepQty(this.cart.getQty(), true);
               if (qty > this.cart.getOrderQtyMax()) {
                  AppUtils.showToast(context.getString(R.string.maximum_order_limit_is_) + this.cart.getOrderQtyMaxString());
               } else {
                  this.cart.setQty(qty);
                  // The database write runs off the main thread through AsyncTask.execute.
                  // CartDbTask gets kind 0 for increments and kind 1 for decrements.
                  AsyncTask.execute(new CartDbTask(this.cart, 0));
               }
            }
            break;
         }
         // Decrement path. It is reached for kind 4 and for any other value not matched above.
         default: {
            ((EditText) this.adapter.binding.quantityInput).clearFocus();
            int isCustom = this.cart.getIsCustom();
            Context context = this.owner.context;
            if (isCustom == 1) {
               this.adapter.updateCart(context, this.cart, false);
            } else {
               double qty = this.cart.stepQty(this.cart.getQty(), false);
               // A step that would go below getOrderQtyMin counts as a removal, so the quantity is
               // left alone and a Yes/No alert is shown. CartRemoveConfirmListener gets kind 0
               // here, while RemoveConfirmClickListener passes kind 1.
               if (qty < this.cart.getOrderQtyMin()) {
                  String message = context.getString(R.string.are_you_sure_you_want_to_remove);
                  AppHelper.showAlertDialog(context, message, context.getString(R.string.yes), context.getString(R.string.no), new CartRemoveConfirmListener(this.owner, this.cart, 0), null);
               } else {
                  this.cart.setQty(qty);
                  AsyncTask.execute(new CartDbTask(this.cart, 1));
               }
            }
         }
      }

   }

   public CartClickListener(CartViewHolder adapter, CartItemAdapter owner, Cart cart, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.owner = owner;
      this.cart = cart;
   }

   /**
    * Sets the same fields as the constructor above, with cart and owner swapped in the parameter
    * list. Both four-argument constructors let the caller choose the kind.
    */
   public CartClickListener(CartViewHolder adapter, Cart cart, CartItemAdapter owner, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.cart = cart;
      this.owner = owner;
   }
}
