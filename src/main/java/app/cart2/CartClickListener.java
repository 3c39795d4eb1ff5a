/*
 * Handles two cart-screen buttons: action 0 opens the catalogue, and any other action opens the
 * order summary only when the cart has items. Navigation failures are printed and swallowed, so a
 * tap never crashes the screen.
 */
package app.cart2;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;


import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.cart.CartFragment;

import androidx.navigation.NavOptions;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CartClickListener implements View.OnClickListener {
    public final int action;
    public final CartFragment fragment;

    public CartClickListener(CartFragment cartFragment, int i) {
        this.action = i;
        this.fragment = cartFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CartFragment cartFragment = this.fragment;
        switch (action) {
            case 0:
                int classInit = CartFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                try {
                    // NavOptions pops back to dashboardFragment but keeps it, with no single-top
                    // and -1 for all four animations, so the catalogue sits directly above the
                    // dashboard.
                    NavHostFragment.findNavController(cartFragment).navigate(R.id.toCatalogueFragment, new Bundle(), new NavOptions(false, false, R.id.dashboardFragment, false, false, -1, -1, -1, -1));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                int classInitCheck = CartFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // An empty cart shows a toast instead of navigating.
                if (cartFragment.items.isEmpty()) {
                    AppUtils.showToast(cartFragment.getString(R.string.no_items_in_your_cart));
                    break;
                } else {
                    try {
                        // Errors such as a missing NavController are printed and ignored.
                        NavHostFragment.findNavController(cartFragment).navigate(R.id.toOrderSummaryFragment, new Bundle(), null);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
        }
    }
}
