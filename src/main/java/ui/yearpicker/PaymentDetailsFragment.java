package ui.yearpicker;

/**
 * Scrolls a year list so the row at position sits top pixels below the list's top; posted, so it
 * runs once the list has laid out its rows.
 */
public final class PaymentDetailsFragment implements Runnable {
    public final YearPickerView view;
    public final int position;
    public final int top;

    public PaymentDetailsFragment(YearPickerView view, int position, int top) {
        this.view = view;
        this.position = position;
        this.top = top;
    }

    @Override
    public final void run() {
        view.setSelectionFromTop(position, top);
        view.requestLayout();
    }
}
