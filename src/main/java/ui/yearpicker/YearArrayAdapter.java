/*
 * Each row comes from ArrayAdapter with its year string as the text. getView tints the row with
 * the picker's accent colour, parses the year back, and circles it when it matches the
 * controller's getFirstDay year. The circled row is recorded as yearView.selectedView.
 */
package ui.yearpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.leavjenn.smoothdaterangepicker.date.TextViewWithCircularIndicator;

import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.List;

/**
 * Rows of a YearPickerView: one year each, the year of the day being edited circled.
 */
public final class YearArrayAdapter extends ArrayAdapter<String> {
    public final YearPickerView yearView;

    public YearArrayAdapter(YearPickerView yearView, Context context, List<String> years) {
        super(context, R.layout.year_label_text_view, years);
        this.yearView = yearView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewWithCircularIndicator row = (TextViewWithCircularIndicator) super.getView(position, convertView, parent);
        row.setAccentColor(yearView.accentColor);
        row.requestLayout();
        // Every entry must be a number, because a non-numeric string would make parseInt throw
        // NumberFormatException.
        int year = Integer.parseInt(row.getText().toString());
        boolean selected = ((DateRangeController) yearView.controller).getFirstDay().year == year;
        row.drawIndicator(selected);
        if (selected) {
            // A recycled row that was previously circled is uncircled by drawIndicator(false) when
            // it gets a different year.
            yearView.selectedView = row;
        }
        return row;
    }
}
