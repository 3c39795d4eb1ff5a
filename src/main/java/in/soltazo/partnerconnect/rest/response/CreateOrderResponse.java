package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
/**
 * Result of creating an order. There are no setters, and orderId starts at 0.
 */
public final class CreateOrderResponse {

    @SerializedName("message")
    private final String message;

    @SerializedName("order_id")
    private int orderId;

    // Assigned here rather than at the declaration so the value set during deserialization is returned.
    public CreateOrderResponse() {
        this.message = "";
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getOrderId() {
        return this.orderId;
    }
}
