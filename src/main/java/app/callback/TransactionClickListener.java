package app.callback;

/**
 * A listener for taps on the rows of a transaction history (ActionListener names the call).
 */
public interface TransactionClickListener {
}
