/*
 * Body for creating a reward-catalogue order: payment details, an order type and a list of sku and
 * quantity lines. The second setOrderDetails overload builds that list from one catalogue product.
 */
package in.soltazo.partnerconnect.rest.request.reward.catalogue;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.request.OrderDetail;
import in.soltazo.partnerconnect.rest.request.RedeemCouponRequest;
import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;

import java.util.ArrayList;

public final class CreatePartnerOrderRequest {

    @SerializedName("payment_details")
    private RedeemCouponRequest paymentDetails;

    /**
     * Starts at 1, so that value is sent unless setType is called.
     */
    @SerializedName("type")
    private int type = 1;

    /**
     * Starts as an empty list, so "order_details" is sent as [] rather than omitted.
     */
    @SerializedName("order_details")
    private ArrayList<OrderDetail> orderDetails = new ArrayList<>();

    /**
     * Returns the live list, so callers that add to it change this request directly.
     */
    public final ArrayList<OrderDetail> getOrderDetails() {
        return this.orderDetails;
    }

    public final RedeemCouponRequest getPaymentDetails() {
        return this.paymentDetails;
    }

    public final int getType() {
        return this.type;
    }

    public final void setOrderDetails(ArrayList<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public final void setPaymentDetails(RedeemCouponRequest redeemCouponRequest) {
        this.paymentDetails = redeemCouponRequest;
    }

    public final void setType(int type) {
        this.type = type;
    }

    // Replaces the order details with a single entry for the given product.
    public final void setOrderDetails(RewardProductItem rewardProductItem) {
        // A new list is built instead of clearing the old one, so a list handed in through the
        // other overload is left unchanged. A null item throws NullPointerException on the first
        // getter call.
        ArrayList<OrderDetail> list = new ArrayList<>();
        OrderDetail orderDetail = new OrderDetail();
        orderDetail.setSkuID(rewardProductItem.getId());
        orderDetail.setQty(rewardProductItem.getQty());
        list.add(orderDetail);
        this.orderDetails = list;
    }
}
