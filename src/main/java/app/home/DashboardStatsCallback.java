/*
 * Handles the home stats response and fills the dashboard's stats area. On success the stats are
 * stored on the fragment's view model and the overview items are collected. On failure the banner
 * pager and its indicator are hidden. In both cases the summary held by the view model goes to the
 * activity's wallet badge, the count and earnings items are chosen (falling back to zero-valued
 * items), and the stats list is shown. When a view model exists, the two progress bars and labels
 * are then filled, either at once or through a two-second animation. As a DataListener, the class
 * also keeps the page indicator in step with the scrolling banner pager.
 */
package app.home;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.rd.PageIndicatorView;

import app.compat.StringUtils;

import androidx.core.content.res.ResourcesCompat;
import kotlin.collections.CollectionsKt;

import app.binding.ProfileCardBinding;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsItem;
import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsResponse;
import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsSummary;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;
import in.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment;

import app.callback.ResponseCallback;

import listeners.DataListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class DashboardStatsCallback implements ResponseCallback, DataListener {
    public final DashboardFragment fragment;

    public DashboardStatsCallback(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onResponse(Pair pair, Object o) {
        GenericResponse genericResponse = (GenericResponse) o;
        HomeStatsResponse homeStatsResponse = null;
        HomeStatsSummary summary;
        // The list stays empty on every failure path, so both lookups below fall back to
        // zero-valued items.
        List list2 = new ArrayList();
        DashboardFragment dashboardFragment = this.fragment;
        if (pair == null) {
            HomeStatsResponse homeStatsResponse2;
            if (genericResponse != null && (homeStatsResponse2 = (HomeStatsResponse) genericResponse.getT()) != null) {
                FeatureListViewModel viewModel = dashboardFragment.viewModel;
                if (viewModel != null) {
                    viewModel.stats = homeStatsResponse2;
                }
                list2.addAll(homeStatsResponse2.getOverview());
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
        // The summary is read from the view model, not from this response, so after a failed call
        // any stats stored by an earlier success still feed the badge.
        FeatureListViewModel viewModel2 = dashboardFragment.viewModel;
        if (viewModel2 == null || (homeStatsResponse = viewModel2.stats) == null) {
            summary = null;
        } else {
            summary = homeStatsResponse.getSummary();
        }
        // The badge is updated only when the fragment is attached to a DashboardActivity;
        // otherwise the summary is discarded.
        if (!(dashboardFragment.getActivity() == null || !(dashboardFragment.getActivity() instanceof DashboardActivity))) {
            DashboardActivity dashboardActivity = (DashboardActivity) dashboardFragment.getActivity();
            if (dashboardActivity != null) {
                dashboardActivity.updateWalletBadge(summary);
            }
        }
        // first item keyed "total_count", or null
        Iterator it = list2.iterator();
        Object next;
        // The first match wins, so a later item with the same key is ignored; with no match the
        // loop ends with next set to null.
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (!Intrinsics.areEqual(((HomeStatsItem) next).getKey(), "total_count"));
        HomeStatsItem homeStatsItem = (HomeStatsItem) next;
        // A missing count item is still shown, using the coupons_redeemed title and a value of 0.
        if (homeStatsItem == null) {
            String string = dashboardFragment.getString(R.string.coupons_redeemed);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.coupons_redeemed)");
            homeStatsItem = new HomeStatsItem(string, "total_count", 0.0d);
        }
        // first item keyed "total_earnings", or null
        Iterator it2 = list2.iterator();
        Object next2;
        do {
            if (!it2.hasNext()) {
                next2 = null;
                break;
            }
            next2 = it2.next();
        } while (!Intrinsics.areEqual(((HomeStatsItem) next2).getKey(), "total_earnings"));
        HomeStatsItem homeStatsItem2 = (HomeStatsItem) next2;
        // A missing earnings item likewise becomes a zero-valued item titled total_earnings.
        if (homeStatsItem2 == null) {
            String string2 = dashboardFragment.getString(R.string.total_earnings);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.total_earnings)");
            homeStatsItem2 = new HomeStatsItem(string2, "total_earnings", 0.0d);
        }
        // Count comes first and earnings second, and the adapter receives exactly these two
        // entries whatever else the overview held.
        List statsItems = CollectionsKt.listOf(new HomeStatsItem[]{homeStatsItem, homeStatsItem2});
        dashboardFragment.statsAdapter.replaceItems(statsItems);
        ProfileCardBinding binding = dashboardFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.progressIndicator;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.statsRecyclerView");
        // 0 is View.VISIBLE. The list is shown even after a failed call, in which case it displays
        // the two zero fallbacks.
        recyclerView.setVisibility(0);
        // Without a view model the progress bars and amount labels are left as they were.
        if (dashboardFragment.viewModel != null) {
            MyApplication application = MyApplication.instance;
            String str;
            // When coupon cash is enabled the amount gets a currency-sign prefix; otherwise the
            // prefix is empty and a coin icon is drawn further down.
            if (AppHelper.isCouponCashEnabled()) {
                str = "\u20b9";
            } else {
                str = "";
            }
            binding = dashboardFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CircularProgressIndicator circularProgressIndicator2 = (CircularProgressIndicator) binding.avatarImage;
            Intrinsics.checkNotNullExpressionValue(circularProgressIndicator2, "binding.countProcessBar");
            ProfileCardBinding dashboardBinding = dashboardFragment.binding;
            if (dashboardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CircularProgressIndicator circularProgressIndicator3 = (CircularProgressIndicator) dashboardBinding.topBarrier;
            Intrinsics.checkNotNullExpressionValue(circularProgressIndicator3, "binding.amountProcessBar");
            ProfileCardBinding dashboardBinding2 = dashboardFragment.binding;
            if (dashboardBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = dashboardBinding2.priceLabel;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.countText");
            ProfileCardBinding dashboardBinding3 = dashboardFragment.binding;
            if (dashboardBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = dashboardBinding3.titleLabel;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.amountText");
            ProfileCardBinding dashboardBinding4 = dashboardFragment.binding;
            if (dashboardBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView3 = dashboardBinding4.ratingLabel;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.countTextLabel");
            ProfileCardBinding dashboardBinding5 = dashboardFragment.binding;
            if (dashboardBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView4 = dashboardBinding5.subtitleLabel;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.amountTextLabel");
            // Only the earnings value decides this branch. For example, with earnings 0 and count
            // 5 both bars are set to full at once and the count label shows the formatted 5, with
            // no animation.
            if (homeStatsItem2.getValue() == 0.0d) {
                circularProgressIndicator3.setProgress(circularProgressIndicator3.getMax());
                circularProgressIndicator2.setProgress(circularProgressIndicator2.getMax());
                // The outer "%s" format passes the already formatted number through unchanged
                // before the prefix is joined on.
                String format = String.format("%s", Arrays.copyOf(new Object[]{StringUtils.format("#,##,##0.##", homeStatsItem2.getValue())}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView2.setText(str.concat(format));
                String format2 = String.format("%s", Arrays.copyOf(new Object[]{StringUtils.format("#,##,##0.##", homeStatsItem.getValue())}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                textView.setText(format2);
                textView4.setText(homeStatsItem2.getTitle());
                textView3.setText(homeStatsItem.getTitle());
            } else {
                // The animator runs from 1 to 100 over 2000 ms. The titles are set immediately,
                // while HomeStatsAnimator receives the bars, both items, the prefix and the two
                // value labels for each frame.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, 100.0f});
                ofFloat.setDuration(2000);
                HomeStatsAnimator homeStatsAnimator = new HomeStatsAnimator(circularProgressIndicator3, circularProgressIndicator2, homeStatsItem2, homeStatsItem, str, textView2, textView);
                ofFloat.addUpdateListener(homeStatsAnimator);
                textView4.setText(homeStatsItem2.getTitle());
                textView3.setText(homeStatsItem.getTitle());
                // The animator is started only after its listener is attached and the titles are
                // set, so it has no frame without a listener.
                ofFloat.start();
            }
            Drawable drawable;
            // A null drawable clears any coin icon left from an earlier call when coupon cash is
            // enabled; otherwise the coin appears to the left of the amount.
            if (AppHelper.isCouponCashEnabled()) {
                drawable = null;
            } else {
                Resources resources = textView2.getResources();
                Resources.Theme theme = textView2.getContext().getTheme();
                drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_coin_16, theme);
            }
            textView2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /** The banner pager is scrolling: the page indicator follows it. */
    @Override
    public void onIndicatorProgress(int selectingPosition, float progress) {
        // Unlike onResponse, a null binding is skipped rather than thrown on, so scroll events
        // that arrive while the binding is null are ignored.
        ProfileCardBinding binding = this.fragment.binding;
        if (binding != null) {
            ((PageIndicatorView) binding.thumbnailImage).setProgress(selectingPosition, progress);
        }
    }

    /**
     * Moves the indicator's selected dot to the page the pager settled on, with the same
     * null-binding guard as above.
     */
    @Override
    public void onIndicatorPageChange(int newIndicatorPosition) {
        ProfileCardBinding binding = this.fragment.binding;
        if (binding != null) {
            ((PageIndicatorView) binding.thumbnailImage).setSelection(newIndicatorPosition);
        }
    }
}
