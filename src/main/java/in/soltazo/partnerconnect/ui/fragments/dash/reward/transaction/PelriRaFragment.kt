/*
 * Shows a reward transaction history list under a balance header. The first onCreateView gets the
 * view model, inflates and binds the layout, attaches the adapter, starts feeding the view model's
 * transactions flow into it and shows the request's date range. onViewCreated then fills the
 * balance header from the summary passed in the navigation arguments. The binding and view model
 * outlive the view, so a later onCreateView hands back the same root and only restarts collection.
 * updateErrorVisibility switches between the list and the error message.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.reward.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.dashboard.DashboardMenuFragment
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.cart.TransactionHistoryAdapter
import app.callbacks2.FragmentListener
import app.util.formatAmount
import app.helpers.AppHelper
import app.bribenix.MenuProviderDispatcher
import app.comments.DateFormatter
import pelrira.RewardLoadListener
import pelrira.RewardSummaryClickListener
import pelrira.PelriRaFragmentArgs
import pelrira.PelriRaViewModel
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.sukisaathi.databinding.FragmentPelriRaBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PelriRaFragment : DashboardMenuFragment() {

    val args: PelriRaFragmentArgs by navArgs()
    lateinit var viewModel: PelriRaViewModel
    lateinit var binding: FragmentPelriRaBinding

    /**
     * Created once per fragment instance, so the same adapter stays attached to the reused binding
     * when the view is rebuilt.
     */
    val adapter = TransactionHistoryAdapter(1)

    companion object {
        const val INITIAL_STATE = 0
        const val DEFAULT_TAB = 0

        @JvmStatic
        fun updateErrorVisibility(f: PelriRaFragment, showError: Boolean, error: String?) {
            // The two branches cover both values of showError; the error text is set only when
            // showing, so hiding leaves the old text in the now-hidden view.
            when {
                showError ->  {
                    f.binding.recyclerHistory.visibility = View.GONE
                    f.binding.errorMsg.visibility = View.VISIBLE
                    f.binding.errorMsg.text = error
                }

                !showError -> {
                    f.binding.recyclerHistory.visibility = View.VISIBLE
                    f.binding.errorMsg.visibility = View.GONE
                }
            }
        }
    }

    fun showMessage(msg: String) {
        // Without an attached context no dialog is shown.
        val t = context ?: return
        AppHelper.showAlertDialog(t, msg, getString(R.string.okay), "", null, null)
    }

    fun setDateRangeText() {
        // Both request dates are parsed with the first pattern and rendered with the second, then
        // placed into the s_to_s string resource.
        binding.rangeLabel.text = getString(R.string.s_to_s,
            DateFormatter.formatDate(viewModel.request.startDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy"),
            DateFormatter.formatDate(viewModel.request.endDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the reuse check, so the menu is updated on every view creation.
        updateDashboardMenu()
        // Reuse the view that was already built for this fragment
        if (::binding.isInitialized && ::viewModel.isInitialized) {
            // The previous collection ended with the old view lifecycle, so start it again here.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.transactions.collectLatest { adapter.submitData(it) }
            }
            return binding.root
        }
        val t = ViewModelProviderFactory(this)
        // The provider is scoped to this fragment, so the same view model instance is returned for
        // as long as the fragment lives.
        viewModel = t[PelriRaViewModel::class.java]
        val b = FragmentPelriRaBinding.bind(inflater.inflate(R.layout.fragment_reward_transaction, container, false))
        adapter.listener = FragmentListener(this, 2)
        binding = b

        binding.recyclerHistory.adapter = adapter

        // The scope ends with the view lifecycle, and collectLatest cancels an unfinished
        // submitData when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.transactions.collectLatest { adapter.submitData(it) }
        }

        // Registered only on first creation; the reuse path skips it, so the listener is added
        // once per adapter.
        adapter.addLoadStateListener(RewardLoadListener(this, 0))
        setDateRangeText()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        val s = args.summary
        // Both branches set the same title. Coupon cash shows confirmed cash with a withdraw
        // control; otherwise confirmed points with a coin icon and the withdraw control hidden.
        // The click listeners differ only in their trailing number.
        if (AppHelper.isCouponCashEnabled()) {
            binding.rewardBalanceTitle.text = getString(R.string.wallet_balance)
            binding.rewardBalance.formatAmount(s.confirmedCash, 0, 2)
            binding.withdrawBalance.visibility = View.VISIBLE
            binding.withdrawBalance.setOnClickListener(RewardSummaryClickListener(this, s, 0))
            binding.rewardBalanceTitle.setOnClickListener(RewardSummaryClickListener(this, s, 1))
        }
        else {
            binding.rewardBalanceTitle.text = getString(R.string.wallet_balance)
            binding.rewardBalance.formatAmount(s.confirmedPoints, 0, 1, iconRes = R.drawable.ic_coin_20)
            binding.withdrawBalance.visibility = View.GONE
            binding.rewardBalanceTitle.setOnClickListener(RewardSummaryClickListener(this, s, 2))
        }
        // Tied to the view lifecycle, so the provider's menu is shown only while resumed and is
        // removed when the view is destroyed.
        activity?.addMenuProvider(MenuProviderDispatcher(this, 8), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
