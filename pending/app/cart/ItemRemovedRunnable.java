package app.cart;

import com.bumptech.glide.f_2;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Every kind shows the same item-removed string; only the f_2 call differs, N for kind 0 and v for
 * any other kind.
 */
public final class ItemRemovedRunnable implements Runnable {
   public final int kind;
   public final CustomAttribAdapter owner;

   public ItemRemovedRunnable(CustomAttribAdapter owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            f_2.N(this.owner.context.getString(R.string.item_removed_successfully));
            break;
         default:
            f_2.v(this.owner.context.getString(R.string.item_removed_successfully));
      }

   }
}
