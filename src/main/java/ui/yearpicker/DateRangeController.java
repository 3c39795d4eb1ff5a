package ui.yearpicker;

import android.app.DialogFragment;
import android.view.HapticFeedbackConstants;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * State of a date range picker: the start and end days, optional bounds, and which of its four
 * views is shown (0 start day, 1 start year, 2 end day, 3 end year). Views that show the dates
 * register in listeners and are told of every change.
 */
public abstract class DateRangeController extends DialogFragment implements CartItemViewHolder {
    public static final int DEFAULT_MIN_YEAR = 1900;
    public static final int DEFAULT_MAX_YEAR = 2100;

    public final ArrayList<CartScreen> listeners = new ArrayList<>();
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();
    /** Optional bounds of both days; null leaves that side open. */
    public Calendar minDate;
    public Calendar maxDate;
    public int currentView;

    /** A picked day; month is zero-based as in Calendar. */
    public static final class SelectedDay {
        public final int year;
        public final int month;
        public final int day;

        public SelectedDay(Calendar calendar) {
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH);
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    public int getMinYear() {
        return minDate != null ? minDate.get(Calendar.YEAR) : DEFAULT_MIN_YEAR;
    }

    public int getMaxYear() {
        return maxDate != null ? maxDate.get(Calendar.YEAR) : DEFAULT_MAX_YEAR;
    }

    /** The day being edited: the start day in views 0 and 1, the end day in views 2 and 3. */
    public SelectedDay getFirstDay() {
        return new SelectedDay(currentView < 2 ? startCalendar : endCalendar);
    }

    /** A short haptic tick when a year is picked. */
    public void onYearTouched() {
        View view = getView();
        if (view == null && getDialog() != null && getDialog().getWindow() != null) {
            view = getDialog().getWindow().getDecorView();
        }
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    /** Shows one of the four views. */
    public abstract void setCurrentView(int view);

    /** Writes the picked days into the picker's header. */
    public abstract void updateDisplay();

    /** Tells every registered view that the days changed. */
    public void notifyDateChanged(boolean fromUser) {
        for (CartScreen listener : new ArrayList<>(listeners)) {
            listener.refreshYears();
        }
    }
}
