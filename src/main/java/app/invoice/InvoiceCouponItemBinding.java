package app.invoice;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * layout married with invoice_coupon_item.xml: one coupon of an invoice, with its code (title),
 * the captured metric (description) and the points it earned. CouponAdapter looks the views up.
 */
public final class InvoiceCouponItemBinding {
    private final MaterialCardView card;
    public final TextView description;
    public final TextView points;
    public final TextView title;

    public InvoiceCouponItemBinding(MaterialCardView card, TextView description, TextView points, TextView title) {
        this.card = card;
        this.description = description;
        this.points = points;
        this.title = title;
    }

    public MaterialCardView getCard() {
        return card;
    }
}
