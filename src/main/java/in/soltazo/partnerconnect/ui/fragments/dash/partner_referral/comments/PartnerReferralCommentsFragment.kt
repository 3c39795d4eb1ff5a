/*
 * Shows a paged list of comments for the one referral passed in through navigation arguments, plus
 * a button to add a comment. The binding and view model are created once and reused when the view
 * is recreated. In onViewCreated, the referral id is written into the view model's request before
 * the collector coroutine starts, so loading uses that id. A load state handler and
 * setErrorMessage decide whether the list or errorLabel is visible.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.referral.comments.CommentsAdapter
import app.dashboard.DashboardMenuFragment
import app.ui.clicks.ClickHandler
import app.referral.comments2.CommentsPagingStateHandler
import app.referral.comments2.CommentsResultCollector
import app.referral.comments2.ReferralCommentsArgs
import app.referral.comments2.ReferralCommentsViewModel
import app.binding.CommentsBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class PartnerReferralCommentsFragment : DashboardMenuFragment() {

    private lateinit var binding: CommentsBinding
    lateinit var viewModel: ReferralCommentsViewModel
    var adapter : CommentsAdapter? = null

    /**
     * navArgs is lazy, so the arguments are read from the fragment's bundle only when value is
     * first accessed in onViewCreated.
     */
    val args = navArgs<ReferralCommentsArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation and view model creation happen only when either field is unset, so a recreated
        // view reuses the same binding and request.
        if (!this::viewModel.isInitialized || !this::binding.isInitialized) {
            binding =  CommentsBinding.inflate(inflater, container)
            viewModel = ViewModelProvider(this)[ReferralCommentsViewModel::class.java]
        }
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A referral without an id falls back to 0.
        viewModel.request.id = args.value.referralItem.id ?: 0

        adapter = CommentsAdapter(0)
        binding.commentList.apply {
            layoutManager = LinearLayoutManager(context)
            visibility = View.VISIBLE
            adapter = this@PartnerReferralCommentsFragment.adapter
        }
        // Paging load states from the adapter go to the handler, which is created with this
        // fragment.
        adapter?.addLoadStateListener(CommentsPagingStateHandler(this, 1))


        binding.addCommentButton.setOnClickListener(ClickHandler(18,this))
        // The collector runs in the view lifecycle scope and stops when the view is destroyed. It
        // is launched after the request id and the adapter are set.
        viewLifecycleOwner.lifecycleScope.launch {
            (CommentsResultCollector(this@PartnerReferralCommentsFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
    companion object {

        /**
         * Unlike the referral list, this version shows messages in errorLabel and is internal to
         * the module.
         */
        internal fun PartnerReferralCommentsFragment.setErrorMessage(visible: Boolean, message: String) {

            when(visible) {
                true -> {
                    binding.commentList.visibility = View.GONE
                    binding.errorLabel.apply {
                        visibility = View.VISIBLE
                        text = message
                    }
                }

                false -> {
                    binding.commentList.visibility = View.VISIBLE
                    binding.errorLabel.visibility = View.GONE
                }
            }
        }
    }
}
