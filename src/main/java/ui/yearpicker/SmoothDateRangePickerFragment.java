/*
 * Builds the date range dialog in code. A row of four header texts, one per view number of
 * DateRangeController, sits above a FrameLayout that holds a CalendarView and a YearPickerView,
 * and only one of the two is visible at a time. Tapping a header text calls setCurrentView with
 * its number, which swaps the visible picker and re-dims the header. A day picked on the calendar
 * goes through onDayPicked, which clamps it to the bounds and keeps the start day from passing the
 * end day. It then refreshes the header and notifies the registered views. Without setCalendar,
 * both days keep the time the controller's calendars were created with.
 */
package ui.yearpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog that picks a date range: a header with the start and end day (tap a day to pick it on the
 * calendar, tap its year to pick the year from a list) and OK / Cancel. OK hands both days to the
 * listener. The screens open it from their date range menu item.
 */
public class SmoothDateRangePickerFragment extends DateRangeController {

    /** Receives the picked range; start is never after end. */
    public interface OnDateRangeSelected {
        void onDateRangeSelected(Calendar start, Calendar end);
    }

    public OnDateRangeSelected listener;
    private TextView startDayText;
    private TextView startYearText;
    private TextView endDayText;
    private TextView endYearText;
    private CalendarView dayView;
    private YearPickerView yearView;

    /**
     * The listener is kept on the instance; OK checks it for null, so a fragment created without
     * one closes without reporting anything.
     */
    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSelected listener) {
        SmoothDateRangePickerFragment fragment = new SmoothDateRangePickerFragment();
        fragment.listener = listener;
        return fragment;
    }

    /** Both days start at calendar's day. */
    public void setCalendar(Calendar calendar) {
        // Only the millisecond value is copied, so later changes to the caller's calendar do not
        // move the picker's days.
        startCalendar.setTimeInMillis(calendar.getTimeInMillis());
        endCalendar.setTimeInMillis(calendar.getTimeInMillis());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(getActivity());
        header.setOrientation(LinearLayout.HORIZONTAL);
        // Converts 16 dp to pixels: at density 2.0 this is 32 px on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        // The number passed is the view its click selects, so this order must match
        // DateRangeController's numbering and the texts array in updateDisplay.
        startDayText = headerText(header, 0);
        startYearText = headerText(header, 1);
        endDayText = headerText(header, 2);
        endYearText = headerText(header, 3);
        content.addView(header);

        FrameLayout animator = new FrameLayout(getActivity());
        dayView = new CalendarView(getActivity());
        dayView.setOnDateChangeListener((view, year, month, day) -> onDayPicked(year, month, day));
        animator.addView(dayView);
        // The picker passes itself as the controller, and YearArrayAdapter reads getFirstDay
        // through it.
        yearView = new YearPickerView(getActivity(), this);
        animator.addView(yearView);
        content.addView(animator);

        // This runs after dayView and yearView exist. Before this point, setCurrentView only
        // stores the number and updateDisplay returns early.
        setCurrentView(0);
        return new AlertDialog.Builder(getActivity())
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        // Hands over the dialog's own Calendar objects, not copies.
                        listener.onDateRangeSelected(startCalendar, endCalendar);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private TextView headerText(LinearLayout header, int view) {
        TextView text = new TextView(getActivity());
        // A width of 0 with weight 1 gives each of the four texts an equal share of the header.
        text.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        text.setOnClickListener(v -> setCurrentView(view));
        header.addView(text);
        return text;
    }

    /** A day picked on the calendar for the day being edited; the end never stays before the start. */
    private void onDayPicked(int year, int month, int day) {
        // The calendar shows only in views 0 and 2, so view 0 edits the start day and view 2 edits
        // the end day.
        Calendar edited = currentView < 2 ? startCalendar : endCalendar;
        edited.set(year, month, day);
        // For example, with minDate on 10 Jan, picking 5 Jan sets the edited day to 10 Jan.
        if (minDate != null && edited.before(minDate)) {
            edited.setTime(minDate.getTime());
        } else if (maxDate != null && edited.after(maxDate)) {
            edited.setTime(maxDate.getTime());
        }
        // Editing the end day to 15 Mar while the start is 20 Mar moves the start to 15 Mar.
        // Editing the start past the end moves the end instead, so the range collapses to that one
        // day.
        if (startCalendar.after(endCalendar)) {
            if (currentView < 2) {
                endCalendar.setTime(startCalendar.getTime());
            } else {
                startCalendar.setTime(endCalendar.getTime());
            }
        }
        updateDisplay();
        notifyDateChanged(true);
    }

    @Override
    public void setCurrentView(int view) {
        currentView = view;
        // dayView is null until onCreateDialog has built the views.
        if (dayView == null) {
            return;
        }
        // Views 1 and 3 show the year list, and views 0 and 2 show the calendar.
        boolean yearList = view == 1 || view == 3;
        dayView.setVisibility(yearList ? View.GONE : View.VISIBLE);
        yearView.setVisibility(yearList ? View.VISIBLE : View.GONE);
        if (yearList) {
            // Rebuilds the rows so the circled year follows the day now being edited.
            yearView.refreshYears();
        } else {
            // Shows the edited day without animation and centres it on the calendar.
            dayView.setDate((view == 0 ? startCalendar : endCalendar).getTimeInMillis(), false, true);
        }
        updateDisplay();
    }

    @Override
    public void updateDisplay() {
        if (startDayText == null) {
            return;
        }
        // Gives day and month only, such as "05 Mar" in the default locale; the year has its own
        // text.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        startDayText.setText(dayFormat.format(startCalendar.getTime()));
        startYearText.setText(String.valueOf(startCalendar.get(Calendar.YEAR)));
        endDayText.setText(dayFormat.format(endCalendar.getTime()));
        endYearText.setText(String.valueOf(endCalendar.get(Calendar.YEAR)));
        TextView[] texts = {startDayText, startYearText, endDayText, endYearText};
        for (int i = 0; i < texts.length; i++) {
            // Only the text whose index equals currentView is fully opaque; the other three are
            // dimmed to 0.6.
            texts[i].setAlpha(i == currentView ? 1f : 0.6f);
        }
    }
}
