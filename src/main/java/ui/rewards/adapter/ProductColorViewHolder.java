/*
 * Holds a transaction history row's binding and its owning adapter, and resolves four colors
 * (primary, red, green and orange) from the row's context when the holder is built. Because the
 * holder is reused for many rows, each color is looked up only once per holder and not on every
 * bind.
 */
package ui.rewards.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.cart.TransactionHistoryAdapter;

import in.soltazo.partnerconnect.sukisaathi.R;

import app.otp.OtpBinding;

public final class ProductColorViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final OtpBinding binding;
    public final TransactionHistoryAdapter owner;
    public final int primaryColor;
    public final int redColor;
    public final int greenColor;
    public final int orangeColor;

    public ProductColorViewHolder(TransactionHistoryAdapter transactionHistoryAdapter, OtpBinding otpBinding) {
        super(otpBinding.getRoot());
        this.owner = transactionHistoryAdapter;
        this.binding = otpBinding;
        // All four colors use the root view's context, so they follow the theme that inflated the
        // row.
        primaryColor = ContextCompat.getColor(otpBinding.getRoot().getContext(),
                R.color.primaryColor);
        redColor = ContextCompat.getColor(otpBinding.getRoot().getContext(),
                R.color.red);
        greenColor = ContextCompat.getColor(otpBinding.getRoot().getContext(),
                R.color.green);
        orangeColor = ContextCompat.getColor(otpBinding.getRoot().getContext(),
                R.color.orange);
    }

}
