/*
 * Holds one reward row's binding and its owning adapter, and resolves the red and green colors
 * once from the item view's context when the holder is built. Code that binds recycled rows can
 * then use these colors without a resource lookup for each row.
 */
package ui.rewards.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.invoice.ItemListAdapter;

import in.soltazo.partnerconnect.sukisaathi.R;

import app.layouts.AdapterRewardItemNewBinding;

public final class HistoryColorViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final AdapterRewardItemNewBinding binding;
    public final ItemListAdapter owner;
    public final int redColor;
    public final int greenColor;

    public HistoryColorViewHolder(ItemListAdapter adapter, AdapterRewardItemNewBinding binding2) {
        super(binding2.getRoot());
        this.owner = adapter;
        this.binding = binding2;
        // The colors are resolved in the constructor, so they follow the theme of the context at
        // creation, not at bind time.
        redColor = ContextCompat.getColor(binding2.getRoot().getContext(),
                R.color.red);
        greenColor = ContextCompat.getColor(binding2.getRoot().getContext(),
                R.color.green);
    }

}
