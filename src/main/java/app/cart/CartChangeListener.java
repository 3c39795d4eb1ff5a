package app.cart;

/**
 * Told what the user did in a quantity sheet or dialog for one cart item: removed it, or chose a
 * new quantity.
 */
public interface CartChangeListener {
    void onRemove();

    void onQuantitySelected(double qty);
}
