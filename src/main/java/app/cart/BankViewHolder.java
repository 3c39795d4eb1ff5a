/*
 * Holds one RecyclerView row that FormListAdapter creates, keeping its BribeNixItemBinding; the
 * binding's root becomes the row's item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.bribenix.BribeNixItemBinding;

public final class BankViewHolder extends RecyclerView.ViewHolder {
   public final FormListAdapter owner;
   public final BribeNixItemBinding binding;

   public BankViewHolder(FormListAdapter owner, BribeNixItemBinding binding) {
      super(binding.root);
      this.owner = owner;
      this.binding = binding;
   }
}
