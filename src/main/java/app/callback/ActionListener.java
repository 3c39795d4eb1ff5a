package app.callback;

/**
 * Told when a row of a transaction or redemption history is tapped: the kind of data and the
 * row's id.
 */
public interface ActionListener extends TransactionClickListener {
    void onTransactionClicked(int dataType, int id);
}
