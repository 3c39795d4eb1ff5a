package `in`.soltazo.partnerconnect.ui.fragments.dash.partner_referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.referral.comments.ReferralAdapter
import app.referral.comments.ReferralDataDiff
import app.dashboard.DashboardMenuFragment
import app.callbacks2.FragmentListener
import app.ui.clicks.ClickHandler
import app.binding.CommentsBinding
import dialogs.showChoiceDialogWithSelection
import helpers.showToast
import app.sheets.DialogActionListener
import app.bribenix.MenuProviderDispatcher
import referral.PartnerReferralFragmentDirections
import app.nav.ReferralCallback
import referral.ReferralFlexFormCallback
import referral.ReferralLoader
import app.nav.ReferralPagingObserver
import utils.format
import utils.hideProgress
import utils.showProgress
import viewmodels.PartnerReferralViewModel
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.ReferralService
import `in`.soltazo.partnerconnect.rest.request.partner_referral.ReferralRequest
import `in`.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import kotlinx.coroutines.launch

class PartnerReferralFragment : DashboardMenuFragment() {
    lateinit var binding: CommentsBinding
    lateinit var viewModel: PartnerReferralViewModel
    private var adapter : ReferralAdapter? = null
    var isSiteReferral: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view and view model are built only once per fragment instance, so coming back from
        // the back stack reuses the same binding and its list state instead of inflating again.
        if (!this::viewModel.isInitialized || !this::binding.isInitialized) {
            val view = inflater.inflate(R.layout.fragment_partner_referral, container, false)
            binding = CommentsBinding.bind(view)
            viewModel = ViewModelProvider(this)[PartnerReferralViewModel::class.java]
        }

        updateDashboardMenu()
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu is active only while the view is resumed and is removed with the view
        // lifecycle.
        activity?.addMenuProvider(MenuProviderDispatcher(this, 3),viewLifecycleOwner, Lifecycle.State.RESUMED)

        val context = requireContext()
        val referralAdapter = ReferralAdapter(ReferralDataDiff)
        referralAdapter.setContext(context)
        adapter = referralAdapter
        referralAdapter.setCallback(ReferralCallback(this))

        referralAdapter.setListener(FragmentListener(this, 1))

        binding.addCommentButton.setOnClickListener(ClickHandler(17,this))

        requireContext().showProgress(getString(R.string.loading___))
        binding.commentList.apply {
            layoutManager = LinearLayoutManager(this.context)
            visibility = View.VISIBLE
            adapter = this@PartnerReferralFragment.adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ReferralLoader(this@PartnerReferralFragment)
        }
        hideProgress()
        adapter?.addLoadStateListener(ReferralPagingObserver(this, 1))

        updateDateRangeLabel()
    }

    fun loadReferralTypes( ) {

        // Cached names avoid a refetch. When the fragment is detached, the request is skipped.
        if (viewModel.referralTypeNames.isNotEmpty()) {
            showReferralTypePicker()
        } else {
            context?.let {
                ReferralService.getReferralType(
                    it, ReferralCallback(this@PartnerReferralFragment))
            }
        }
    }

     fun onReferralTypeSelected(position: Int) {

        if (isSiteReferral) {

            val referralTypeId = viewModel.referralTypes[position].referralTypeId
            val referralRequest = ReferralRequest()
            referralRequest.referralTypeId = referralTypeId

            context?.let {
                ReferralService.getBribeNix(
                    it, true, referralRequest,
                    ReferralFlexFormCallback(this@PartnerReferralFragment,referralTypeId)
                )
            }
        } else {

            viewModel.selectedIndex = position
            // This stores the picker position, not a referralTypeId from referralTypes; in the
            // list view, position 0 is the prepended show-all entry.
            viewModel.filter.referralTypeId = position

            adapter?.refresh()
        }
    }

    fun showReferralTypePicker() {

        // A single site type leaves nothing to pick, so its form opens directly without a dialog.
        if (viewModel.referralTypes.size == 1 && isSiteReferral) {

            onReferralTypeSelected(0)

            return
        }

        var names = viewModel.referralTypeNames
        // This requires at least one name. loadReferralTypes only calls this when the cached names
        // are non-empty.
        val firstItem = names[0]


        // Site referrals pick a concrete type, so the leading "show all" entry is dropped;
        // the list view gets it prepended instead.
        if (isSiteReferral && firstItem.contains( getString(R.string.show_all))) {
            names = viewModel.referralTypeNames.takeLast(
                viewModel.referralTypeNames.size - 1
            ).toTypedArray()

           // The trimmed list is written back, so later openings see no show-all entry and skip
           // this branch. For example, ["Show all", "A", "B"] becomes ["A", "B"].
           viewModel.referralTypeNames = names

        } else if (!isSiteReferral
            && viewModel.referralTypes.size > 1
            && !firstItem.contains( getString(R.string.show_all))) {

            names = viewModel.referralTypeNames
            viewModel.referralTypeNames = emptyArray()

            // The show-all check above stops this from prepending a second copy each time the
            // picker opens. It is only added when there is more than one type to filter between.
            viewModel.referralTypeNames =
                arrayOf(getString(R.string.show_all)) + names
        }
        requireContext().showChoiceDialogWithSelection(
            getString(R.string.referral_type_header),
            viewModel.referralTypeNames,
            selectedIndex = if (isSiteReferral) -1
            else viewModel.selectedIndex,
            DialogActionListener(5,this))
    }
     fun updateDateRangeLabel() {
        // The stored "yyyy-MM-dd HH:mm:ss" start and end strings are shown as "dd-MMM-yy" in the
        // label.
        val label = getString(
            R.string.s_to_s,
            format(viewModel.filter.startDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy"),
            format(viewModel.filter.endDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy")
        )
        binding.errorLabel.text = label
    }

    fun openReferralForm(item: PartnerFormDataItem) {
        try {
            val bribeNix = item.formData?.bribeNix
            if (bribeNix != null) {
                val config = FormConfigModel()
                config.formId = bribeNix.meta.formId
                config.isSiteReferralForm = true
                config.partnerFormDataItem = item

                // If isEditable is null, this cast throws and the catch below skips navigation,
                // leaving only a stack trace.
                config.isViewOnly = !(item.formData?.isEditable as Boolean)

                val action = PartnerReferralFragmentDirections.actionOpenForm(bribeNix,config)
                findNavController().navigate(action)

            } else showToast(R.string.no_data_found)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * The list and the empty label are never visible together. Pass false to restore the list.
         */
        fun PartnerReferralFragment.setErrorMessage(visible: Boolean, message: String) {
            when (visible) {
                true -> {
                    binding.commentList.visibility = View.GONE
                    binding.emptyLabel.apply {
                        visibility = View.VISIBLE
                        text = message
                    }
                }

                false -> {
                    binding.commentList.visibility = View.VISIBLE
                    binding.emptyLabel.visibility = View.GONE
                }
            }
        }
    }

}
