/*
 * Shows a list of flexible forms in a bottom sheet with cancel and confirm buttons. onCreate takes
 * the forms from the "flex_forms" parcelable list. onCreateView inflates ListDialogBinding.
 * onViewCreated hooks a BottomSheetStateListener to the dialog's behavior, makes a
 * FragmentActionListener the adapter's owner, and fills the list. The companion's listener is held
 * statically, so all instances share it.
 */
package app.sheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListDialogBinding
import app.callback.IndexListener
import app.cart.FormListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R

class FlexFormsBottomSheet : BottomSheetDialogFragment() {

    private lateinit var context: Context
    /**
     * Nullable, so every later use goes through ?. and does nothing if inflation has not stored
     * it.
     */
    private var binding: ListDialogBinding? = null

    /**
     * Built together with the fragment, so it exists before the view does and keeps its items for
     * as long as the instance lives.
     */
    private val adapter = FormListAdapter(0)
    @JvmField
    var flexForms: ArrayList<FormCoreData> = arrayListOf()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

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
        arguments?.let {
            // A missing "flex_forms" key gives an empty list instead of null.
            flexForms = it.getParcelableArrayList("flex_forms") ?: arrayListOf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ListDialogBinding.inflate(inflater, container).let {
        binding = it
        it.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (dialog is BottomSheetDialog) {
            // The explicit cast is needed because dialog is a getter-backed property, which Kotlin
            // cannot smart-cast after the is check.
            val behavior = (dialog as BottomSheetDialog).behavior
            behavior.addBottomSheetCallback(BottomSheetStateListener(behavior, 0))
        }

        adapter.owner = FragmentActionListener(this, 0)
        binding?.recyclerList?.adapter = adapter
        // The items are set after the adapter is attached to the list, so they show on the first
        // layout.
        adapter.setItems(flexForms)

        // Cancel and confirm share DialogClickListener. They differ only in the code passed, 0
        // or 1.
        binding?.cancelButton?.setOnClickListener(DialogClickListener(this, 0))

        binding?.confirmButton?.setOnClickListener(DialogClickListener(this, 1))
    }

    companion object {
        @JvmField
        val TAG: String = FlexFormsBottomSheet::class.java.simpleName
        @JvmField
        var sharedListener: IndexListener? = null

        /** sharedListener under the name the redeem screen sets. */
        var listener: IndexListener?
            get() = sharedListener
            set(value) {
                sharedListener = value
            }
    }
}
