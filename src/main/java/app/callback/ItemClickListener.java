package app.callback;

/**
 * Told which row of a list was tapped (its position or its id).
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
