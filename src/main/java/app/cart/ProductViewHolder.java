/*
 * Holds one product row for HomeListAdapter. It keeps the SplitRowBinding, whose rootLayout
 * becomes the row's item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SplitRowBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE;
   public final HomeListAdapter owner;
   public final SplitRowBinding binding;

   static {
      VIEW_TYPE = 0;
   }

   public ProductViewHolder(HomeListAdapter owner, SplitRowBinding binding) {
      super(binding.rootLayout);
      this.owner = owner;
      this.binding = binding;
   }
}
