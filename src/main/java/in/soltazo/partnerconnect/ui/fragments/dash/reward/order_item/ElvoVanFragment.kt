/*
 * Lists the comments passed in through navigation arguments, with no request made. onCreateView
 * inflates CommentsBinding and copies the argument array into CommentsViewModel once.
 * onViewCreated then shows the error label when the list is empty, hides the add-comment button
 * and hands a copy of the list to the adapter in a vertical LinearLayoutManager.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.reward.order_item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.NavArgsLazy as ViewModelProperty
import app.binding.CommentsBinding
import app.cart.MultiTypeAdapter2
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.dashboard.DashboardMenuFragment
import elvovan.ElvoVanFragmentArgs
import elvovan.CommentsViewModel

class ElvoVanFragment: DashboardMenuFragment() {
    private var binding: CommentsBinding? = null
    private var viewModel: CommentsViewModel? = null
    /**
     * Created with the fragment, so the same adapter is reattached to each new view.
     */
    private val adapter = MultiTypeAdapter2(4)
    private val navArgs: ElvoVanFragmentArgs by ViewModelProperty(ElvoVanFragmentArgs::class) { requireArguments() }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Either one missing rebuilds both; otherwise the kept binding is reused and the comments
        // are not read from the arguments again.
        if (binding == null || this.viewModel == null) {
            binding = CommentsBinding.inflate(inflater, viewGroup)
            this.viewModel = ViewModelProviderFactory(this).get(CommentsViewModel::class.java)
            viewModel!!.comments = navArgs.commentsList.asList()
        }
        return binding?.rootLayout
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        context?.apply {
            binding?.apply {
                // The error label shows only for an empty comment list, for example zero comments
                // in the arguments.
                errorLabel.visibility = if (viewModel?.comments?.isEmpty() as Boolean) View.VISIBLE else View.GONE
                addCommentButton.visibility = View.GONE
                val mLayoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
                commentList.layoutManager = mLayoutManager
                commentList.adapter = adapter
                // A fresh ArrayList keeps the adapter's list separate from the view model's list.
                adapter.setItems(ArrayList<Any>(viewModel?.comments ?: listOf()))
            }
        }
    }
}
