/*
 * Runnable that does one of two cart jobs for the product description screen, chosen by the int
 * passed in. Mode 0 sets the action button text from the cart: a quantity-with-unit label, a plain
 * quantity label, or an add-to-cart label when the cart is null. Mode 0 touches views, so it has
 * to run on the main thread. Any other mode sums the quantities of the cart's SKU configs from the
 * database and saves the total on the cart. It then queues a CartDbTask when the total is not
 * positive, and asks the fragment to fetch the product again.
 */
package app.product;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

import app.cart.CartDbTask;
import app.helpers.AppHelper;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.SkuConfig;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.product_desc.ProductDescriptionFragment;

import java.util.ArrayList;

import app.binding.ContentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CartUpdateTask implements Runnable {
    public final int ogId;
    public final Cart cart;
    public final ProductDescriptionFragment fragment;

    public CartUpdateTask(Cart cart, ProductDescriptionFragment fragment, int ogId) {
        this.ogId = ogId;
        this.cart = cart;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Despite its name, ogId selects the mode: 0 refreshes the button text, and every other
        // value recomputes the cart quantity.
        int mode = this.ogId;
        ProductDescriptionFragment fragment = this.fragment;
        Cart cart = this.cart;
        switch (mode) {
            case 0:
                {
                    // refresh the cart button label
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // With no cart, the button falls back to the add-to-cart label, read through
                    // the root view's context.
                    if (cart != null) {
                        // Order quantity type 2 picks the label that includes the ordering unit;
                        // any other type shows the quantity alone.
                        if (cart.getOrderQtyType() == 2) {
                            ContentBinding binding = fragment.binding;
                            // A null binding throws UninitializedPropertyAccessException, so the
                            // throw null after it is never reached.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String string = fragment.getString(R.string.manage_cart_qty_unit, cart.getQtyString(), cart.getOrderingUnit());
                            Intrinsics.checkNotNull(string, "getString(\n             \u2026                        )");
                            // trim leading and trailing whitespace
                            int end = string.length() - 1;
                            int start = 0;
                            boolean startFound = false;
                            while (start <= end) {
                                // A char code of 32 or less counts as whitespace, which covers the
                                // space and every control code below it, as String.trim does.
                                boolean isWhitespace = Intrinsics.compare(string.charAt(!startFound ? start : end), 32) <= 0;
                                if (!startFound) {
                                    if (!isWhitespace) {
                                        startFound = true;
                                        continue;
                                    }
                                    start++;
                                    continue;
                                }
                                if (!isWhitespace) {
                                    break;
                                }
                                end--;
                            }
                            // For an all-whitespace string, start ends at end + 1, so the label
                            // becomes empty.
                            String trimmed = string.subSequence(start, end + 1).toString();
                            binding.actionButton.setText(trimmed);
                            return;
                        }
                        ContentBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string = fragment.getString(R.string.manage_cart_qty, cart.getQtyString());
                        binding.actionButton.setText(string);
                    } else {
                        ContentBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string = ((RelativeLayout) binding.root).getContext().getString(R.string.add_to_cart);
                        binding.actionButton.setText(string);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(cart, "$cart");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    double total = 0.0;
                    // Sums qty across every SKU config stored under this cart's id; with no
                    // configs the total is 0.0.
                    for (SkuConfig config : (ArrayList<SkuConfig>) AppHelper.getDatabase().skuConfigDao().getByCartId(cart.getId())) {
                        total += config.getQty();
                    }
                    // The summed total replaces the cart's own quantity, and the cart row is then
                    // written back.
                    cart.setQty(total);

                    AppHelper.getDatabase().cartDao().update(cart);

                    // A total of zero or less hands the cart to a CartDbTask with code 10 on
                    // AsyncTask's executor. That task runs on its own, so the refetch below may
                    // start before it finishes.
                    if (cart.getQty() <= 0.0) {
                        AsyncTask.execute(new CartDbTask(cart, 10));
                    }

                    String skuId = cart.getSkuId();
                    // The fetch uses the SKU id of the cart as it stands after the update above.
                    fragment.fetchInBackground(skuId);
                    return;
                }
        }
    }
}
