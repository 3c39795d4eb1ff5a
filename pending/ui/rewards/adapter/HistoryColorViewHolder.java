package ui.rewards.adapter;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorUtils;

import app.invoice.ItemListAdapter;

import in.soltazo.partnerconnect.sukisaathi.R;

import layouts.CustomAttribBinding;

/**
 * Looks up the red and green colours once per holder from the item view's context. Binding then
 * reuses them and does no lookup per row.
 */
public final class HistoryColorViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final CustomAttribBinding binding;
    public final ItemListAdapter owner;
    public final int redColor;
    public final int greenColor;

    public HistoryColorViewHolder(ItemListAdapter adapter, CustomAttribBinding binding2) {
        super(binding2.getLayoutRoot());
        this.owner = adapter;
        this.binding = binding2;
        redColor = ColorUtils.getColor(binding2.getLayoutRoot().getContext(),
                R.color.red);
        greenColor = ColorUtils.getColor(binding2.getLayoutRoot().getContext(),
                R.color.green);
    }

}
