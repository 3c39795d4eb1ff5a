/*
 * Shows one reward order with its items list under the dashboard menu. The first onCreateView gets
 * a RewardOrderViewModel and inflates the layout. It then builds the binding, attaches itemAdapter
 * to the items RecyclerView and asks RewardService for the order whose id is the redemption id,
 * passing a RewardOrderDetailCallback built on this fragment. Because binding is lateinit and
 * checked with isInitialized, later calls return the same root without a new request.
 * onViewCreated registers a MenuProviderDispatcher on the activity, tied to the view lifecycle.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.reward.order_item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.NavArgsLazy as ViewModelProperty
import app.binding.RewardOrderDetailBinding
import app.cart.MultiTypeAdapter
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.dashboard.DashboardMenuFragment
import app.bribenix.MenuProviderDispatcher
import elvovan.RewardOrderDetailCallback
import elvovan.RewardOrderDetailFragmentArgs
import elvovan.RewardOrderViewModel
import `in`.soltazo.partnerconnect.rest.RewardService
import `in`.soltazo.partnerconnect.rest.request.order.GetOrderRequest
import `in`.soltazo.partnerconnect.sukisaathi.R

class RewardOrderDetailFragment : DashboardMenuFragment() {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Reading it before the first onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RewardOrderDetailBinding
    private val navArgs: RewardOrderDetailFragmentArgs by ViewModelProperty(RewardOrderDetailFragmentArgs::class) { requireArguments() }
    @JvmField var viewModel: RewardOrderViewModel? = null
    /**
     * Lives as long as the fragment; it is attached only when the view is first built, and that
     * view is then kept.
     */
    @JvmField val itemAdapter = MultiTypeAdapter(2)
    @JvmField var menuItem: MenuItem? = null
    @JvmField var isMenuVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        updateDashboardMenu()
        // Everything inside runs once per fragment instance: view model lookup, inflation, adapter
        // setup and the order request.
        if (!::binding.isInitialized) {
            viewModel = ViewModelProviderFactory(this).get<RewardOrderViewModel>(RewardOrderViewModel::class.java)
            val view = inflater.inflate(R.layout.fragment_reward_order_detail, group, false)
            // Looks up a required child view and fails with its resource name when the layout lacks it
            fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Looked up on its own because it is needed both in the binding and for attaching the
            // adapter below.
            val recyclerView = requireChild<RecyclerView>(R.id.single_order_items_recycler_view)
            binding = RewardOrderDetailBinding(
                view as RelativeLayout,
                requireChild<TextView>(R.id.cash_label),
                requireChild<TextView>(R.id.cash_value),
                requireChild<TextView>(R.id.rewards_label),
                requireChild<TextView>(R.id.rewards_value),
                requireChild<TextView>(R.id.single_order_id),
                requireChild<TextView>(R.id.single_order_id_label),
                requireChild<TextView>(R.id.single_order_items_label),
                recyclerView,
                requireChild<TextView>(R.id.single_order_placed),
                requireChild<TextView>(R.id.single_order_placed_label),
                requireChild<TextView>(R.id.single_order_status),
                requireChild<TextView>(R.id.single_order_status_label),
                requireChild<TextView>(R.id.single_order_submitted_by),
                requireChild<TextView>(R.id.single_order_submitted_by_label),
                requireChild<TextView>(R.id.single_order_total_items),
                requireChild<TextView>(R.id.single_order_total_items_label),
                requireChild<TextView>(R.id.update_date),
                requireChild<TextView>(R.id.update_date_label)
            )
            // Attached before the request is sent, so the list already has its adapter by the time
            // the request goes out.
            recyclerView.adapter = itemAdapter

            val orderRequest = GetOrderRequest()
            // The order request carries the redemption id from the navigation arguments as its
            // order id.
            orderRequest.orderId = navArgs.redemptionId
            // A local copy lets the null check below smart-cast, so the same context is used for
            // the call; with no context, no order is requested.
            val context = context
            if (context != null) {
                RewardService.INSTANCE.getPartnerRewardOrderDetail(context, orderRequest, RewardOrderDetailCallback(this))
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner with RESUMED, so the provider takes part in the menu only
        // while the view is resumed and is removed when the view is destroyed; each new view
        // registers its own.
        activity?.addMenuProvider(MenuProviderDispatcher(this, 7), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
