/*
 * Click handler for a form row that opens Android picker dialogs, chosen by mode. Each branch
 * first tries to parse the row's current text into a Calendar so the dialog opens on the saved
 * value, otherwise on the current time. Mode 0 hands a DatePickerDialog to DateSetListener, mode 1
 * a TimePickerDialog to TimeSetListener, and any other mode chains DateThenTimeListener and
 * DateTimeSetListener, sharing one calendar across both dialogs.
 */
package app.obdezo;

import app.util.AppUtils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.Calendar;

import app.comments.DateFormatter;
import rows.CartRowBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PickerClickListener implements View.OnClickListener {

    public final int mode;
    public final CartRowBinding binding;
    public final Context context;
    public final BribeNixField formField;

    public PickerClickListener(CartRowBinding binding, Context context, BribeNixField formField, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.context = context;
        this.formField = formField;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and the default both read and write dateInput, mode 1 uses timeInput.
        switch (mode) {

            default: {
                CartRowBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$tilBinding");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                BribeNixField formField = this.formField;
                Intrinsics.checkNotNullParameter(formField, "$formField");
                // Starts at the current time; a parse result of zero or less leaves it there, so
                // unparseable text opens the dialog on now.
                Calendar calendar = Calendar.getInstance();
                if (!AppUtils.isEmpty((TextInputEditText) binding.dateInput)) {
                    // Expects the "dd-MM-yyyy hh:mm aa" text DateTimeSetListener writes.
                    long millis = DateFormatter.parseMillis(AppUtils.textOf((TextInputEditText) binding.dateInput), "dd-MM-yyyy hh:mm aa");
                    if (millis > 0) {
                        calendar.setTimeInMillis(millis);
                    }
                }
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                // The current hour and minute are handed on so the time dialog that follows the
                // date opens at them; the same calendar object is later filled in by
                // DateTimeSetListener.
                new DatePickerDialog(context, R.style.DatePickerDialogTheme, new DateThenTimeListener(context, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar, formField, binding), year, month, day).show();
                return;
            }
            case 0: {
                CartRowBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$tilBinding");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                BribeNixField formField = this.formField;
                Intrinsics.checkNotNullParameter(formField, "$formField");
                Calendar calendar = Calendar.getInstance();
                if (!AppUtils.isEmpty((TextInputEditText) binding.dateInput)) {
                    // Expects the day-month-year text DateSetListener writes.
                    long millis = DateFormatter.parseMillis(AppUtils.textOf((TextInputEditText) binding.dateInput), "dd-MM-yyyy");
                    if (millis > 0) {
                        calendar.setTimeInMillis(millis);
                    }
                }
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                new DatePickerDialog(context, R.style.DatePickerDialogTheme, new DateSetListener(formField, binding), year, month, day).show();
                return;
            }
            case 1: {
                CartRowBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$tilBinding");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                BribeNixField formField = this.formField;
                Intrinsics.checkNotNullParameter(formField, "$formField");
                Calendar calendar = Calendar.getInstance();
                if (!AppUtils.isEmpty((TextInputEditText) binding.timeInput)) {
                    // The time box holds no date, so a fixed date is prefixed to let the full
                    // date-time pattern parse it; TimeSetListener sets only hour, minute and
                    // second and formats only the time, so that date never shows.
                    long millis = DateFormatter.parseMillis("01-01-2000 " + AppUtils.textOf((TextInputEditText) binding.timeInput), "dd-MM-yyyy hh:mm aa");
                    if (millis > 0) {
                        calendar.setTimeInMillis(millis);
                    }
                }
                // This dialog gets no theme, unlike the date dialogs; false selects 12-hour
                // display to match the "hh:mm aa" text.
                new TimePickerDialog(context, new TimeSetListener(calendar, formField, binding), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
                return;
            }
        }
    }
}
