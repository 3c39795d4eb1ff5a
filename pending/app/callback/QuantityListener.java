package app.callback;

public interface QuantityListener {
    /**
     * The quantity arrives as an int, not as a fractional value.
     */
    void onQuantityChanged(int quantity);
}
