/*
 * When cat is nonzero, the argument is treated as CombinedLoadStates and used to drive the
 * fragment's status message and error toasts. When cat is zero, it is treated as PagingData and
 * handed to the fragment's adapter. The fragment's adapter is read on every call, so it must
 * already be set before the callback fires. The same class can therefore serve both as the
 * paging-data collector and as the load-state listener, depending on cat.
 */
package app.comments

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.util.AppUtils
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.invoice_coments.PartnerCommentsFragment

/**
 * cat fixes how invoke casts its argument, so passing the other kind of value throws
 * ClassCastException.
 */
class CommentsPagingCallback(private val fragment: PartnerCommentsFragment,private val cat:Int) : Function1<Any,Unit> {
    override fun invoke(anyDataOrloadState: Any) {

        when {
            cat != 0 -> {

                anyDataOrloadState.let {
                    val loadStates = it as CombinedLoadStates
                    val itemCount = fragment.adapter.itemCount
                    val loadState = loadStates.refresh
                    val states = loadStates.source

                    // With no items, a source refresh that is still loading shows the loading
                    // text, and a combined refresh that is NotLoading shows the no-data text; any
                    // items at all hide the message.
                    if (itemCount == 0) {
                        if (states.refresh is LoadState.Loading) {
                            val lstr = fragment.getString(R.string.loading_data___)
                            PartnerCommentsFragment.showMessage(fragment, true, lstr)
                        } else if (loadState is LoadState.NotLoading) {
                            PartnerCommentsFragment.showMessage(
                                fragment,
                                true,
                                fragment.getString(R.string.no_data_found_camelcase)
                            )
                        }
                    } else {
                        PartnerCommentsFragment.showMessage(fragment, false, "")
                    }
                    // This runs after the item-count branch, so a source refresh error replaces
                    // whatever message was just set, even when items are already listed.
                    if (states.refresh is LoadState.Error) {
                        val message = (states.refresh as (LoadState.Error))?.error?.message
                            ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                        PartnerCommentsFragment.showMessage(fragment, true, message)
                    }
                    // Only the first error is taken, in the order append, prepend, combined
                    // refresh; if both append and refresh failed, only the append error is
                    // toasted.
                    val errorState: LoadState.Error? = ((loadStates.append as? LoadState.Error)
                        ?: (loadStates.prepend as? LoadState.Error) ?: (loadState as? LoadState.Error))
                    errorState?.let {
                        AppUtils.showToast(it.error.message ?: fragment.getString(R.string.something_went_wrong_please_try_again))
                    }
                }
            }
            else->{
                anyDataOrloadState.let {
                    val pagingData = it as PagingData<Any>
                    // The lifecycle overload lets the adapter collect the paging data without the
                    // caller supplying a coroutine.
                    fragment.adapter.submitData(fragment.lifecycle,pagingData)
                }
            }
        }



    }
}
