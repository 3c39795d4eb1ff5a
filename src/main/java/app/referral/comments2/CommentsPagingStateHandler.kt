/*
 * Handles a comments list's paging stream with one Lambda type that does one of two jobs, chosen
 * by branch. One job feeds PagingData into the fragment's adapter under the fragment lifecycle.
 * The other turns CombinedLoadStates into an on-screen message and a toast, where later
 * setErrorMessage calls override earlier ones.
 */
package app.referral.comments2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.util.AppUtils
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.comments.PartnerReferralCommentsFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.comments.PartnerReferralCommentsFragment.Companion.setErrorMessage
import kotlin.jvm.internal.Lambda

class CommentsPagingStateHandler(
    val fragment: PartnerReferralCommentsFragment,
    val branch: Int
) : Lambda<Unit>(1), Function1<Any, Unit> {
    // Branch 0 submits paging data to the adapter, any other branch reacts to load states
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (branch) {
            // A null adapter skips the submit without error.
            0 -> (fragment.adapter as PagingDataAdapter<Any, *>?)?.submitData(
                fragment.lifecycle,
                p1 as PagingData<Any>
            )

            else -> {
                val loadState = p1 as CombinedLoadStates
                val adapter = fragment.adapter

                // The empty-list message shows only when there are no rows; a null adapter falls
                // to the else branch and clears it.
                if (adapter != null && adapter.itemCount == 0) {
                    val refresh = loadState.refresh
                    if (loadState.source.refresh is LoadState.Loading) {
                        val mess = fragment.getString(R.string.loading_data___)
                        fragment.setErrorMessage(true, mess)
                    } else if (refresh is LoadState.NotLoading) {
                        val mess = fragment.getString(R.string.no_data_found_camelcase)
                        fragment.setErrorMessage(true, mess)
                    }
                } else {
                    fragment.setErrorMessage(false, "")
                }

                // Runs after the empty-list step, so a refresh error replaces the loading or
                // no-data text.
                if (loadState.source.refresh is LoadState.Error) {
                    val mess = loadState.source.refresh as LoadState.Error
                    val e = mess.error.message ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    fragment.setErrorMessage(true, e)
                }

                // Append wins over prepend and prepend over refresh, so only one error is toasted;
                // a refresh error gets both a message and a toast.
                val error = loadState.append as? LoadState.Error
                    ?: (loadState.prepend as? LoadState.Error
                        ?: (loadState.refresh as? LoadState.Error))

                if (error != null)
                    AppUtils.showToast(
                        error.error.message ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    )
            }
        }
    }
}
