/*
 * Second step of a date-then-time pick: once a date is chosen it opens a TimePickerDialog preset
 * to the hour and minute captured when the date dialog was opened. The picked day, month and year
 * and the same calendar go on to DateTimeSetListener, which writes the final value, so nothing
 * reaches the field at this stage.
 */
package app.obdezo;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.Calendar;

import rows.CartRowBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DateThenTimeListener implements DatePickerDialog.OnDateSetListener {

    public final Context context;
    public final int hourOfDay;
    public final int minute;
    public final Calendar calendar;
    public final BribeNixField formField;
    public final CartRowBinding binding;

    public DateThenTimeListener(Context context, int hourOfDay, int minute, Calendar calendar, BribeNixField formField, CartRowBinding binding) {
        this.context = context;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.calendar = calendar;
        this.formField = formField;
        this.binding = binding;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = this.calendar;
        int hourOfDay = this.hourOfDay;
        int minute = this.minute;
        Context context = this.context;
        // Each captured value is checked for null before the dialog is built, and a null one
        // throws here.
        Intrinsics.checkNotNullParameter(context, "$context");
        BribeNixField formField = this.formField;
        Intrinsics.checkNotNullParameter(formField, "$formField");
        CartRowBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$tilBinding");
        // The final false turns off 24-hour view, matching the 12-hour "hh:mm aa" text that
        // DateTimeSetListener writes.
        new TimePickerDialog(context, R.style.DatePickerDialogTheme, new DateTimeSetListener(calendar, year, month, day, formField, binding), hourOfDay, minute, false).show();
    }
}
