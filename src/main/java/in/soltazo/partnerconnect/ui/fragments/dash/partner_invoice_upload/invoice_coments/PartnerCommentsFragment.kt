/*
 * Shows the paged comments of one invoice, whose id comes from the navigation arguments. The
 * adapter and its load-state callback are fields created with the fragment, so they outlive view
 * recreations. The binding and CommentsViewModel are made in onCreateView only when one of them is
 * missing. onViewCreated hides the add-comment button, attaches the adapter, passes the invoice id
 * into the view model's request and collects its comments flow into the adapter; showMessage
 * toggles between the list and the error label.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.invoice_coments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.dashboard.DashboardMenuFragment
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.referral.comments.CommentsAdapter
import app.binding.CommentsBinding
import app.comments.CommentsFragmentArgs
import app.comments.CommentsPagingCallback
import app.comments.CommentsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.widget.TextView

class PartnerCommentsFragment : DashboardMenuFragment() {

    var binding: CommentsBinding? = null
    var viewModel: CommentsViewModel? = null
    /**
     * Created once per fragment instance, so the same adapter is reattached each time the view is
     * recreated.
     */
    val adapter = CommentsAdapter(1)
    private val loadStateCallback = CommentsPagingCallback(this, 1)
    /**
     * Read lazily from the fragment's arguments on first access in onViewCreated.
     */
    val viewModelLazy by navArgs<CommentsFragmentArgs>()

    companion object {
        const val NO_SELECTION = 0

        // With isError false the list is shown and the label is hidden, but the label keeps its
        // old text.
        fun showMessage(fragment: PartnerCommentsFragment, isError: Boolean, message: String) {
            fragment.binding?.let {
                val recycler: RecyclerView = it.commentList
                val label: TextView = it.errorLabel
                if (isError) {
                    recycler.isGone = true
                    label.isVisible = true
                    label.text = message
                } else if (!isError) {
                    recycler.isVisible = true
                    label.isGone = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If either field is null, both are replaced.
        if (viewModel == null || binding == null) {
            binding = CommentsBinding.inflate(inflater, container)
            viewModel = ViewModelProviderFactory(this)[CommentsViewModel::class.java]
        }
        updateDashboardMenu()
        return binding?.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.addCommentButton.isGone = true
            binding?.let { b ->
                val recycler: RecyclerView = b.commentList
                recycler.layoutManager = LinearLayoutManager(recycler.context)
                recycler.isVisible = true
                recycler.adapter = adapter
                // Removing before adding keeps a single registration of the callback, even after
                // several view recreations on the same adapter.
                adapter.removeLoadStateListener(loadStateCallback)
                adapter.addLoadStateListener(loadStateCallback)
            }
            viewModel?.let { vm ->
                val args = viewModelLazy
                // The id is written before the comments flow is collected below.
                vm.invoiceListRequest.id = args.invoiceId
                // Collection is bound to the view lifecycle. collectLatest drops an unfinished
                // submitData when a newer value arrives.
                viewLifecycleOwner.lifecycleScope.launch {
                    vm.comments.collectLatest { adapter.submitData(it) }
                }
            }
        }
    }
}
