package pelrira;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.transaction.PelriRaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Listens to the reward transaction list: kind 0 takes the adapter's load states and shows the
 * loading, empty or error text; kind 1 takes a new page of transactions for the adapter.
 */
public final class RewardLoadListener implements Function1<Object, Unit> {
    public final PelriRaFragment fragment;
    public final int kind;

    public RewardLoadListener(PelriRaFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 1) {
            fragment.getAdapter().submitData(fragment.getLifecycle(), (PagingData) value);
            return Unit.INSTANCE;
        }
        CombinedLoadStates loadStates = (CombinedLoadStates) value;
        // Loading and no-data texts show only while the list is empty.
        if (fragment.getAdapter().getItemCount() == 0) {
            if (loadStates.getSource().getRefresh() instanceof LoadState.Loading) {
                PelriRaFragment.updateErrorVisibility(fragment, true, fragment.getString(R.string.loading_data___));
            } else if (loadStates.getRefresh() instanceof LoadState.NotLoading) {
                PelriRaFragment.updateErrorVisibility(fragment, true, fragment.getString(R.string.no_data_found_camelcase));
            }
        } else {
            PelriRaFragment.updateErrorVisibility(fragment, false, "");
        }
        // A failed first load replaces any text above, even with items shown.
        if (loadStates.getSource().getRefresh() instanceof LoadState.Error) {
            String message = ((LoadState.Error) loadStates.getSource().getRefresh()).getError().getMessage();
            PelriRaFragment.updateErrorVisibility(fragment, true,
                    message != null ? message : fragment.getString(R.string.something_went_wrong_please_try_again));
        }
        return Unit.INSTANCE;
    }
}
