/*
 * Shows one coupon transaction's details under the dashboard menu. The first onCreateView gets a
 * CouponDetailViewModel and inflates the layout. It then builds the binding from required child
 * views and asks RewardService for the transaction of the coupon id from the navigation arguments,
 * passing a CouponDetailCallback built on this fragment. Later onCreateView calls that find both
 * binding and view model kept return the same root and send no new request.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.reward.coupon_txn_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.NavArgsLazy as ViewModelProperty
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.coupon2.CouponDetailArgs
import app.coupon2.CouponDetailCallback
import app.coupon2.CouponDetailViewModel
import binding.CouponTransactionDetailBinding
import app.dashboard.DashboardMenuFragment
import `in`.soltazo.partnerconnect.rest.RewardService
import `in`.soltazo.partnerconnect.rest.request.reward.transactions.CouponTransactionDetailRequest
import `in`.soltazo.partnerconnect.sukisaathi.R

class CouponTransactionDetailFragment : DashboardMenuFragment() {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Kept after the view is first built, so a later onCreateView can return the same root instead
     * of inflating again.
     */
    @JvmField var binding: CouponTransactionDetailBinding? = null
    private var viewModel: CouponDetailViewModel? = null
    /**
     * Read lazily from the fragment's arguments bundle; requireArguments throws
     * IllegalStateException if the fragment has none, and the first read happens when the request
     * is built.
     */
    private val navArgs: CouponDetailArgs by ViewModelProperty(CouponDetailArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Runs on every onCreateView, before the reuse check, so the dashboard menu is updated
        // even when the cached view is returned.
        updateDashboardMenu()
        // Reuse only when both are set; if either is missing, the view model, view, binding and
        // request are all made again.
        if (binding != null && this.viewModel != null) {
            return binding!!.root
        }
        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // otherwise it creates a new one.
        this.viewModel = ViewModelProviderFactory(this).get<CouponDetailViewModel>(CouponDetailViewModel::class.java)
        // The parent is passed only for layout parameters; attachToRoot false leaves attaching to
        // the caller.
        val view = inflater.inflate(R.layout.fragment_coupon_transaction_detail, viewGroup, false)
        // Looks up a required child view and fails with its resource name when the layout lacks it
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The root cast throws ClassCastException if the layout root is not a RelativeLayout, and
        // each lookup throws with the missing id's name; the arguments must keep the binding
        // constructor's order.
        binding = CouponTransactionDetailBinding(
            view as RelativeLayout,
            requireChild<Button>(R.id.action_button),
            requireChild<TextView>(R.id.amount),
            requireChild<TextView>(R.id.amount_label),
            requireChild<TextView>(R.id.city),
            requireChild<TextView>(R.id.city_label),
            requireChild<TextView>(R.id.coupon_code),
            requireChild<TextView>(R.id.coupon_code_label),
            requireChild<TextView>(R.id.coupon_title),
            requireChild<TextView>(R.id.create_date),
            requireChild<TextView>(R.id.create_date_label),
            requireChild<TextView>(R.id.reference_id),
            requireChild<TextView>(R.id.reference_id_label),
            requireChild<TextView>(R.id.status),
            requireChild<TextView>(R.id.status_label),
            requireChild<TextView>(R.id.transaction_id),
            requireChild<TextView>(R.id.transaction_id_label),
            requireChild<TextView>(R.id.update_date),
            requireChild<TextView>(R.id.update_date_label)
        )
        val couponTransactionRequest = CouponTransactionDetailRequest()
        couponTransactionRequest.couponId = navArgs.couponId
        // The request is sent only while the fragment has a context; with none, nothing is fetched
        // and the new view stays unfilled.
        context?.let {
            RewardService.INSTANCE.getCouponTransactionDetail(
                it,
                couponTransactionRequest,
                CouponDetailCallback(this)
            )
        }

        return binding!!.root
    }
}
