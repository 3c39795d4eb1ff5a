/*
 * Handles paging events for an invoice list fragment, with the event kind picked by type. Type 0
 * reads the argument as combined load states and updates the fragment's status message and toasts.
 * Any other type reads it as a page of data and passes it to the fragment's adapter. The argument
 * must match the type, or the cast throws.
 */
package app.invoice2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.util.AppUtils
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.InvoiceListFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.InvoiceListFragment.Companion.showError
import kotlin.jvm.internal.Lambda

class InvoiceListObserver(val fragment : InvoiceListFragment, val type : Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(type){
            0 -> {
                val data = p1 as CombinedLoadStates
                val adapter = fragment.adapter
                // The status message shows only while an existing adapter is empty. If the adapter
                // is null or has items, the message is hidden.
                if (adapter != null && adapter.itemCount == 0) {
                    if (data.source.refresh is LoadState.Loading) {
                        fragment.showError(true, fragment.getString(R.string.loading_data___))
                    }
                    else if (data.refresh is LoadState.NotLoading) {
                        fragment.showError(true, fragment.getString(R.string.no_data_found_camelcase))
                    }
                } else {
                    fragment.showError(false, "")
                }
                // Error state of the source refresh
                val sourceError = data.source.refresh as? LoadState.Error
                // Show detailed error messages if present
                if(sourceError != null){
                    // This runs after the empty-list check, so a source refresh error replaces the
                    // loading, no-data or hidden state, even when the list has items.
                    val errorMessage = sourceError.error.message ?: fragment.getString(R.string.something_went_wrong_please_try_again)
                    fragment.showError(true, errorMessage)
                }
                // First error among append, prepend and refresh
                val error = (data.append as? LoadState.Error)
                    ?: (data.prepend as? LoadState.Error)
                    ?: (data.refresh as? LoadState.Error)
                if (error != null) {
                    // The selection constant is read but not used; the message is shown
                    InvoiceListFragment.NO_SELECTION
                    AppUtils.showToast(error.error.message ?: fragment.getString(R.string.something_went_wrong_please_try_again))
                }
            }
            else -> {
                val data = p1 as PagingData<Any>
                // A null adapter drops this page without any error.
                fragment.adapter?.submitData(fragment.lifecycle, data)
            }
        }
    }
}
