/*
 * Shows a scrolling list of years from the controller's minimum to maximum year and registers
 * itself as a listener with the controller. When a year is tapped, it highlights that row and
 * refreshes every registered listener. It then moves the start or end calendar (depending on the
 * controller's current view) to the chosen year, keeping the day valid, the date within the
 * min/max limits and the range in order. Finally it switches the controller's view and updates the
 * display. refreshYears scrolls the list so that the first day's year sits centred.
 */
package ui.yearpicker;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.leavjenn.smoothdaterangepicker.date.TextViewWithCircularIndicator;

import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class YearPickerView extends ListView implements AdapterView.OnItemClickListener, CartScreen {

    /**
     * The controller is declared as CartItemViewHolder but is always cast to DateRangeController,
     * so any other kind of controller throws ClassCastException.
     */
    public final CartItemViewHolder controller;
    public final YearArrayAdapter adapter;
    /**
     * animatorHeight and yearLabelHeight are used only to centre the selected year inside the
     * picker area.
     */
    public final int animatorHeight;
    public final int yearLabelHeight;
    public TextViewWithCircularIndicator selectedView;
    public int accentColor;

    public YearPickerView(Activity activity, CartItemViewHolder cartItemViewHolder) {
        super(activity);
        this.controller = cartItemViewHolder;
        DateRangeController rangeController = (DateRangeController) cartItemViewHolder;
        // Once registered, this view's refreshYears runs whenever the controller loops over its
        // listeners, including after this view's own clicks.
        rangeController.listeners.add(this);
        // -1 is MATCH_PARENT (full width) and -2 is WRAP_CONTENT (height).
        ViewGroup.LayoutParams frame = new ViewGroup.LayoutParams(-1, -2);
        this.setLayoutParams(frame);
        Resources res = activity.getResources();
        this.animatorHeight = res.getDimensionPixelOffset(R.dimen.mdtp_date_picker_view_animator_height);
        this.yearLabelHeight = res.getDimensionPixelOffset(R.dimen.mdtp_year_label_height);
        this.setVerticalFadingEdgeEnabled(true);
        this.setFadingEdgeLength(this.yearLabelHeight / 3);
        ArrayList years = new ArrayList();

        // Both ends are inclusive: for example, min 2020 and max 2023 give four rows, and a min
        // above the max gives none.
        for (int i = rangeController.getMinYear(); i <= rangeController.getMaxYear(); ++i) {
            years.add(String.format("%d", i));
        }

        this.adapter = new YearArrayAdapter(this, activity, years);
        this.setAdapter(this.adapter);
        this.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        // An empty StateListDrawable suppresses the default pressed highlight; the selection is
        // shown by the circular indicator instead.
        this.setSelector(new StateListDrawable());
        this.setDividerHeight(0);
        this.refreshYears();
    }

    @Override
    public final void refreshYears() {
        adapter.notifyDataSetChanged();
        DateRangeController controller = (DateRangeController) this.controller;
        // For example, a first-day year of 2022 with a minimum of 2020 gives row 2. An animator
        // height of 270 and a label height of 60 give a top offset of 135 − 30 = 105.
        int listPosition = controller.getFirstDay().year - controller.getMinYear();
        int top = animatorHeight / 2 - yearLabelHeight / 2;
        // The row and offset are handed to a runnable posted on the view's message queue, so they
        // are applied after the current work finishes.
        this.post(new PaymentDetailsFragment(this, listPosition, top));
    }

    /**
     * Rebuilds the rows from the controller's current limits, clearing first so that old years do
     * not stay in the list.
     */
    public final void reloadYears() {
        adapter.clear();
        CartItemViewHolder yearSource = controller;

        for (int i = ((DateRangeController) yearSource).getMinYear(); i <= ((DateRangeController) yearSource).getMaxYear(); ++i) {
            adapter.add(String.format("%d", i));
        }

        adapter.notifyDataSetChanged();
    }

    public int getFirstPositionOffset() {
        View firstChild = this.getChildAt(0);
        // This is 0 when no row is laid out, and otherwise the first visible row's top edge, which
        // is negative when it is partly scrolled off.
        return firstChild == null ? 0 : firstChild.getTop();
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // 4096 is TYPE_VIEW_SCROLLED; the from/to indices are forced to 0 for scroll events.
        if (event.getEventType() == 4096) {
            event.setFromIndex(0);
            event.setToIndex(0);
        }

    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DateRangeController controller = (DateRangeController) this.controller;
        controller.onYearTouched();
        TextViewWithCircularIndicator clickedView = (TextViewWithCircularIndicator) view;
        // A null view skips the highlight, the listener refresh and the calendar update alike.
        if (clickedView != null) {

            // Only one row carries the indicator at a time, and tapping the already selected row
            // does not redraw it.
            if (clickedView != this.selectedView) {

                if (this.selectedView != null) {

                    this.selectedView.drawIndicator(false);
                    this.selectedView.requestLayout();
                }

                clickedView.drawIndicator(true);
                clickedView.requestLayout();
                this.selectedView = clickedView;
            }

            int year = Integer.valueOf(clickedView.getText().toString());
            // The listeners include this view, so it recentres itself along with the others.
            Iterator iterator = controller.listeners.iterator();
            while (iterator.hasNext()) {
                ((CartScreen) iterator.next()).refreshYears();
            }
            int currentView = controller.currentView;
            // Despite the names, currentStartCalender refers to the controller's endCalendar and
            // currentEndCalendar to its startCalendar.
            Calendar currentStartCalender = controller.endCalendar;
            Calendar currentEndCalendar = controller.startCalendar;
            // View 1 edits startCalendar and then switches to view 0; view 3 edits endCalendar and
            // then switches to view 2. Any other view changes no calendar.
            if (currentView == 1) {
                int currentDay = currentEndCalendar.get(5);
                // 5 is DAY_OF_MONTH and 1 is YEAR. The day is set to 1 before the year changes so
                // that the month cannot roll over; for example, 29 Feb 2024 moved to 2023 ends as
                // 28 Feb, since min(29, 28) = 28.
                currentEndCalendar.set(5, 1);
                currentEndCalendar.set(1, year);
                int daysInMonth = currentEndCalendar.getActualMaximum(5);
                currentEndCalendar.set(5, Math.min(currentDay, daysInMonth));
                // The new date is clamped to the controller's limits, with the minimum checked
                // first.
                if (controller.minDate != null && currentEndCalendar.before(controller.minDate)) {
                    currentEndCalendar.setTime(controller.minDate.getTime());
                } else if (controller.maxDate != null && currentEndCalendar.after(controller.maxDate)) {
                    currentEndCalendar.setTime(controller.maxDate.getTime());
                }
                // If the edited start is now after the end, the end is moved up to match it so the
                // range stays in order.
                if (currentEndCalendar.after(currentStartCalender)) {
                    currentStartCalender.setTime(currentEndCalendar.getTime());
                }
                controller.setCurrentView(0);
            } else if (currentView == 3) {
                int currentDay = currentStartCalender.get(5);
                currentStartCalender.set(5, 1);
                currentStartCalender.set(1, year);
                int daysInMonth = currentStartCalender.getActualMaximum(5);
                currentStartCalender.set(5, Math.min(currentDay, daysInMonth));
                if (controller.minDate != null && currentStartCalender.before(controller.minDate)) {
                    currentStartCalender.setTime(controller.minDate.getTime());
                } else if (controller.maxDate != null && currentStartCalender.after(controller.maxDate)) {
                    currentStartCalender.setTime(controller.maxDate.getTime());
                }

                // Here the edited end is pulled up to the start if it now falls before the start.
                if (currentEndCalendar.after(currentStartCalender)) {
                    currentStartCalender.setTime(currentEndCalendar.getTime());
                }

                controller.setCurrentView(2);
            }
            controller.updateDisplay();
            // The display is redrawn before listeners are told the date changed, so they see the
            // updated calendars.
            controller.notifyDateChanged(true);
            adapter.notifyDataSetChanged();
        }

    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }
}
