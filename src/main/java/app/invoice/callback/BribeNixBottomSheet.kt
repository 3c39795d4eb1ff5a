/*
 * Bottom sheet that shows KYC data items as a read-only list. onCreate pulls the item list and an
 * optional form config from the fragment arguments. onViewCreated adds an expanding sheet
 * callback, sets the adapter's action listener and puts the list into the recycler view. When a
 * config is passed, the title switches to the history label and the adapter's updated-date display
 * follows the config's isHistory flag. Both action buttons are hidden, so the sheet has no confirm
 * or cancel step.
 */
package app.invoice.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cart.KycDataAdapter
import app.binding.ListDialogBinding
import app.callback.IndexListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.sheets.BottomSheetStateListener
import app.sheets.FragmentActionListener
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.response.kyc.KYCDataItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.util.ArrayList

class BribeNixBottomSheet : BottomSheetDialogFragment() {

    private var binding: ListDialogBinding? = null
    private var flexForms = ArrayList<KYCDataItem>()
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateDialog reads it.
     */
    private lateinit var context: android.content.Context
    private var configData: FormConfigModel? = null
    private val adapter = KycDataAdapter()

    companion object {
        @JvmField
        val TAG: String = BribeNixBottomSheet::class.java.simpleName

        @JvmField
        var dataListener: IndexListener? = null
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        return BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // A missing "flex_forms" entry leaves an empty list, so setFormList later still
            // receives a non-null list.
            flexForms = arguments?.getParcelableArrayList("flex_forms") ?: arrayListOf()

            configData =
                arguments?.getParcelable("config_data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val binding = ListDialogBinding.inflate(
            inflater, parent
        )
        this.binding = binding

        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (dialog as? BottomSheetDialog)?.run {

            behavior.addBottomSheetCallback(
                BottomSheetStateListener(behavior, BottomSheetBehavior.STATE_EXPANDED)
            )
        }

        adapter.listener = FragmentActionListener(this, 1)

        configData?.let { data ->
            binding?.dialogLabel?.text = getString(R.string.history)
            adapter.showUpdatedDate = data.isHistory
        }

        binding?.recyclerList?.run {
            // Qualified with the sheet's name because a bare adapter inside run would refer to the
            // RecyclerView's own adapter property.
            adapter = this@BribeNixBottomSheet.adapter
        }

        adapter.setFormList(flexForms)

        binding?.cancelButton?.visibility = View.GONE
        binding?.confirmButton?.visibility = View.GONE
    }
}
