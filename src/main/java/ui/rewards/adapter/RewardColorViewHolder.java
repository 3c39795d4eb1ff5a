/*
 * Holds a history row's binding and its owning adapter, and resolves the primary, red and green
 * colors once from the layout root's context at construction. The item view passed to the base
 * class is getLayoutRoot, so the same root serves as both the item view and the color context.
 */
package ui.rewards.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.cart.HistoryAdapter;

import in.soltazo.partnerconnect.sukisaathi.R;

import layouts.CustomAttribBinding;

public final class RewardColorViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final CustomAttribBinding binding;
    public final HistoryAdapter owner;
    public final int primaryColor;
    public final int redColor;
    public final int greenColor;

    public RewardColorViewHolder(HistoryAdapter historyAdapter, CustomAttribBinding customAttribBinding) {
        super(customAttribBinding.getLayoutRoot());
        this.owner = historyAdapter;
        this.binding = customAttribBinding;
        // The colors are fixed for the life of this holder, and recycling the holder does not
        // refresh them.
        primaryColor = ContextCompat.getColor(customAttribBinding.getLayoutRoot().getContext(), R.color.primaryColor);
        redColor = ContextCompat.getColor(customAttribBinding.getLayoutRoot().getContext(), R.color.red);
        greenColor = ContextCompat.getColor(customAttribBinding.getLayoutRoot().getContext(), R.color.green);
    }

}
