/*
 * Switches the host fragment's tab when a MaterialButtonToggleGroup reports a checked change. The
 * type given at construction picks the branch: 0 treats the fragment as an OrderHistoryFragment
 * and selects the "orders" or "coupons" tab, and any other value treats it as a ProfileFragment
 * and selects a tab keyed by a string resource. Both branches read the fragment's binding and
 * throw if it is null, so the listener must only fire once the binding is set. Every selectTab
 * call passes false as its second argument.
 */
package app.history.order;

import com.bumptech.glide.j_2;
import com.google.android.material.button.MaterialButton;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.history.order.OrderHistoryFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

import app.binding.ProfileBinding;
import app.dashboard.DashboardMenuFragment;

import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment must be of the class that type expects, or the cast in onButtonChecked throws
 * ClassCastException.
 */
public final class FilterCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final int type;
    public final DashboardMenuFragment fragment;

    public FilterCheckedListener(DashboardMenuFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {

        int typeCache = type;
        DashboardMenuFragment fragmentCache = fragment;

        // Only 0 reaches the order history branch, and every other value goes to the profile
        // branch.
        switch (typeCache) {

            case 0: {

                OrderHistoryFragment fragment = (OrderHistoryFragment) fragmentCache;

                int tab = OrderHistoryFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Uncheck events return here before the binding is read, so a null binding only
                // throws on a check event.
                if (!isChecked)
                    break;

                j_2 orderHistoryBinding = fragment.binding;

                if (orderHistoryBinding != null) {

                    if (((MaterialButton) orderHistoryBinding.h).isChecked()) {

                        fragment.selectTab("orders", false);
                        break;
                    }

                    orderHistoryBinding = fragment.binding;

                    if (orderHistoryBinding != null) {

                        // If neither h nor g is checked, the method returns without selecting a
                        // tab.
                        if (((MaterialButton) orderHistoryBinding.g).isChecked()) {

                            fragment.selectTab("coupons", false);
                            break;
                        }

                        return;
                    }
                }

                // Reached only when binding is null, and the call always throws, so throw null
                // never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            default: {

                ProfileFragment fragment = (ProfileFragment) fragmentCache;

                int tab = ProfileFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // This branch ignores isChecked, so it runs on uncheck events too and selects the
                // tab of whichever button is checked at that moment.
                ProfileBinding binding = fragment.binding;

                if (binding != null) {

                    if (binding.basicButton.isChecked()) {

                        // Unlike the literal keys of the order branch, the tab key here comes from
                        // a string resource.
                        String key = fragment.getString(R.string.basic_small_case);
                        Intrinsics.checkNotNullExpressionValue(key, "getString(R.string.basic_small_case)");

                        fragment.selectTab(key, false);
                        break;
                    }

                    binding = fragment.binding;
                    if (binding != null) {

                        // If neither basic nor payment is checked, no tab is selected, and the
                        // method still ends normally.
                        if (binding.paymentButton.isChecked()) {
                            String key = fragment.getString(R.string.payment);
                            Intrinsics.checkNotNullExpressionValue(key, "getString(R.string.payment)");
                            fragment.selectTab(key, false);
                        }

                        break;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
