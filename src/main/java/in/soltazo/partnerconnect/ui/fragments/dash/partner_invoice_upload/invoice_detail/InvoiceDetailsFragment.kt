/*
 * Shows one invoice's details, fetched from InvoiceService each time the view is created, for the
 * invoice id in the navigation arguments. onCreateView inflates the layout and builds an
 * InvoiceDetailLayoutBinding plus an InvoiceDetailHolder when either is missing, and throws if any
 * required child view is absent. onViewCreated adds the menu provider, attaches the detailItems
 * adapter to the detail list and starts the request. The request uses an
 * InvoiceDetailResponseCallback that receives this fragment and the binding. showError and
 * visitImageUrl are the helpers for showing a message and navigating to an invoice image by URL.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.invoice_detail

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import app.dashboard.DashboardMenuFragment
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.invoice.CouponAdapter
import `in`.soltazo.partnerconnect.rest.InvoiceService
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.binding.InvoiceDetailLayoutBinding
import invoicedetail.InvoiceDetailArgs
import invoice.detail.InvoiceDetailHolder
import invoicedetail.InvoiceDetailMenuProvider
import invoice.detail.InvoiceDetailResponseCallback
import invoice.detail.InvoiceImageDirection
import androidx.navigation.fragment.findNavController
import java.util.ArrayList

class InvoiceDetailsFragment : DashboardMenuFragment() {

    var binding: InvoiceDetailLayoutBinding? = null
    var viewModel: InvoiceDetailHolder? = null
    var menuItem: MenuItem? = null
    var isExpanded: Boolean = false
    /**
     * Created with an empty item list once per fragment, so it is reattached rather than rebuilt
     * when the view is recreated.
     */
    val detailItems: CouponAdapter = CouponAdapter().apply {
        items = ArrayList<Any?>()
    }
    val viewModelLazy by navArgs<InvoiceDetailArgs>()
    var isFirstLoad: Boolean = true

    companion object {
        const val NO_SELECTION = 0
    }

    /**
     * Opens an image of the invoice in the zoom image screen; a failed navigation is printed and
     * ignored.
     */
    fun visitImageUrl(url: String) {
        try {
            findNavController().navigate(InvoiceImageDirection(url, false))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The text is replaced even when isVisible is false.
     */
    fun showError(message: String, isVisible: Boolean) {
        binding?.let {
            it.errorMsg.isVisible = isVisible
            it.errorMsg.text = message
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated again when either field is null, and both fields are then
        // replaced.
        if (binding == null || viewModel == null) {
            inflater.inflate(R.layout.fragment_invoice_details, container, false).apply {
                // Reports the first missing view by its resource name.
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

                // Each lookup searches the inflated tree by id and yields null when the view is
                // absent. Nothing is thrown until the constructor arguments are evaluated.
                val couponsTitle = ViewBindings.findChildViewById(this, R.id.coupons_title) as TextView?
                val errorMsg = ViewBindings.findChildViewById(this, R.id.error_msg) as TextView?
                val expandCollapse = ViewBindings.findChildViewById(this, R.id.expand_collapse) as TextView?
                val extractedDataTxt = ViewBindings.findChildViewById(this, R.id.extracted_data_txt) as TextView?
                val extractedList = ViewBindings.findChildViewById(this, R.id.extracted_list) as LinearLayout?
                val extractedSection = ViewBindings.findChildViewById(this, R.id.extracted_section) as CardView?
                val generalSection = ViewBindings.findChildViewById(this, R.id.general_section) as CardView?
                val headerTxt = ViewBindings.findChildViewById(this, R.id.header_txt) as TextView?
                val points = ViewBindings.findChildViewById(this, R.id.points) as TextView?
                val recyclerViewDetailList = ViewBindings.findChildViewById(this, R.id.recyclerView_detail_list) as RecyclerView?
                val status = ViewBindings.findChildViewById(this, R.id.status) as Chip?
                val tilOne = ViewBindings.findChildViewById(this, R.id.til_one) as TextView?
                val tilTwo = ViewBindings.findChildViewById(this, R.id.til_two) as TextView?
                binding = InvoiceDetailLayoutBinding(
                    this as ConstraintLayout,
                    couponsTitle ?: missingView(R.id.coupons_title),
                    errorMsg ?: missingView(R.id.error_msg),
                    expandCollapse ?: missingView(R.id.expand_collapse),
                    extractedDataTxt ?: missingView(R.id.extracted_data_txt),
                    extractedList ?: missingView(R.id.extracted_list),
                    extractedSection ?: missingView(R.id.extracted_section),
                    generalSection ?: missingView(R.id.general_section),
                    headerTxt ?: missingView(R.id.header_txt),
                    points ?: missingView(R.id.points),
                    recyclerViewDetailList ?: missingView(R.id.recyclerView_detail_list),
                    status ?: missingView(R.id.status),
                    tilOne ?: missingView(R.id.til_one),
                    tilTwo ?: missingView(R.id.til_two)
                )
                // Reached only when every view was found, because missingView returns Nothing and
                // always throws. Arguments are evaluated in order, so the first absent view in
                // that list is the one reported; with both missing, coupons_title is reported
                // before error_msg.
                viewModel = ViewModelProviderFactory(this@InvoiceDetailsFragment).get(
                    InvoiceDetailHolder::class.java
                )
            }
        }
        // Runs on each onCreateView, whether or not the binding was reused.
        updateDashboardMenu()
        return binding?.rootLayout
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu takes effect only at RESUMED or later and is removed when the view lifecycle is
        // destroyed.
        activity?.addMenuProvider(
            InvoiceDetailMenuProvider(this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        // Without a binding, neither the list setup nor the request happens.
        binding?.let {
            val layoutManager = LinearLayoutManager(it.recyclerViewDetailList.context)
            it.recyclerViewDetailList.layoutManager = layoutManager
            it.recyclerViewDetailList.adapter = detailItems

            // Skipped when the fragment has no context. Otherwise the detail is requested again on
            // every view creation.
            getContext()?.let { context ->
                binding?.let {
                    // The id is sent in its string form. The callback receives this fragment and
                    // the current binding.
                    InvoiceService.INSTANCE.getInvoiceDetail(
                        context,
                        viewModelLazy.invoiceId.toString(),
                        InvoiceDetailResponseCallback(this, it)
                    )
                }
            }

        }
    }
}
