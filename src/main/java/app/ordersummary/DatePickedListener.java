/*
 * Turns a date picked in the order-summary date dialog into display text. The picked day, month
 * and year become a "dd-MM-yyyy" string and are normalised to "yyyy-MM-dd HH:mm:ss". The result is
 * then rendered as "dd MMM, yyyy" into the form field that order submission later reads back as
 * the invoice date.
 */
package app.ordersummary;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.FormBinding;
import app.comments.DateFormatter;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;

import in.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final OrderSummaryFragment fragment;

    public DatePickedListener(OrderSummaryFragment orderSummaryFragment) {
        this.fragment = orderSummaryFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = OrderSummaryFragment.DEFAULT_INDEX;
        OrderSummaryFragment orderSummaryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
        // The picker passes a zero-based month, so one is added: month index 0 becomes "1". The
        // day comes first to match the "dd-MM-yyyy" input pattern.
        String convertedDate = DateFormatter.convertFormat(i3 + "-" + (i2 + 1) + "-" + i, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
        // If the intermediate result is blank, the field shows "-" instead of a second conversion.
        FormBinding formBinding = orderSummaryFragment.binding;
        // An unset binding throws UninitializedPropertyAccessException instead of writing text.
        if (formBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) formBinding.emailField).setText(convertedDate.trim().length() != 0 ? DateFormatter.convertFormat(convertedDate, "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy") : "-");
    }
}
