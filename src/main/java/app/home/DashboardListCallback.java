/*
 * Handles the response to the dashboard list request. Only a null error pair with a non-empty list
 * counts as success: the list is copied into a fresh list on the fragment's view model and the
 * fragment is asked to refresh its items. Every other outcome (an error pair, a null response, a
 * null payload or an empty list) hides the banner pager and its page indicator. Both paths read
 * the fragment's binding, which must be set or the call throws.
 */
package app.home;

import android.util.Pair;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;

import app.binding.ProfileCardBinding;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment;

import app.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardListCallback implements ResponseCallback {
    public final DashboardFragment fragment;

    public DashboardListCallback(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onResponse(Pair pair, Object o) {
        GenericResponse genericResponse = (GenericResponse) o;
        DashboardFragment dashboardFragment = this.fragment;
        // A non-null pair takes the else branch and only hides the banner views; it never touches
        // the stored items.
        if (pair == null) {
            Unit result;
            if (genericResponse != null) {
                List items = (List) genericResponse.getT();
                if (items != null) {
                    // An empty list is treated like a missing one, so the banner is hidden rather
                    // than shown with no pages.
                    if (((Collection) items).isEmpty()) {
                        items = null;
                    }
                    if (items != null) {
                        // With no view model the items are dropped, but refreshItems still runs
                        // and result is still set, so the banner stays visible.
                        FeatureListViewModel viewModel = dashboardFragment.viewModel;
                        if (viewModel != null) {
                            (viewModel.items = new ArrayList<>()).addAll((Collection) items);
                        }
                        dashboardFragment.refreshItems();
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
            // A null result marks any failure on the success path: null response, null payload or
            // empty list.
            if (result == null) {
                ProfileCardBinding binding = dashboardFragment.binding;
                if (binding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LoopingViewPager) binding.badgeImage).setVisibility(8);
                binding = dashboardFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PageIndicatorView) binding.thumbnailImage).setVisibility(8);
            }
        } else {
            ProfileCardBinding binding = dashboardFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LoopingViewPager) binding.badgeImage).setVisibility(8);
            binding = dashboardFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((PageIndicatorView) binding.thumbnailImage).setVisibility(8);
        }
    }
}
