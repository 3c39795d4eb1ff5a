/*
 * Shows a list of invoice coupon codes in a RecyclerView. onCreateViewHolder inflates
 * invoice_coupon_item, looks up its description, points and title views, and wraps them in an
 * InvoiceCouponItemBinding stored on a new CouponViewHolder. onBindViewHolder then fills those
 * three views from the CouponCode at the position, each text being a fixed label joined to a value
 * through AppUtils.formatLabel.
 */
package app.invoice;

import androidx.viewbinding.ViewBindings;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.util.AppUtils;

import in.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceDetailResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

public final class CouponAdapter extends RecyclerView.Adapter {

    /**
     * Expected to hold InvoiceDetailResponse.CouponCode objects, and it must be assigned before
     * the RecyclerView asks for the count, since getItemCount calls size() on it directly.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        CouponViewHolder holder = (CouponViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.items.get(i10);
        Intrinsics.checkNotNullExpressionValue(item, "overAllList[position]");
        // Any element that is not a CouponCode throws ClassCastException here.
        InvoiceDetailResponse.CouponCode code = (InvoiceDetailResponse.CouponCode) item;
        InvoiceCouponItemBinding binding = holder.binding;
        ((TextView) binding.title).setText(AppUtils.formatLabel("Coupon Code:  ", code.getCouponCode().toString()));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Value and unit are joined with one space, so a value of 12.5 with unit kg is shown after
        // the label as "12.5 kg".
        builder.append(AppUtils.formatLabel("Metric Value:  ", code.getCapturedMetricValue() + " " + code.getCapturedMetricUnit()));
        ((TextView) binding.description).setText(builder);
        View points = (TextView) binding.points;
        Intrinsics.checkNotNullExpressionValue(points, "binding.points");
        // The points view is set visible on every bind, so the line shows even if the layout or an
        // earlier use of the view hid it.
        points.setVisibility(View.VISIBLE);
        ((TextView) binding.points).setText(AppUtils.formatLabel("Assigned Points:  ", code.getAssignedPoints() + " "));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.invoice_coupon_item, viewGroup, false);
        MaterialCardView card = (MaterialCardView) view;
        // id always names the child being looked up, so the exception below reports the first
        // missing one, in the order description, points, title.
        int id = R.id.description;
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (descriptionView != null) {
            id = R.id.points;
            TextView pointsView = (TextView) ViewBindings.findChildViewById(view, R.id.points);
            if (pointsView != null) {
                id = R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (titleView != null) {
                    InvoiceCouponItemBinding holder = new InvoiceCouponItemBinding(card, descriptionView, pointsView, titleView);
                    MaterialCardView root = holder.getCard();
                    CouponViewHolder couponHolder = new CouponViewHolder(root);
                    couponHolder.binding = holder;
                    return couponHolder;
                }
            }
        }
        // Reached only when one of the three children is absent; getResourceName turns the numeric
        // id into a readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
