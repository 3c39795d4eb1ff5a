/*
 * Shows a bottom sheet for choosing the app language from five fixed entries. onAttach stores the
 * context, which onCreateDialog uses. onCreateView inflates the layout and binds its label and
 * list, throwing if either is missing. onViewCreated adds a BottomSheetStateListener with code 1
 * to the dialog's behavior, then fills the list with a HomeListAdapter built from the languages
 * and r_2(6, this).
 */
package app.sheets

import androidx.viewbinding.ViewBindings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.r_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListHeaderBinding
import app.cart.HomeListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.soltazo.partnerconnect.models.LanguageData
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.util.Locale

class LanguageSelectionDialog : BottomSheetDialogFragment() {
    /**
     * Stored in onAttach and used by onCreateDialog, which the lifecycle runs after attach.
     */
    private lateinit var context: Context
    /**
     * Stays null if onCreateView throws, so onViewCreated guards its use with ?.
     */
    private var binding: ListHeaderBinding? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * Only calls super. The sheet takes no arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is not attached to the container because the dialog fragment adds it itself.
        val view = inflater.inflate(R.layout.languale_selection_dialog, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id.
        var missingId = R.id.dialog_label
        val dialogLabel = ViewBindings.findChildViewById(view, R.id.dialog_label) as TextView?
        if (dialogLabel != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
            if (recyclerView != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val layout = view as ConstraintLayout
                binding = ListHeaderBinding(layout, dialogLabel, recyclerView, 1)
                return layout
            }
        }
        // For example, a layout without recycler_view throws with that resource's full name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (dialog is BottomSheetDialog) {
            val behavior = (dialog as BottomSheetDialog).behavior
            // The same listener class is used by FlexFormsBottomSheet, with code 0 there.
            behavior.addBottomSheetCallback(BottomSheetStateListener(behavior, 1))
        }

        // Each entry: display name, locale and the first letter of its script.
        val adapter = HomeListAdapter(
            listOf(
                LanguageData("English", Locale("en"), "A"),
                LanguageData("हिंदी", Locale("hi"), "अ"),
                LanguageData("తెలుగు", Locale("te"), "అ"),
                LanguageData("தமிழ்", Locale("ta"), "அ"),
                LanguageData("ಕನ್ನಡ", Locale("kn"), "ಅ")
            ),
            r_2(6, this)
        )
        // The adapter is built each time the view is created, so a recreated view gets a fresh
        // list of the same five entries.
        binding?.itemList?.adapter = adapter
    }
}
