/*
 * Response callback of the reward summary request on the catalogue screen. It stores the summary
 * in the view model, shows the confirmed points as redeemable with a coin icon, then wires the
 * product list: click payload, RecyclerView adapter, load-state listener and paging data
 * observation. Nothing happens once the fragment's binding or context is gone.
 */
package rewards;

import android.util.Pair;
import android.widget.TextView;

import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResponseCallback;
import app.util.AppUtils;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;
import in.soltazo.partnerconnect.rest.response.reward.transaction.RewardBalanceSummary;
import in.soltazo.partnerconnect.rest.response.reward.transaction.RewardTransactionsResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.catalogue.RewardCatalogueFragment;
import screens.OtpBinding;

/**
 * Takes the partner's reward summary for the catalogue screen: the redeemable points are shown in
 * the balance section, then the product list is attached and loaded.
 */
public final class RewardSummaryCallback implements ResponseCallback {
    public final RewardCatalogueFragment fragment;

    public RewardSummaryCallback(RewardCatalogueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Pair pair, Object obj) {
        RewardCatalogueFragment fragment = this.fragment;
        OtpBinding binding = fragment.binding;
        // The reply can arrive after the view is destroyed or the fragment detached; touching the
        // binding or calling getString then would fail, so the reply is dropped.
        if (binding == null || fragment.getContext() == null) {
            return;
        }
        // A failure pair puts the screen in its error state with the pair's message and skips
        // wiring the list, so products load only after a successful summary.
        if (pair != null) {
            RewardCatalogueFragment.setErrorState(fragment, true, (String) pair.second);
            return;
        }
        GenericResponse response = (GenericResponse) obj;
        RewardTransactionsResponse summaryResponse = response != null ? (RewardTransactionsResponse) response.getT() : null;
        fragment.viewModel.transactionsResponse = summaryResponse;
        RewardBalanceSummary summary = summaryResponse != null ? summaryResponse.getRewardBalanceSummary() : null;
        // Any missing level (response, summary or balance) counts as 0 points, so the balance
        // section still shows the formatted zero.
        int points = summary != null ? summary.getConfirmPoints() : 0;
        ((TextView) binding.fourthView).setText(fragment.getString(R.string.redeemable_points));
        TextView balance = (TextView) binding.thirdView;
        balance.setText(AppUtils.formatPoints(points));
        balance.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_coin_20, 0, 0, 0);

        // The product list: a tapped product opens its detail with these points to spend.
        fragment.rewardAdapter.payload = new RewardProductClickListener(fragment);
        ((RecyclerView) binding.secondView).setAdapter(fragment.rewardAdapter);
        // Load states drive the empty and error display; paging data is observed with the fragment
        // as lifecycle owner, so submissions stop when it is destroyed.
        fragment.rewardAdapter.addLoadStateListener(new RewardCatalogueObserver(fragment));
        RewardPagingDataObserver pagingObserver = new RewardPagingDataObserver(fragment);
        fragment.viewModel.getResultStream().observe(fragment,
                value -> pagingObserver.invoke((PagingData<RewardProductItem>) value));
    }
}
