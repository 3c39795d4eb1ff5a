/*
 * Handles clicks for two controls on the order summary screen, chosen by the type given at
 * construction. Type 0 opens a date picker capped at today, and DatePickedListener writes the
 * picked date into the form. Any other type closes the screen by navigating up. Both paths first
 * hide the keyboard through the fragment.
 */
package app.ordersummary;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import app.comments.DateFormatter;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment;

import java.util.Calendar;

public final class OrderSummaryClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 is the date picker and every other value navigates up.
     */
    public final int type;
    public final OrderSummaryFragment fragment;

    public OrderSummaryClickListener(OrderSummaryFragment orderSummaryFragment, int i) {
        this.type = i;
        this.fragment = orderSummaryFragment;
    }

    private final void onClick$lambda$1$lambda$0(OrderSummaryFragment orderSummaryFragment, View view) {
        int i = OrderSummaryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
        orderSummaryFragment.hideKeyboardAndScroll();
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 5, 2 and 1 are day of month, zero-based month and year, so the dialog
        // opens on today's date.
        int i2 = calendar.get(5);
        int i3 = calendar.get(2);
        int i4 = calendar.get(1);
        Context context = orderSummaryFragment.getContext();
        // Without a context, as when the fragment is detached, no dialog is shown.
        if (context != null) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatePickerDialogTheme, new DatePickedListener(orderSummaryFragment), i4, i3, i2);
            // Rebuilds today as a "dd-MM-yyyy" string, adding one to the zero-based month, and
            // uses its millisecond value as the latest selectable date, so future days cannot be
            // picked.
            datePickerDialog.getDatePicker().setMaxDate(DateFormatter.toMillis(i2 + "-" + (i3 + 1) + "-" + i4, "dd-MM-yyyy"));
            datePickerDialog.show();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                onClick$lambda$1$lambda$0(this.fragment, view);
                return;
            default:
                int i = OrderSummaryFragment.DEFAULT_INDEX;
                OrderSummaryFragment orderSummaryFragment = this.fragment;
                Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
                // Any exception, such as findNavController finding no navigation host, is printed
                // and swallowed so the click does not crash the screen.
                try {
                    orderSummaryFragment.hideKeyboardAndScroll();
                    NavHostFragment.findNavController(orderSummaryFragment).navigateUp();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
