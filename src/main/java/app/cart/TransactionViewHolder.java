/*
 * Row holder for HistoryAdapter that keeps the row's binding and the adapter. It resolves four
 * status colours once from the row's context, so binds can set text colour without looking them up
 * again.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.otp.OtpBinding;

import in.soltazo.partnerconnect.sukisaathi.R;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final HistoryAdapter adapter;
    public final OtpBinding binding;
    public final int greenColor;
    public final int orangeColor;
    public final int primaryColor;
    public final int redColor;

    public TransactionViewHolder(HistoryAdapter historyAdapter, OtpBinding adapterAccountTransactionItemBinding) {
        super(adapterAccountTransactionItemBinding.getRoot());
        this.adapter = historyAdapter;
        this.binding = adapterAccountTransactionItemBinding;
        // Resolved through ContextCompat, so each colour follows the theme of the row's context at
        // the time the holder is created.
        this.primaryColor = ContextCompat.getColor(adapterAccountTransactionItemBinding.getRoot().getContext(), R.color.primaryColor);
        this.redColor = ContextCompat.getColor(adapterAccountTransactionItemBinding.getRoot().getContext(), R.color.red);
        this.greenColor = ContextCompat.getColor(adapterAccountTransactionItemBinding.getRoot().getContext(), R.color.green);
        this.orangeColor = ContextCompat.getColor(adapterAccountTransactionItemBinding.getRoot().getContext(), R.color.orange);
    }
}
