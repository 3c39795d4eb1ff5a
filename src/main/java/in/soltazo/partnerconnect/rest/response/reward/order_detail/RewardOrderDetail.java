/*
 * Wraps one reward-order detail reply: the order header in orderData, its line items in ordLine
 * and its comment thread in comments. Both lists start empty, so a reply without those keys still
 * yields lists that can be iterated. orderData, by contrast, stays null when order_data is absent.
 */
package in.soltazo.partnerconnect.rest.response.reward.order_detail;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.response.CommentsResponse;
import in.soltazo.partnerconnect.rest.response.order.OrderSKU;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RewardOrderDetail {
    @SerializedName("comments")
    private List<CommentsResponse> comments = new ArrayList<>();
    @SerializedName("ord_line")
    private List<OrderSKU> ordLine = new ArrayList<>();
    @SerializedName("order_data")
    private RewardOrderData orderData;

    /**
     * Returns the list object held by this instance, so adding or removing through it changes this
     * response.
     */
    public final List<CommentsResponse> getComments() {
        return this.comments;
    }

    public final List<OrderSKU> getOrdLine() {
        return this.ordLine;
    }

    /**
     * May return null, since the field has no initial value and setOrderData accepts null without
     * a check.
     */
    public final RewardOrderData getOrderData() {
        return this.orderData;
    }

    public final void setComments(List<CommentsResponse> comments) {
        Intrinsics.checkNotNullParameter(comments, "<set-?>");
        this.comments = comments;
    }

    public final void setOrdLine(List<OrderSKU> ordLine) {
        Intrinsics.checkNotNullParameter(ordLine, "<set-?>");
        this.ordLine = ordLine;
    }

    public final void setOrderData(RewardOrderData orderData) {
        this.orderData = orderData;
    }
}
