package ui.yearpicker;

/**
 * What a year list knows of the date range picker that owns it (a DateRangeController).
 */
public interface CartItemViewHolder {
}
