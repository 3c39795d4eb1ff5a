/*
 * Writes the date picked in a DatePickerDialog into both the form field's input and the row's date
 * box, as day-month-year joined by dashes.
 */
package app.obdezo;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;

import rows.CartRowBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final BribeNixField formField;
    public final CartRowBinding binding;

    public DateSetListener(BribeNixField formField, CartRowBinding binding) {
        this.formField = formField;
        this.binding = binding;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        BribeNixField formField = this.formField;
        Intrinsics.checkNotNullParameter(formField, "$formField");
        CartRowBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$tilBinding");
        // The picker's month is 0-based, hence the +1; day 5 of the third month arrives as month 2
        // and gives "5-3-" then the year, with no zero padding.
        String date = day + "-" + (month + 1) + "-" + year;
        formField.setUserInput(date);
        ((TextInputEditText) binding.dateInput).setText(date);
    }
}
