package ordercomplete;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the order complete screen, as the order summary puts them in the bundle when an
 * order is placed: the new order's id and the server's message.
 */
public final class OrderCompleteViewModel implements NavArgs {
    public final int orderId;
    public final String message;

    public OrderCompleteViewModel(int orderId, String message) {
        this.orderId = orderId;
        this.message = message;
    }

    public static OrderCompleteViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(OrderCompleteViewModel.class.getClassLoader());
        if (!bundle.containsKey("order_id")) {
            throw new IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue");
        }
        int orderId = bundle.getInt("order_id");
        if (!bundle.containsKey("message")) {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        String message = bundle.getString("message");
        if (message == null) {
            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }
        return new OrderCompleteViewModel(orderId, message);
    }
}
