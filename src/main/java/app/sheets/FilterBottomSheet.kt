/*
 * Shows a bottom sheet of filters for one product category and reports the user's choice back.
 * newInstance packs the filter ids, category id and listener into the arguments, and onCreate
 * reads them back. onCreateView binds the required child views and throws if one is missing.
 * onViewCreated shows a loading message, asks ProductService for the category's filters with a
 * FilterResponseHandler, and wires the apply and reset buttons. Both buttons call the listener
 * with the category id and then dismiss. The binding and adapter are lateinit, so showStatus and
 * the button clicks only work after onCreateView and onViewCreated have run.
 */
package app.sheets

import androidx.viewbinding.ViewBindings

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.BundleHelpers
import androidx.recyclerview.widget.RecyclerView
import app.cart.MultiTypeAdapter2
import app.productlist.OnAttribFilterListener
import app.viewbinding.OtpBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.soltazo.partnerconnect.rest.ProductService
import `in`.soltazo.partnerconnect.rest.request.FilterRequest
import `in`.soltazo.partnerconnect.sukisaathi.R

class FilterBottomSheet : BottomSheetDialogFragment() {
    /**
     * One listener class serves both buttons. The no-argument constructor means apply. An action
     * other than ACTION_APPLY or ACTION_RESET does nothing and does not dismiss.
     */
    private inner class FilterClickListener : View.OnClickListener {
        private var action = 0

        constructor() {
            action = ACTION_APPLY
        }

        constructor(action: Int) {
            this.action = action
        }

        override fun onClick(view: View) {
            when (action) {
                ACTION_APPLY -> {
                    // With no listener, the selection is dropped, but the sheet still dismisses.
                    // The category id goes along so the receiver can tell which category the
                    // selection belongs to.
                    listener?.applyFilter(adapter.getSelectedItems(), categoryId)
                    dismiss()
                }

                ACTION_RESET -> {
                    listener?.resetFilters(categoryId)
                    dismiss()
                }

                else -> {}
            }
        }
    }

    /**
     * Set in onAttach and kept afterwards, so it cannot show whether the fragment is still
     * attached. For that reason, showStatus checks getContext() instead.
     */
    private lateinit var context: Context
    private lateinit var binding: OtpBinding
    /**
     * Created in onViewCreated. An apply click reads it, and reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultiTypeAdapter2
    @JvmField
    var listener: OnAttribFilterListener? = null
    /**
     * Stays an empty list when there are no arguments. Otherwise onCreate replaces it with the
     * "filters" argument.
     */
    @JvmField
    var filters = ArrayList<Int>()
    /**
     * Comes from "category_id". It stays 0 when that key is absent, because getInt defaults to 0.
     */
    private var categoryId = 0

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Uses the context stored in onAttach, which the fragment lifecycle runs before the dialog is
     * created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, listener, filters and categoryId all keep their defaults.
        arguments?.let {
            listener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // typed lookup of the "listener" argument on API 33+
                BundleHelpers.getCallbackListener(it) as OnAttribFilterListener?
            } else {
                // Below API 33 the listener is read back as the Serializable that newInstance
                // stored with putSerializable.
                it.getSerializable("listener") as OnAttribFilterListener
            }

            filters = it.getIntegerArrayList("filters") as ArrayList<Int>
            categoryId = it.getInt("category_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is not attached to the container because the dialog fragment adds it itself.
        val view = inflater.inflate(R.layout.bottom_sheet_filters, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id.
        var missingId = R.id.apply_filter_button
        val applyFilterButton = ViewBindings.findChildViewById(view, R.id.apply_filter_button) as TextView?
        if (applyFilterButton != null) {
            missingId = R.id.bottom_sheet_filter_label
            val filterLabel = ViewBindings.findChildViewById(view, R.id.bottom_sheet_filter_label) as TextView?
            if (filterLabel != null) {
                missingId = R.id.bottom_sheet_reset_filter_button
                val resetFilterButton = ViewBindings.findChildViewById(view, R.id.bottom_sheet_reset_filter_button) as TextView?
                if (resetFilterButton != null) {
                    missingId = R.id.filter_error_text
                    val filterErrorText = ViewBindings.findChildViewById(view, R.id.filter_error_text) as TextView?
                    if (filterErrorText != null) {
                        missingId = R.id.filter_recycler_view
                        val filterRecyclerView = ViewBindings.findChildViewById(view, R.id.filter_recycler_view) as RecyclerView?
                        if (filterRecyclerView != null) {
                            // The layout's root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            val layout = view as RelativeLayout
                            binding = OtpBinding(
                                layout,
                                applyFilterButton,
                                filterLabel,
                                resetFilterButton,
                                filterErrorText,
                                filterRecyclerView,
                                9
                            )
                            return layout
                        }
                    }
                }
            }
        }
        // getResourceName returns the full resource name. For example, if only the reset button is
        // absent, the message names bottom_sheet_reset_filter_button.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = MultiTypeAdapter2(1)
        binding.filterRecyclerView.adapter = adapter

        val filterRequest = FilterRequest()
        filterRequest.catId = categoryId

        val message = getString(R.string.loading_data___)
        // The loading message goes through the isError branch, which hides the list and both
        // buttons. As a result, nothing can be applied or reset until the list is shown again.
        showStatus(message, true)

        // The handler gets this fragment. The click listeners are attached right after the request
        // starts, but the buttons stay hidden until showStatus(_, false) shows them.
        ProductService.INSTANCE.getCategoryFilters(context, filterRequest, FilterResponseHandler(this))
        binding.applyFilterButton.setOnClickListener(FilterClickListener())
        binding.resetFilterButton.setOnClickListener(FilterClickListener(ACTION_RESET))
    }

    /**
     * Does nothing once getContext() is null, so a late call after detach does not touch the
     * views. When isError is false, the message is ignored.
     */
    fun showStatus(message: String, isError: Boolean) {
        if (getContext() != null) {
            if (isError) {
                binding.filterErrorText.text = message
                binding.filterErrorText.visibility = View.VISIBLE
                binding.filterRecyclerView.visibility = View.GONE
                binding.applyFilterButton.visibility = View.GONE
                binding.resetFilterButton.visibility = View.GONE
            } else {
                binding.filterRecyclerView.visibility = View.VISIBLE
                binding.filterErrorText.visibility = View.GONE
                binding.applyFilterButton.visibility = View.VISIBLE
                binding.resetFilterButton.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Codes for FilterClickListener. Only these two values have any effect.
         */
        private const val ACTION_APPLY = 0
        private const val ACTION_RESET = 1

        /**
         * The sheet for one category: the filter ids applied so far are shown selected again, and
         * the choice goes to listener.
         */
        @JvmStatic
        fun newInstance(filters: ArrayList<Int>, categoryId: Int, listener: OnAttribFilterListener): FilterBottomSheet {
            // These keys must match the ones onCreate reads. putSerializable means the listener is
            // passed as a Serializable, which is also how onCreate reads it below API 33.
            val args = Bundle()
            args.putIntegerArrayList("filters", filters)
            args.putInt("category_id", categoryId)
            args.putSerializable("listener", listener)
            return FilterBottomSheet().also { it.arguments = args }
        }
    }
}
