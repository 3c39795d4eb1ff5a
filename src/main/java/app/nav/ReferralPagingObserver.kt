/*
 * Feeds a partner referral list screen from paging streams. Mode 0 passes each PagingData to the
 * fragment's adapter. Any other mode turns each CombinedLoadStates update into the fragment's
 * message and toasts. The message reads the adapter's item count at the moment the update arrives.
 * Within one update, a later setErrorMessage call overwrites an earlier one, so a source refresh
 * error wins over the loading and empty texts.
 */
package app.nav

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.util.AppUtils
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment.Companion.setErrorMessage
import `in`.soltazo.partnerconnect.rest.response.partner_referral.ReferralDataItem

/**
 * Observers for PartnerReferralFragment, selected by mode: mode 0 submits PagingData
 * to the fragment's adapter, any other mode reacts to CombinedLoadStates.
 */
class ReferralPagingObserver(
    val fragment: PartnerReferralFragment,
    val mode: Int
) : Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (mode) {
            0 -> { // PagingData
                // Data is submitted against the fragment's lifecycle; nothing is submitted while
                // adapter is null.
                fragment.adapter?.submitData(fragment.lifecycle, value as PagingData<ReferralDataItem>)
            }
            else -> { // CombinedLoadStates
                val loadState = value as CombinedLoadStates
                // A null adapter yields null, not 0, so it counts as non-empty and clears the
                // message.
                val listEmpty = fragment.adapter?.itemCount == 0
                val refreshState = loadState.source.refresh
                val mediatorState = loadState.refresh

                // With an empty list, the loading text shows while the source refreshes, and the
                // empty text shows once the combined refresh is not loading; any other state
                // leaves the message as it was.
                if (listEmpty) {
                    when {
                        refreshState is LoadState.Loading -> fragment.setErrorMessage(
                            true,
                            fragment.getString(R.string.loading_data___)
                        )
                        mediatorState is LoadState.NotLoading -> fragment.setErrorMessage(
                            true,
                            fragment.getString(R.string.no_data_found_camelcase)
                        )
                    }
                } else {
                    fragment.setErrorMessage(false, "")
                }

                if (refreshState is LoadState.Error) {
                    fragment.setErrorMessage(
                        true,
                        refreshState.error.message
                            ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    )
                }

                // The first error among append, prepend and refresh, checked in that order, is
                // shown as a toast, with a stock text when the error has no message.
                val errorState = loadState.append as? LoadState.Error
                    ?: loadState.prepend as? LoadState.Error
                    ?: loadState.refresh as? LoadState.Error

                errorState?.let {
                    AppUtils.showToast(
                        it.error.message
                            ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    )
                }
            }
        }
    }
}
