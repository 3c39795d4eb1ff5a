/*
 * Final step of a date-then-time pick: merges the date carried from DateThenTimeListener with the
 * picked time into the shared calendar, formats it and stores the text as both the form field's
 * input and the row's date box content.
 */
package app.obdezo;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;

import java.util.Calendar;

import app.comments.DateFormatter;
import rows.CartRowBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final Calendar calendar;
    public final int year;
    public final int month;
    public final int day;
    public final BribeNixField formField;
    public final CartRowBinding binding;

    public DateTimeSetListener(Calendar calendar, int year, int month, int day, BribeNixField formField, CartRowBinding binding) {
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
        this.formField = formField;
        this.binding = binding;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        BribeNixField formField = this.formField;
        Intrinsics.checkNotNullParameter(formField, "$formField");
        CartRowBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$tilBinding");
        int year = this.year;
        Calendar calendar = this.calendar;
        // Every date and time field is overwritten, so whatever instant the calendar held before
        // does not affect the result.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds are zeroed; milliseconds keep their old value, but the minute-level pattern
        // below leaves them out.
        calendar.set(Calendar.SECOND, 0);
        // Uses the same "dd-MM-yyyy hh:mm aa" pattern PickerClickListener parses when the picker
        // is reopened, so the dialogs start from the saved value.
        String dateTime = DateFormatter.formatMillis(calendar.getTimeInMillis(), "dd-MM-yyyy hh:mm aa");
        formField.setUserInput(dateTime);
        ((TextInputEditText) binding.dateInput).setText(dateTime);
    }
}
