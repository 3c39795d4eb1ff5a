/*
 * Lists coupons through a ListAdapter, which diffs submitted lists with the item callback passed
 * in, such as CouponDiffCallback. onCreateViewHolder inflates the coupon card and packs its five
 * views into an OtpBinding. onBindViewHolder fills the code, title, amount and expiry, and decides
 * whether a close icon shows. The holder keeps its parent adapter, so bind can read the current
 * item count and pass the adapter to the close click handler.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.db.modals.CouponDetails;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.comments.DateFormatter;
import app.strings.StringConcatHelper;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ClickListener;
import app.otp.OtpBinding;
import app.redeem.RedeemResponseCallback;
import androidx.core.content.res.ResourcesCompat;
import app.compat.StringUtils;

public final class CouponAdapter extends ListAdapter {
    public RedeemResponseCallback listener;

    public CouponAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(couponViewHolder, "holder");
        // getItem can return null; such a row is left as it was.
        CouponDetails couponDetails = (CouponDetails) getItem(i);
        if (couponDetails != null) {
            OtpBinding otpBinding = couponViewHolder.binding;
            ((TextView) otpBinding.thirdView).setText(couponDetails.getCouponCode());
            ((TextView) otpBinding.fourthView).setText(couponDetails.getTitle());
            String str;
            // Coupon type 2 shows a rupee sign and no icon. Any other type puts the coin drawable
            // at the start of the text and uses no prefix. Both branches set all four drawables,
            // so a recycled row never keeps the other branch's icon.
            if (couponDetails.getCouponType() == 2) {
                ((TextView) otpBinding.firstView).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                str = "₹";
            } else {
                TextView coinView = (TextView) otpBinding.firstView;
                Resources resources = coinView.getResources();
                coinView.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.ic_coin_16, (Resources.Theme) null), (Drawable) null, (Drawable) null, (Drawable) null);
                str = "";
            }
            // Joined as prefix, space and amount, where the amount goes through the grouping
            // pattern #,##,##0.## and is then passed through "%s". A non-type-2 coupon's text
            // therefore starts with a bare space.
            String concat = StringConcatHelper.concat(str, " ", StringUtils.formatWithArgs(new Object[]{StringUtils.formatDecimal("#,##,##0.##", couponDetails.getAmount())}, 1, "%s", "format(format, *args)"));
            TextView textView = (TextView) otpBinding.firstView;
            textView.setText(concat);
            TextView textView2 = (TextView) otpBinding.fifthView;
            // The expiry date is shown in dd-MMM-yy form inside the valid_till_s string.
            textView2.setText(otpBinding.getRoot().getContext().getString(R.string.valid_till_s, DateFormatter.format(couponDetails.getExpiryDate(), "dd-MMM-yy")));
            ListAdapter adapter = couponViewHolder.parentAdapter;
            // With zero or one coupon, the close icon is GONE and no listener is set here. With
            // two or more, it is shown, and a click hands the adapter and this coupon to
            // ClickListener mode 13.
            if (adapter.getItemCount() <= 1) {
                ((ImageView) otpBinding.secondView).setVisibility(8);
                return;
            }
            ((ImageView) otpBinding.secondView).setVisibility(0);
            ((ImageView) otpBinding.secondView).setOnClickListener(new ClickListener(13, adapter, couponDetails));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = StringConcatHelper.inflate(viewGroup, R.layout.adapter_coupon_item, viewGroup, false);
        // i2 is set to each id before its lookup, so the exception names the view that is missing.
        int i2 = R.id.amountTV;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.amountTV);
        if (textView != null) {
            i2 = R.id.close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close);
            if (imageView != null) {
                i2 = R.id.couponCode;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.couponCode);
                if (textView2 != null) {
                    i2 = R.id.title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                    if (textView3 != null) {
                        i2 = R.id.validTill;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.validTill);
                        if (textView4 != null) {
                            // The inflated root is the MaterialCardView, and the five views found
                            // go into the binding with it.
                            OtpBinding otpBinding = new OtpBinding((MaterialCardView) inflate, textView, imageView, textView2, textView3, textView4, 7);
                            return new CouponViewHolder(this, otpBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
