/*
 * Holds one coupon card's binding and the adapter that made it, so CouponAdapter's bind can check
 * the list size and pass the adapter to click handlers.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.otp.OtpBinding;

public final class CouponViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final OtpBinding binding;
    public final CouponAdapter parentAdapter;

    public CouponViewHolder(CouponAdapter couponAdapter, OtpBinding adapterCouponItemBinding) {
        super(adapterCouponItemBinding.getRoot());
        this.parentAdapter = couponAdapter;
        this.binding = adapterCouponItemBinding;
    }
}
