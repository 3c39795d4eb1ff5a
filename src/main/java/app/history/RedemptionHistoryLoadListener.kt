/*
 * Handles two Paging callbacks for one fragment, chosen by index. With index 0 the argument is a
 * CombinedLoadStates, and the fragment's status text shows loading, no-data or an error message
 * depending on the adapter's item count and refresh states. The first failing load is also shown
 * as a toast. With any other index the argument is paging data, which is handed to the fragment's
 * adapter.
 */
package app.history

import `in`.soltazo.partnerconnect.sukisaathi.R
import app.util.AppUtils
import `in`.soltazo.partnerconnect.ui.fragments.dash.history.coupon.RedemptionHistoryFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.history.AnyPagingData as PagingData

class RedemptionHistoryLoadListener(val fragment: RedemptionHistoryFragment, val index: Int) :
    Lambda<Unit>(1), Function1<Any, Unit> {
    /**
     * The cast must match the index: paging data with index 0, or load states with any other
     * index, throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                val loadState = p1 as CombinedLoadStates
                val itemCount = fragment.adapter.itemCount
                val refresh = loadState.refresh
                val source = loadState.source
                // With no items, a source refresh in progress shows the loading text and an idle
                // combined refresh shows the no-data text; an error changes nothing here and is
                // handled below.
                if (itemCount == 0) {
                    if (source.refresh is LoadState.Loading) {
                        val string = fragment.getString(R.string.loading_data___)
                        RedemptionHistoryFragment.showStatus(fragment, true, string)
                    } else if (refresh is LoadState.NotLoading) {
                        val string = fragment.getString(R.string.no_data_found_camelcase)
                        RedemptionHistoryFragment.showStatus(fragment, true, string)
                    }
                } else {
                    RedemptionHistoryFragment.showStatus(fragment, false, "")
                }
                // Runs after the item-count branch, so a source refresh error replaces whatever
                // status was just set, even when items are present; a null message falls back to
                // the generic retry string.
                if (source.refresh is LoadState.Error) {
                    val message = (source.refresh as LoadState.Error).error.message
                        ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    RedemptionHistoryFragment.showStatus(fragment, true, message)
                }
                // First error among append, prepend and refresh
                val errorState = when {
                    // Append wins over prepend, which wins over refresh, so at most one toast
                    // appears per call: with append and refresh both failed, only the append
                    // error's message is shown.
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    refresh is LoadState.Error -> refresh as LoadState.Error
                    else -> null
                }
                errorState?.let {
                    val message = it.error.message
                        ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    AppUtils.showToast(message)
                }
            }
            else -> {
                // Passing the fragment's lifecycle runs the submission in that lifecycle's
                // coroutine scope.
                fragment.adapter.submitData(fragment.lifecycle, p1 as PagingData)
            }
        }
    }
}
