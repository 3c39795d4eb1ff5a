package ui.rewards.adapter;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorUtils;

import app.cart.HistoryAdapter;

import in.soltazo.partnerconnect.sukisaathi.R;

import layouts.CustomAttribBinding;

/**
 * Looks up the primary, red and green colours once, when the holder is built, from the item view's
 * context. Binding then reuses the stored ints and does no resource lookup per row.
 */
public final class RewardColorViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final CustomAttribBinding binding;
    public final HistoryAdapter owner;
    public final int primaryColor;
    public final int redColor;
    public final int greenColor;

    public RewardColorViewHolder(HistoryAdapter historyAdapter, CustomAttribBinding customAttribBinding) {
        // The binding's layout root becomes the item view.
        super(customAttribBinding.getLayoutRoot());
        this.owner = historyAdapter;
        this.binding = customAttribBinding;
        primaryColor = ColorUtils.getColor(customAttribBinding.getLayoutRoot().getContext(), R.color.primaryColor);
        redColor = ColorUtils.getColor(customAttribBinding.getLayoutRoot().getContext(), R.color.red);
        greenColor = ColorUtils.getColor(customAttribBinding.getLayoutRoot().getContext(), R.color.green);
    }

}
