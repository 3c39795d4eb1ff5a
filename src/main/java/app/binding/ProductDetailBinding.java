/*
 * Binds the views of the reward product detail layout from a root the caller has already inflated,
 * since this class has no inflate method. Bind looks up eighteen children by id, one after
 * another, and each lookup runs only if the previous one found its view. Once all are found it
 * builds the holder with the root cast to NestedScrollView. Getters are not used for the children;
 * callers read the public final fields directly.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Views of fragment_voucher_detail.xml, the reward product detail screen.
 */
public final class ProductDetailBinding {
    /**
     * The root view that bind cast to NestedScrollView; getRoot returns it.
     */
    public final NestedScrollView root;
    public final ImageView productImage;
    public final TextView productName;
    public final TextView productPrice;
    public final TextView productAmount;
    public final TextView productStock;
    public final TextView productExpiry;
    public final TextView productDescription;
    public final TextView productTnc;
    /**
     * Both dividers are looked up as plain View with no cast, so any view type with these ids is
     * accepted.
     */
    public final View dividerOne;
    public final TextView productSelectQtyLabel;
    public final TextView minQtyLabel;
    public final TextView maxQtyLabel;
    public final ImageView productRemove;
    /**
     * The only editable view here; bind casts its lookup to EditText, so an id on another view
     * type throws ClassCastException there.
     */
    public final EditText productQty;
    public final ImageView productAdd;
    public final View dividerTwo;
    public final TextView totalAmountLabel;
    public final TextView redeemNowButton;

    /**
     * Parameter order must match the argument order in bind's call. Several neighbouring
     * parameters share the type TextView, so a swapped pair compiles and only shows up as the
     * wrong text in the wrong view.
     */
    public ProductDetailBinding(NestedScrollView root, ImageView productImage, TextView productName,
            TextView productPrice, TextView productAmount, TextView productStock, TextView productExpiry,
            TextView productDescription, TextView productTnc, View dividerOne, TextView productSelectQtyLabel,
            TextView minQtyLabel, TextView maxQtyLabel, ImageView productRemove, EditText productQty,
            ImageView productAdd, View dividerTwo, TextView totalAmountLabel, TextView redeemNowButton) {
        // Fields are only assigned here and never reassigned, since all are final.
        this.root = root;
        this.productImage = productImage;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productAmount = productAmount;
        this.productStock = productStock;
        this.productExpiry = productExpiry;
        this.productDescription = productDescription;
        this.productTnc = productTnc;
        this.dividerOne = dividerOne;
        this.productSelectQtyLabel = productSelectQtyLabel;
        this.minQtyLabel = minQtyLabel;
        this.maxQtyLabel = maxQtyLabel;
        this.productRemove = productRemove;
        this.productQty = productQty;
        this.productAdd = productAdd;
        this.dividerTwo = dividerTwo;
        this.totalAmountLabel = totalAmountLabel;
        this.redeemNowButton = redeemNowButton;
    }

    /**
     * Returns the same NestedScrollView that was passed to the constructor as root.
     */
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Binds an inflated fragment_voucher_detail. The first missing view ends the lookups and is named
     * in the exception.
     */
    public static ProductDetailBinding bind(View rootView) {
        // Id is set before each lookup and left unchanged when that lookup fails, so the throw at
        // the end names the first missing view. For example, if product_price is absent, the
        // lookups stop after product_name and id still equals R.id.product_price.
        int id = R.id.product_image;
        // The explicit casts mean a view found under the right id but of the wrong type fails with
        // ClassCastException, not with the missing-view exception.
        ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (productImage != null) {
            id = R.id.product_name;
            TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productName != null) {
                id = R.id.product_price;
                TextView productPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (productPrice != null) {
                    id = R.id.product_amount;
                    TextView productAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (productAmount != null) {
                        id = R.id.product_stock;
                        TextView productStock = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (productStock != null) {
                            id = R.id.product_expiry;
                            TextView productExpiry = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (productExpiry != null) {
                                id = R.id.product_description;
                                TextView productDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (productDescription != null) {
                                    id = R.id.product_tnc;
                                    TextView productTnc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (productTnc != null) {
                                        // Order of lookups follows the constructor's parameter
                                        // order; only the first absent id is reported even if
                                        // several are missing.
                                        id = R.id.divider_one;
                                        View dividerOne = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerOne != null) {
                                            id = R.id.product_select_qty_label;
                                            TextView selectQtyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (selectQtyLabel != null) {
                                                // The minimum and maximum quantity labels are
                                                // separate TextViews, each required like the others.
                                                id = R.id.min_qty_label;
                                                TextView minQtyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (minQtyLabel != null) {
                                                    id = R.id.max_qty_label;
                                                    TextView maxQtyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (maxQtyLabel != null) {
                                                        id = R.id.product_remove;
                                                        ImageView productRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (productRemove != null) {
                                                            // Its lookup is cast to EditText, unlike the
                                                            // TextView lookups around it.
                                                            id = R.id.product_qty;
                                                            EditText productQty = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                            if (productQty != null) {
                                                                id = R.id.product_add;
                                                                ImageView productAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (productAdd != null) {
                                                                    id = R.id.divider_two;
                                                                    View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                    if (dividerTwo != null) {
                                                                        id = R.id.total_amount_label;
                                                                        TextView totalAmountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (totalAmountLabel != null) {
                                                                            // This is the last of the eighteen lookups; if it
                                                                            // succeeds nothing can throw NullPointerException
                                                                            // below.
                                                                            id = R.id.redeem_now_button;
                                                                            TextView redeemNowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (redeemNowButton != null) {
                                                                                // Every required child was found. The root is cast
                                                                                // to NestedScrollView here, only after all lookups
                                                                                // succeeded, so a root of another type throws
                                                                                // ClassCastException at this point.
                                                                                return new ProductDetailBinding((NestedScrollView) rootView, productImage,
                                                                                        productName, productPrice, productAmount, productStock, productExpiry,
                                                                                        productDescription, productTnc, dividerOne, selectQtyLabel, minQtyLabel,
                                                                                        maxQtyLabel, productRemove, productQty, productAdd, dividerTwo,
                                                                                        totalAmountLabel, redeemNowButton);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName reports the missing id by its
        // resource name rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
