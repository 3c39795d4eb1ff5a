/*
 * Holds one SkuConfig row of CustomAttribAdapter: its CustomAttribBinding, the adapter stored
 * under two field names, and a SkuConfig field that can be reassigned.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import in.soltazo.partnerconnect.db.modals.SkuConfig;
import viewbinding.CustomAttribBinding;

public final class SkuConfigViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE;
   /**
    * The only field that is not final. The constructor does not set it, so it stays null until it
    * is assigned.
    */
   public SkuConfig sku;
   public final CustomAttribAdapter adapter;
   // The adapter, under the name the bind code uses.
   public final CustomAttribAdapter owner;
   public final CustomAttribBinding binding;

   static {
      VIEW_TYPE = 0;
   }

   /**
    * Both adapter and owner are set to the same instance.
    */
   public SkuConfigViewHolder(CustomAttribAdapter adapter, CustomAttribBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.owner = adapter;
      this.binding = binding;
   }
}
