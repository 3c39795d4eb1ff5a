/*
 * Routes four Paging callbacks for a fragment that holds two adapters, selected by index. Index 0
 * receives CombinedLoadStates for the primary list and index 1 for the secondary list. Index 2
 * receives paging data for the secondary list, and 3 or any other value receives paging data for
 * the primary list. invoke only casts and dispatches; onLoadStateChanged and submitPagingData then
 * pick the adapter again from the same index. Load-state handling sets the matching status text
 * and shows the first failing load as a toast.
 */
package app.history.order

import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.history.order.OrderHistoryFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import android.widget.Toast
import app.history.AnyPagingData as PagingData

class OrderHistoryLoadListener(val fragment: OrderHistoryFragment, val index: Int) :
    Lambda<Unit>(1), Function1<Any, Unit> {

    /**
     * Index 0 updates the primary list; every other index, in practice 1 when coming from invoke,
     * updates the secondary list.
     */
    fun onLoadStateChanged(loadState: CombinedLoadStates) {
        when (index) {
            0 -> {
                val itemCount = fragment.primaryAdapter.itemCount
                val refresh = loadState.refresh
                val source = loadState.source
                // Status text changes here only for an empty list: loading while the source
                // refreshes, no-data once the combined refresh is idle; the error case falls
                // through to the check below.
                if (itemCount == 0) {
                    if (source.refresh is LoadState.Loading) {
                        val string = fragment.getString(R.string.loading_data___)
                        OrderHistoryFragment.showPrimaryStatus(fragment, true, string)
                    } else if (refresh is LoadState.NotLoading) {
                        val string = fragment.getString(R.string.no_data_found_camelcase)
                        OrderHistoryFragment.showPrimaryStatus(fragment, true, string)
                    }
                } else {
                    OrderHistoryFragment.showPrimaryStatus(fragment, false, "")
                }
                // Checked after the item-count branch, so a source refresh error overrides the
                // status even on a non-empty list.
                if (source.refresh is LoadState.Error) {
                    val message = (source.refresh as LoadState.Error).error.message
                        ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    OrderHistoryFragment.showPrimaryStatus(fragment, true, message)
                }
                // First error among append, prepend and refresh
                val errorState = when {
                    // Priority is append, then prepend, then refresh; for example, prepend and
                    // refresh both failing toasts only the prepend message.
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    refresh is LoadState.Error -> refresh as LoadState.Error
                    else -> null
                }
                errorState?.let {
                    val message = it.error.message
                        ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when this state arrives.
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Same steps as index 0, but against the secondary adapter and its status view.
                val itemCount = fragment.secondaryAdapter.itemCount
                val refresh = loadState.refresh
                val source = loadState.source
                if (itemCount == 0) {
                    if (source.refresh is LoadState.Loading) {
                        val string = fragment.getString(R.string.loading_data___)
                        OrderHistoryFragment.showSecondaryStatus(fragment, true, string)
                    } else if (refresh is LoadState.NotLoading) {
                        val string = fragment.getString(R.string.no_data_found_camelcase)
                        OrderHistoryFragment.showSecondaryStatus(fragment, true, string)
                    }
                } else {
                    OrderHistoryFragment.showSecondaryStatus(fragment, false, "")
                }
                if (source.refresh is LoadState.Error) {
                    val message = (source.refresh as LoadState.Error).error.message
                        ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    OrderHistoryFragment.showSecondaryStatus(fragment, true, message)
                }
                // First error among append, prepend and refresh
                val errorState = when {
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    refresh is LoadState.Error -> refresh as LoadState.Error
                    else -> null
                }
                // A null error message falls back to the generic retry text here, as in the
                // primary branch.
                errorState?.let {
                    val message = it.error.message
                        ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Index 2 targets the secondary adapter; any other index, including 3 from invoke and 0 or 1
     * if called directly, targets the primary adapter.
     */
    fun submitPagingData(pagingData: PagingData) {
        when (index) {
            2 -> {
                fragment.secondaryAdapter.submitData(fragment.lifecycle, pagingData)
            }
            else -> {
                fragment.primaryAdapter.submitData(fragment.lifecycle, pagingData)
            }
        }
    }

    /**
     * Each cast must match the index: 0 and 1 expect CombinedLoadStates, all others expect paging
     * data, and a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                onLoadStateChanged(p1 as CombinedLoadStates)
            }
            1 -> {
                onLoadStateChanged(p1 as CombinedLoadStates)
            }
            2 -> {
                submitPagingData(p1 as PagingData)
            }
            else -> {
                // Any index other than 0, 1 or 2, negative values included, lands here and goes to
                // the primary adapter.
                submitPagingData(p1 as PagingData)
            }
        }
    }
}
