package app.callback;

/**
 * The listener of the product list rows. The row click reads the screen from the
 * implementation (app.callbacks2.FragmentListener), so it declares no method.
 */
public interface ProductItemListener {
}
