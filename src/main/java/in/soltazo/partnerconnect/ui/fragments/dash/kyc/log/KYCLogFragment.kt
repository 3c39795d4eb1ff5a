/*
 * Shows the log entries of one KYC record as a list. onCreateView builds the binding and view
 * model once and keeps them in fields across view recreation, registering a single observer on the
 * view model's logs. Every call then runs loadKycLogs, which builds a request from the navigation
 * arguments, sends it to KYCService and posts the result into that LiveData. The observer hands
 * the posted value to the adapter and to updateEmptyState, which switches between the list and the
 * empty label.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.kyc.log

import app.cart.MultiTypeAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.clicks.ClickHandler
import com.google.android.material.floatingactionbutton.FloatingActionButton
import common.ExtractedDataRowBinding
import app.dashboard.DashboardMenuFragment
import `in`.soltazo.partnerconnect.rest.KYCService
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.response.kyc.KYCLogItem
import `in`.soltazo.partnerconnect.rest.request.kyc.SubmitKYCRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import kyclog.KycLogData
import kyclog.KycLogViewModel
import androidx.navigation.NavArgsLazy
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
class KYCLogFragment : DashboardMenuFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Switches between the empty label and the list. The message is applied only on the empty
         * path, and if binding is null nothing changes.
         */
        @JvmStatic
        fun updateEmptyState(`this`: KYCLogFragment, empty: Boolean, message: String?) {
            if (empty) {
                `this`.binding?.emptyLabel?.visibility = View.VISIBLE
                `this`.binding?.emptyLabel?.text = message
                `this`.binding?.recyclerView?.visibility = View.GONE
            } else {
                `this`.binding?.emptyLabel?.visibility = View.GONE
                `this`.binding?.recyclerView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The arguments are parsed from the fragment's bundle the first time value is read, so
     * requireArguments throws if no arguments were set.
     */
    val args = NavArgsLazy(KycLogData::class) { requireArguments() }
    private val logAdapter = MultiTypeAdapter2(2)
    var viewModel: KycLogViewModel? = null
    var binding: ExtractedDataRowBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Setup runs on the first creation or while either field is missing; after that the kept
        // binding is returned and no second observer is added.
        if (binding == null || viewModel == null) {
            viewModel = ViewModelProviderFactory(this).get(KycLogViewModel::class.java)

            val view = inflater.inflate(R.layout.fragment_kyc_log, container, false)
            // id is reused for each lookup so that the exception message names the view that was
            // missing; any absent view stops creation with that NullPointerException.
            var id = R.id.add_comment
            val addCommentButton =
                (ViewBindings.findChildViewById<View>(view, id) as FloatingActionButton?)
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                                + view.resources.getResourceName(id)
                    )
            id = R.id.empty_label
            val emptyLabel = (ViewBindings.findChildViewById<View>(view, id) as TextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            id = R.id.recycler_view
            val recyclerView = (ViewBindings.findChildViewById<View>(view, id) as RecyclerView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(id)
                )
            binding = ExtractedDataRowBinding(
                view as ConstraintLayout,
                addCommentButton,
                emptyLabel,
                recyclerView,
                29
            )
            val llm = LinearLayoutManager(context)
            binding?.recyclerView?.layoutManager = llm
            binding?.recyclerView?.isNestedScrollingEnabled = false
            binding?.recyclerView?.adapter = logAdapter
            // The fetched logs fill the list; none (or a failed fetch) shows the empty text.
            viewModel?.logs?.observe(this) { logs ->
                logAdapter.updateItems(logs)
                updateEmptyState(this, logs.isNullOrEmpty(), getString(R.string.no_data_found_camelcase))
            }
        }

        // This runs on every onCreateView, including when the kept binding is reused, so the logs
        // are fetched again each time the view is shown.
        loadKycLogs()

        binding?.addCommentButton?.setOnClickListener(ClickHandler(13, this))

        return binding?.root
    }

    fun loadKycLogs() {
        context?.let {
            val request = SubmitKYCRequest()
            request.kycId = args.value.kycId
            // kycDataId is sent only when it is positive; for 0 the request keeps whatever default
            // SubmitKYCRequest gives that field.
            if (args.value.kycDataId > 0) {
                request.kycDataId = args.value.kycDataId
            }

            // A null pair means success, and the response body's t becomes the list; a non-null
            // pair posts null, which the observer shows as the empty state. postValue lets the
            // callback deliver from any thread.
            KYCService.INSTANCE.getKycLogs(it, request) { pair, response ->
                viewModel?.logs?.postValue(if (pair == null) (response as GenericResponse<*>?)?.t as List<KYCLogItem>? else null)
            }
        }
    }
}
