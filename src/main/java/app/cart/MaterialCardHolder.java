/*
 * Holds a bank detail card for the payment details list, together with its binding and the
 * adapter, so row handlers can reach all of them; the card is the binding root and becomes the
 * item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import databinding.BankDetailBinding;

public final class MaterialCardHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final PaymentDetailsAdapter adapter;
    public final BankDetailBinding binding;
    // binding, under the name the payment click handler uses.
    public final BankDetailBinding typedBinding;

    public MaterialCardHolder(PaymentDetailsAdapter adapter,
            BankDetailBinding binding) {
        super((MaterialCardView) binding.root);

        this.adapter = adapter;
        this.binding = binding;
        this.typedBinding = binding;
    }
}
