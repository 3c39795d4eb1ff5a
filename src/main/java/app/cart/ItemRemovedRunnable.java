/*
 * Shows the item-removed toast using the adapter's context. SkuConfigUpdateRunnable posts it after
 * deleting a SkuConfig.
 */
package app.cart;

import app.util.AppUtils;


import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Every kind shows the same item-removed toast.
 */
public final class ItemRemovedRunnable implements Runnable {
   public final int kind;
   public final CustomAttribAdapter owner;

   /**
    * The adapter is kept only for its context, which supplies the message string.
    */
   public ItemRemovedRunnable(CustomAttribAdapter owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            AppUtils.showToast(this.owner.context.getString(R.string.item_removed_successfully));
            break;
         default:
            AppUtils.showToast(this.owner.context.getString(R.string.item_removed_successfully));
      }

   }
}
