/*
 * Holds a SplitRowBinding row of HomeListAdapter and the currency symbol its amounts use.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.app.MyApplication;
import app.binding.SplitRowBinding;

public final class PriceViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    public final HomeListAdapter adapter;
    public final SplitRowBinding binding;
    public final String currencySymbol;

    static {
        DEFAULT_VALUE = 0;
    }

    public PriceViewHolder(HomeListAdapter homeListAdapter, SplitRowBinding splitRowBinding) {
        super(splitRowBinding.rootLayout);
        this.adapter = homeListAdapter;
        this.binding = splitRowBinding;
        MyApplication myApplication = MyApplication.instance;
        // Chosen once per holder: "₹" when coupon cash is enabled, empty otherwise. A setting
        // change therefore shows only in holders created afterwards.
        this.currencySymbol = AppHelper.isCouponCashEnabled() ? "₹" : "";
    }
}
