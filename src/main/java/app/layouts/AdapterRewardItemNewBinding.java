/*
 * Holds the views of one reward catalogue card and builds that holder from an inflated
 * adapter_reward_item_new view. bind looks up the image, name, description, points, cash badge,
 * coupon amount and stock views in that order. It throws a NullPointerException naming the first
 * one that is absent. The card root is private and reachable through either getRoot or
 * getLayoutRoot, which return the same object.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * layout married with adapter_reward_item_new.xml: one product of the reward catalogue.
 */
public final class AdapterRewardItemNewBinding {
    /**
     * Root card; both getters return this same instance.
     */
    private final MaterialCardView rootView;
    public final ImageView itemImage;
    public final TextView itemName;
    public final TextView itemDesc;
    public final TextView itemPoints;
    public final TextView cashBadge;
    public final TextView itemCouponAmount;
    public final TextView itemStock;

    public AdapterRewardItemNewBinding(MaterialCardView rootView, ImageView itemImage, TextView itemName, TextView itemDesc,
                                       TextView itemPoints, TextView cashBadge, TextView itemCouponAmount, TextView itemStock) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.itemDesc = itemDesc;
        this.itemPoints = itemPoints;
        this.cashBadge = cashBadge;
        this.itemCouponAmount = itemCouponAmount;
        this.itemStock = itemStock;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public MaterialCardView getLayoutRoot() {
        return rootView;
    }

    /**
     * With no inflate here, the caller inflates the layout and passes its root in.
     */
    public static AdapterRewardItemNewBinding bind(View view) {
        // id always holds the id of the view being looked up, so the thrown message names the
        // first missing view. If only item_stock is absent, the six earlier lookups pass and the
        // message names item_stock.
        int id = R.id.item_image;
        ImageView itemImage = ViewBindings.findChildViewById(view, id);
        if (itemImage != null) {
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(view, id);
            if (itemName != null) {
                id = R.id.item_desc;
                TextView itemDesc = ViewBindings.findChildViewById(view, id);
                if (itemDesc != null) {
                    id = R.id.item_points;
                    TextView itemPoints = ViewBindings.findChildViewById(view, id);
                    if (itemPoints != null) {
                        id = R.id.cash_badge;
                        TextView cashBadge = ViewBindings.findChildViewById(view, id);
                        if (cashBadge != null) {
                            id = R.id.item_coupon_amount;
                            TextView itemCouponAmount = ViewBindings.findChildViewById(view, id);
                            if (itemCouponAmount != null) {
                                id = R.id.item_stock;
                                TextView itemStock = ViewBindings.findChildViewById(view, id);
                                if (itemStock != null) {
                                    // The cast assumes the layout root is a MaterialCardView;
                                    // another root type throws ClassCastException instead.
                                    return new AdapterRewardItemNewBinding((MaterialCardView) view, itemImage, itemName,
                                            itemDesc, itemPoints, cashBadge, itemCouponAmount, itemStock);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the last tried id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
