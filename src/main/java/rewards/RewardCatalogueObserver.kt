/*
 * Reacts to paging load states and page data for the reward catalogue fragment. The load-state
 * observer first sets the list or empty message from the adapter's item count. It then overrides
 * that with an error message when the source refresh failed. Finally it toasts one append, prepend
 * or refresh error. The data observer submits each PagingData to the fragment's adapter, bound to
 * the fragment's lifecycle.
 */
package rewards

import android.widget.Toast
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import `in`.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.reward.catalogue.RewardCatalogueFragment

internal class RewardCatalogueObserver(
    private val fragment: RewardCatalogueFragment
    ) : Function1<CombinedLoadStates, Unit> {
    override operator fun invoke(loadStates: CombinedLoadStates) {
        val itemCount = fragment.rewardAdapter.itemCount


        // Determine potential error condition from the loadStates
        val refreshState = loadStates.refresh
        val prependState = loadStates.prepend
        val appendState = loadStates.append

        // Check initial load state
        if (itemCount == 0) {
            when {
                loadStates.source.refresh is LoadState.Loading -> fragment.updateListVisibility(true, fragment.getString(R.string.loading_data___))
                refreshState is LoadState.NotLoading -> fragment.updateListVisibility(
                    true,
                    fragment.getString(R.string.no_data_found_camelcase)
                )
            }
        } else {
            fragment.updateListVisibility(false, "")
        }

        // This runs after the item-count step, so the error text replaces whatever that step set,
        // even when items are already shown.
        if (loadStates.source.refresh is LoadState.Error) {
            val errorMessage = (loadStates.source.refresh as LoadState.Error).error.message
                ?: fragment.getString(R.string.something_went_wrong_please_try_again)
            fragment.updateListVisibility(true, errorMessage)
        }

        // Check for any errors during loading
        val errorState: LoadState.Error? = when {
            appendState is LoadState.Error -> appendState
            prependState is LoadState.Error -> prependState
            refreshState is LoadState.Error -> refreshState
            else -> null
        }
        errorState?.let { state ->
            val message = state.error.message
                ?: fragment.getString(R.string.something_went_wrong_please_try_again)
            // No toast is shown when the fragment has no context.
            fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
        }

    }
}

internal class RewardPagingDataObserver(
    private val fragment: RewardCatalogueFragment
    ) : Function1<PagingData<RewardProductItem>, Unit> {
    override operator fun invoke(pagingData: PagingData<RewardProductItem>) {
        fragment.rewardAdapter.submitData(fragment.lifecycle, pagingData as PagingData<Any>)
    }
}
