/*
 * Shows a paged list of referrals filtered by referral type and a date range, both kept in the
 * view model's filter. Any filter change calls refresh on the adapter so the list reloads. One
 * referral type picker serves two flows. When isSiteReferral is true, picking a type asks
 * ReferralService for that type's form. Otherwise the pick sets filter.referralTypeId.
 * loadReferralTypes reuses the type names already cached in the view model and only calls the
 * service when that cache is empty, and openReferralForm navigates to the form screen for an item
 * that carries form data.
 */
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
import app.helpers.AppHelper
import app.util.AppUtils
import app.sheets.DialogActionListener
import app.bribenix.MenuProviderDispatcher
import referral.PartnerReferralFragmentDirections
import app.nav.ReferralCallback
import referral.ReferralFlexFormCallback
import referral.ReferralLoader
import app.nav.ReferralPagingObserver
import app.comments.DateFormatter
import `in`.soltazo.partnerconnect.utils.ProgressLoader
import viewmodels.PartnerReferralViewModel
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.ReferralService
import `in`.soltazo.partnerconnect.rest.request.partner_referral.ReferralRequest
import `in`.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import kotlinx.coroutines.launch
import java.util.Calendar

class PartnerReferralFragment : DashboardMenuFragment() {
    /**
     * The binding and view model are set once in onCreateView and kept on the fragment instance,
     * so later view creations reuse the same views and filter.
     */
    lateinit var binding: CommentsBinding
    lateinit var viewModel: PartnerReferralViewModel
    var adapter : ReferralAdapter? = null
    var isSiteReferral: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated only when either field is missing, so a view recreated from the
        // back stack returns the existing root with its list and labels intact.
        if (!this::viewModel.isInitialized || !this::binding.isInitialized) {
            val view = inflater.inflate(R.layout.fragment_partner_referral, container, false)
            binding = CommentsBinding.bind(view)
            viewModel = ViewModelProvider(this)[PartnerReferralViewModel::class.java]
        }

        updateDashboardMenu()
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The provider is bound to the view lifecycle at RESUMED, so the menu shows only while
        // this view is resumed and is dropped with the view.
        activity?.addMenuProvider(MenuProviderDispatcher(this, 3),viewLifecycleOwner, Lifecycle.State.RESUMED)

        val context = requireContext()
        // The adapter gets its context, callback and listener before it is attached to the
        // RecyclerView below.
        val referralAdapter = ReferralAdapter(ReferralDataDiff.INSTANCE)
        referralAdapter.context = context
        adapter = referralAdapter
        referralAdapter.callback = ReferralCallback(this)

        referralAdapter.listener = FragmentListener(this, 1)

        binding.addCommentButton.setOnClickListener(ClickHandler(17,this))

        ProgressLoader.start(requireContext(), getString(R.string.loading___))
        binding.commentList.apply {
            layoutManager = LinearLayoutManager(this.context)
            visibility = View.VISIBLE
            adapter = this@PartnerReferralFragment.adapter
        }
        // The load runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ReferralLoader(this@PartnerReferralFragment).load()
        }
        ProgressLoader.stop()
        adapter?.addLoadStateListener(ReferralPagingObserver(this, 1))

        updateDateRangeLabel()
    }

    fun loadReferralTypes( ) {

        // A non-empty name cache means the types were already fetched, so the picker opens with no
        // network call.
        if (viewModel.referralTypeNames.isNotEmpty()) {
            showReferralTypePicker()
        } else {
            context?.let {
                ReferralService.INSTANCE.getReferralType(
                    it, ReferralCallback(this@PartnerReferralFragment))
            }
        }
    }

     /**
      * The position is an index into the names the picker showed, which showReferralTypePicker has
      * already trimmed or extended for the current flow.
      */
     fun onReferralTypeSelected(position: Int) {

        if (isSiteReferral) {

            // In the site flow the show-all entry was removed, so the position indexes
            // referralTypes directly.
            val referralTypeId = viewModel.referralTypes[position].referralTypeId
            val referralRequest = ReferralRequest()
            referralRequest.referralTypeId = referralTypeId

            context?.let {
                ReferralService.INSTANCE.getBribeNix(
                    it, true, referralRequest,
                    ReferralFlexFormCallback(this@PartnerReferralFragment,referralTypeId)
                )
            }
        } else {

            // The position is stored so the next list-flow picker opens with this row checked.
            viewModel.selectedIndex = position
            // The picker position is mapped to a referralTypeId from referralTypes; in the
            // list view, position 0 is the prepended show-all entry and keeps id 0.
            val hasShowAll = viewModel.referralTypeNames.firstOrNull()
                ?.contains(getString(R.string.show_all)) == true
            // For example, with names Show all, A and B, position 2 picks referralTypes[1], which
            // is B, and position 0 clears the type filter with id 0.
            viewModel.filter.referralTypeId =
                if (!hasShowAll) viewModel.referralTypes[position].referralTypeId
                else if (position == 0) 0
                else viewModel.referralTypes[position - 1].referralTypeId

            // This reloads the paged data with the new type filter.
            adapter?.refresh()
        }
    }

    fun showReferralTypePicker() {

        // With only one type there is nothing to choose in the site flow, so it goes straight to
        // that type's form.
        if (viewModel.referralTypes.size == 1 && isSiteReferral) {

            onReferralTypeSelected(0)

            return
        }

        var names = viewModel.referralTypeNames
        val firstItem = names[0]


        // Site referrals pick a concrete type, so the leading "show all" entry is dropped;
        // the list view gets it prepended instead.
        if (isSiteReferral && firstItem.contains( getString(R.string.show_all))) {
            names = viewModel.referralTypeNames.takeLast(
                viewModel.referralTypeNames.size - 1
            ).toTypedArray()

           // The trimmed array is written back so later positions line up with referralTypes.
           viewModel.referralTypeNames = names

        } else if (!isSiteReferral
            && viewModel.referralTypes.size > 1
            && !firstItem.contains( getString(R.string.show_all))) {

            names = viewModel.referralTypeNames
            viewModel.referralTypeNames = emptyArray()

            viewModel.referralTypeNames =
                arrayOf(getString(R.string.show_all)) + names
        }
        // The site flow passes -1 rather than selectedIndex, because the stored index belongs to
        // the list filter.
        AppHelper.showChoiceDialogWithSelection(requireContext(),
            getString(R.string.referral_type_header),
            viewModel.referralTypeNames,
            if (isSiteReferral) -1
            else viewModel.selectedIndex,
            DialogActionListener(5,this))
    }
     /**
      * Filter dates are parsed as yyyy-MM-dd HH:mm:ss and shown as dd-MMM-yy in the s_to_s string.
      */
     fun updateDateRangeLabel() {
        val label = getString(
            R.string.s_to_s,
            DateFormatter.format(viewModel.filter.startDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy"),
            DateFormatter.format(viewModel.filter.endDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy")
        )
        binding.errorLabel.text = label
    }

    fun openReferralForm(item: PartnerFormDataItem) {
        try {
            // Only items whose form data has a bribeNix can be opened; any other item shows a
            // no-data toast.
            val bribeNix = item.formData?.bribeNix
            if (bribeNix != null) {
                val config = FormConfigModel()
                config.formId = bribeNix.meta.formId
                config.isSiteReferralForm = true
                config.partnerFormDataItem = item

                // If isEditable is null, the form opens as view only.
                config.isViewOnly = item.formData?.isEditable != true

                val action = PartnerReferralFragmentDirections.actionOpenForm(bribeNix,config)
                findNavController().navigate(action)

            } else AppUtils.showToast(R.string.no_data_found)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists the referrals between start's day and end's day, both whole days.
     */
    fun onDateRangeSelected(start: Calendar, end: Calendar) {
        // Both Calendars are cloned so the caller's instances are not changed.
        val from = start.clone() as Calendar
        from.set(Calendar.HOUR_OF_DAY, 0)
        from.set(Calendar.MINUTE, 0)
        from.set(Calendar.SECOND, 0)
        val to = end.clone() as Calendar
        to.set(Calendar.HOUR_OF_DAY, 23)
        to.set(Calendar.MINUTE, 59)
        to.set(Calendar.SECOND, 59)
        // Both bounds are stored in DateFormatter.SERVER_PATTERN, then the label and the list are
        // refreshed from the new filter.
        viewModel.filter.startDate = DateFormatter.format(from.timeInMillis, DateFormatter.SERVER_PATTERN)
        viewModel.filter.endDate = DateFormatter.format(to.timeInMillis, DateFormatter.SERVER_PATTERN)
        updateDateRangeLabel()
        adapter?.refresh()
    }

    companion object {
        const val DEFAULT_INDEX = 0


        /**
         * This swaps the list and emptyLabel. A true value hides the list and shows the message,
         * and a false value restores the list.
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
