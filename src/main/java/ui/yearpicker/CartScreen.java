package ui.yearpicker;

/**
 * A view of the date range picker that redraws when the picked dates change.
 */
public interface CartScreen {
    void refreshYears();
}
