/*
 * Callback for the reward history screen whose job is fixed by mode. It either turns combined
 * paging load states into list messages and toasts, or passes paging data to the screen's adapter.
 * The argument is cast to the type that mode expects, so a mismatched value throws
 * ClassCastException.
 */
package rewardhistory

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.util.AppUtils
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.reward.history.RewardOrderHistoryFragment

// Mode 0 reacts to the history list's load states, any other mode submits new paging data
class RewardOrderHistoryCollector(
    private val fragment: RewardOrderHistoryFragment,
    private val mode: Int
): Function1<Any?, Unit> {
    override fun invoke(loadState: Any?) {
        when (mode) {
            0 -> {
                loadState as CombinedLoadStates
                val recyclerListEmpty = fragment.historyAdapter.itemCount == 0
                val refresh = loadState.refresh
                val source = loadState.source
                // With an empty list, a Loading source refresh shows the loading text and a
                // NotLoading combined refresh shows the no-data text. Any other mix leaves the
                // view unchanged.
                if (recyclerListEmpty) {

                    if(source.refresh is LoadState.Loading){
                        fragment.updateListVisibility(true, fragment.getString(R.string.loading_data___))
                    }
                    else if(refresh is LoadState.NotLoading){
                        fragment.updateListVisibility(true, fragment.getString(R.string.no_data_found_camelcase))
                    }
                }else {
                    fragment.updateListVisibility(false, "")
                }
                val error = source.refresh as? LoadState.Error

                // This runs after the empty-list branch, so a source refresh error replaces the
                // loading or no-data text with the error message.
                if(error!=null){
                    fragment.updateListVisibility(true, error.error.message ?: fragment.getString(R.string.something_went_wrong_please_try_again))
                }

                // Append is checked before prepend and refresh, so at most one toast appears per
                // call.
                val errorState = loadState.append as? LoadState.Error
                    ?: loadState.prepend as? LoadState.Error
                    ?: loadState.refresh as? LoadState.Error
                errorState?.let {
                    AppUtils.showToast(it.error.message ?: fragment.getString(R.string.something_went_wrong_please_try_again))
                }
            }
            else -> {
                val pagingData = loadState as PagingData<Any>
                fragment.historyAdapter.submitData(fragment.lifecycle, pagingData)
            }
        }
        return
    }
}
