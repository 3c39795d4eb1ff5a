package app.callback;

public interface QuantityListener extends ItemClickListener {
    /**
     * The quantity arrives as an int, not as a fractional value.
     */
    void onQuantityChanged(int quantity);

    /** A tapped row hands its position on as the quantity. */
    @Override
    default void onItemClick(int position) {
        onQuantityChanged(position);
    }
}
