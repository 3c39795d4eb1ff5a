/*
 * Writes the time picked in a TimePickerDialog into the calendar seeded by PickerClickListener,
 * formats it in 12-hour form and stores the text as both the form field's input and the row's time
 * box content.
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

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final Calendar calendar;
    public final BribeNixField formField;
    public final CartRowBinding binding;

    public TimeSetListener(Calendar calendar, BribeNixField formField, CartRowBinding binding) {
        this.calendar = calendar;
        this.formField = formField;
        this.binding = binding;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        BribeNixField formField = this.formField;
        Intrinsics.checkNotNullParameter(formField, "$formField");
        CartRowBinding binding = this.binding;
        // Each captured value is checked for null on every pick and throws if null.
        Intrinsics.checkNotNullParameter(binding, "$tilBinding");
        Calendar calendar = this.calendar;
        // Only hour, minute and second change; the calendar keeps whatever date it was seeded
        // with, which the time-only pattern leaves out.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        // PickerClickListener reparses this text by prefixing a fixed date, so the dialog reopens
        // at the saved time.
        String time = DateFormatter.formatMillis(calendar.getTimeInMillis(), "hh:mm aa");
        formField.setUserInput(time);
        ((TextInputEditText) binding.timeInput).setText(time);
    }
}
