package app.helpers;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.PaymentListener;
import app.sheets.AddPaymentSheet;

/**
 * Opens the add-payment sheet with the UPI handles to choose from; what can be added follows the
 * payment status (0 bank account and UPI, 1 bank account only, 2 UPI only). The entry added is
 * reported to listener.
 */
public final class UpiHandleSelector {
    private UpiHandleSelector() {
    }

    public static void show(Context context, List handles, PaymentListener listener, int paymentStatus) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        Bundle args = new Bundle();
        args.putStringArrayList("upi_handle_list", new ArrayList<String>(handles));
        args.putInt("data_to_add", paymentStatus);
        AddPaymentSheet.callback = listener;
        AddPaymentSheet sheet = new AddPaymentSheet();
        sheet.setArguments(args);
        sheet.show(((FragmentActivity) context).getSupportFragmentManager(), "AddPaymentSheet");
    }
}
