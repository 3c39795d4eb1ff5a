package spinner;

/**
 * A drop-down spinner's list: app.listeners.ClickListener kind 1 hands it the clicked row's
 * position (never RecyclerView.NO_POSITION).
 */
public interface SpinnerController {
    void onItemClick(int position);
}
