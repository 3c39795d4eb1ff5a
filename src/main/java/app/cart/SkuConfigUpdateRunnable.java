/*
 * Runs one of two SkuConfig jobs for a CustomAttribAdapter row, chosen by which constructor built
 * it. Kind 0 rewrites the row's quantity input, attribute text and total-quantity label from the
 * SkuConfig; because it touches views, it must run on the UI thread. Kind 1 deletes the SkuConfig
 * through its DAO, then posts ItemRemovedRunnable to the row's delete icon so the toast appears on
 * the UI thread.
 */
package app.cart;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.db.modals.SkuConfig;
import viewbinding.CustomAttribBinding;

public final class SkuConfigUpdateRunnable implements Runnable {
   public final int kind;
   public final SkuConfigViewHolder holder;
   public final SkuConfig sku;
   public final CustomAttribAdapter owner;

   /**
    * The order of the arguments picks the kind: holder first gives 0 (refresh the row), and sku
    * first gives 1 (delete).
    */
   public SkuConfigUpdateRunnable(SkuConfigViewHolder holder, SkuConfig sku, CustomAttribAdapter owner) {
      this.kind = 0;
      this.holder = holder;
      this.sku = sku;
      this.owner = owner;
   }

   public SkuConfigUpdateRunnable(SkuConfig sku, SkuConfigViewHolder holder, CustomAttribAdapter owner) {
      this.kind = 1;
      this.sku = sku;
      this.holder = holder;
      this.owner = owner;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            CustomAttribBinding binding = this.holder.binding;
            ((EditText) binding.qtyInput).setText(this.sku.getQtyText());
            ((TextView) binding.attribsText).setText(this.sku.getDisplayAttribs());
            ((TextView) binding.totalQty).setText(this.owner.buildQtyLabel(this.sku));
            break;
         default:
            MyApplication app = MyApplication.instance;
            // The delete happens before the toast is posted, so the toast follows a finished DAO
            // call.
            AppHelper.getDatabase().getSkuConfigDao().delete(this.sku);
            ((ImageView) this.holder.binding.deleteIcon).post(new ItemRemovedRunnable(this.owner, 0));
      }

   }
}
