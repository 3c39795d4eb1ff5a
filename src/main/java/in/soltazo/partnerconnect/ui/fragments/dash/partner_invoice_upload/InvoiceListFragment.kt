/*
 * Lists a partner's invoices in a paged recycler and turns the response to an upload-form request
 * into navigation to the form screen. onCreateView inflates the layout and gets
 * InvoiceListViewModel only when binding and viewModel are both still null, so a later view
 * recreation returns the same root. onViewCreated then builds a fresh ItemListAdapter, collects
 * the view model's invoices into it on the view lifecycle scope and shows the request's date
 * range. Load-state changes go to an InvoiceListObserver, and showError swaps the list for a
 * message label. onInvoiceConfig builds a FormConfigModel from the response and navigates with it.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.dashboard.DashboardMenuFragment
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.invoice.ItemListAdapter
import app.binding.CommentsBinding
import app.invoice2.InvoiceListObserver
import app.invoice2.InvoiceListViewModel
import app.bribenix.MenuProviderDispatcher
import app.comments.DateFormatter
import app.ui.clicks.ClickHandler
import listsupport.AdapterCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.invoice2.ToBribeNixFragmentAction
import app.util.AppUtils
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem

class InvoiceListFragment : DashboardMenuFragment() {

    /**
     * Null until the first onCreateView; once set it is kept, and its root is returned again for
     * later views.
     */
    var binding: CommentsBinding? = null
    var viewModel: InvoiceListViewModel? = null
    /**
     * Replaced by a new adapter in every onViewCreated, while the binding it is attached to may be
     * reused.
     */
    var adapter: ItemListAdapter? = null

    companion object {
        const val NO_SELECTION = 0

        private val TAG = InvoiceListFragment::class.simpleName

        /**
         * Lives in the companion as an extension, so callers can hide the list and show the
         * message in one call. With isError false the list comes back and the label is hidden, but
         * the label's text is still replaced by message.
         */
        fun InvoiceListFragment.showError(isError: Boolean, message: String) {
            binding?.let {
                it.commentList.isGone = isError
                it.emptyLabel.text = message
                it.emptyLabel.isVisible = isError
            }
        }
    }

    // Shows the request's date range as "start to end" in the range label.
    fun updateDateRange() {
        // Does nothing until both viewModel and binding exist. Each date is reparsed from the
        // request's yyyy-MM-dd HH:mm:ss form and shown as dd-MMM-yy.
        viewModel?.let {
            binding?.let { b ->
                val startDate = DateFormatter.format(it.request.startDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy")
                val endDate = DateFormatter.format(it.request.endDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy")
                b.errorLabel.text = getString(R.string.s_to_s, startDate, endDate)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only when binding and viewModel are both null. Otherwise the existing
        // binding's root is returned and nothing is inflated again.
        if (binding == null && viewModel == null) {
            inflater.inflate(R.layout.fragment_invoice_list, container, false).apply {
                val emptyLabel = ViewBindings.findChildViewById(this, R.id.error_msg) as TextView?
                val rvLimitedList = ViewBindings.findChildViewById(this, R.id.invoiceListRecyclerView) as RecyclerView?
                val rangeLabel = ViewBindings.findChildViewById(this, R.id.range_label) as TextView?
                val fab = ViewBindings.findChildViewById(this, R.id.upload_invoice) as FloatingActionButton?
                if (emptyLabel != null && rvLimitedList != null && rangeLabel != null && fab != null) {
                    // The binding and the view model are created only after all four views are
                    // found.
                    binding = CommentsBinding(this as ConstraintLayout, emptyLabel, rvLimitedList, rangeLabel, fab)
                    viewModel = ViewModelProviderFactory(this@InvoiceListFragment)
                        .get(InvoiceListViewModel::class.java)
                } else {
                    // Reports the first missing view in the order checked. If range_label and
                    // upload_invoice are both absent but the others exist, range_label is the one
                    // named.
                    val missingId = when {
                        emptyLabel == null -> R.id.error_msg
                        rvLimitedList == null -> R.id.invoiceListRecyclerView
                        rangeLabel == null -> R.id.range_label
                        else -> R.id.upload_invoice
                    }
                    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
                }
            }
        }
        // Runs on every onCreateView, including when the binding is reused.
        updateDashboardMenu()
        return binding?.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The whole list setup is skipped when onCreateView produced no binding or view model.
        binding?.let {
            viewModel?.let { _ ->
                adapter = ItemListAdapter(0).apply {
                    payload = AdapterCallback(5, this@InvoiceListFragment)
                }
                it.addCommentButton.setOnClickListener(ClickHandler(15, this))
                binding?.let { b ->
                    context?.let { ctx ->
                        viewModel?.let { model ->
                            LinearLayoutManager(ctx).apply {
                                b.commentList.layoutManager = this
                                b.commentList.isVisible = true
                                b.commentList.adapter = adapter
                                // Tied to the view lifecycle, so collection ends when the view is
                                // destroyed. collectLatest cancels an unfinished submitData when a
                                // newer value arrives.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    model.invoices.collectLatest { adapter?.submitData(it) }
                                }
                            }
                        }
                    }
                }
                // Registered after the adapter is attached to the list. The observer receives this
                // fragment.
                adapter?.addLoadStateListener(InvoiceListObserver(this, 0))
                updateDateRange()
            }
        }
        // The provider takes effect only while the view lifecycle is at least RESUMED and is
        // dropped when that lifecycle is destroyed. Unlike the list setup, it is added even when
        // there is no binding.
        activity?.addMenuProvider(MenuProviderDispatcher(this, 2), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * The upload form of a new invoice (getInvoiceConfig through the upload button, k1_2 kind 9):
     * opens it in the form screen as an invoice form. An error was already shown by the REST
     * handler.
     */
    fun onInvoiceConfig(error: android.util.Pair<*, *>?, result: Any?) {
        // Any non-null error ends here with no toast and no navigation.
        if (error != null) {
            return
        }
        // A null result or a null payload gives a null item, which leads to the no-data toast
        // below.
        val item = (result as GenericResponse<*>?)?.t as PartnerFormDataItem?
        val form = item?.formData?.bribeNix
        if (item == null || form == null) {
            AppUtils.showToast(R.string.no_data_found)
            return
        }
        val config = FormConfigModel()
        config.formId = form.meta.formId
        config.isUploadInvoiceForm = true
        config.partnerFormDataItem = item
        // A missing isEditable counts as editable. Null or true gives isViewOnly false; only false
        // gives true.
        config.isViewOnly = !(item.formData?.isEditable ?: true)
        try {
            // Navigation failures, such as the current destination lacking this action, are
            // printed and ignored, and the user stays on the list.
            findNavController().navigate(ToBribeNixFragmentAction(form, config))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
