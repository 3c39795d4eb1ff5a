package cart;

import device.CartItemActionListener;

/** A platform detail extractor: kind 2 target SDK, 3 min SDK, 4 device type, other installer. */
public final class CartItemViewHolder implements CartItemActionListener {
    public final int kind;

    public CartItemViewHolder(int kind) {
        this.kind = kind;
    }
}
