/*
 * Shows the sub-form entries held in a SubFormListViewModel as a list, seeds them once from the
 * navigation arguments, and keeps them in step with results sent back on "sub_flex_form_listener".
 * onCreateView builds the view model and binding only when one of them is missing; otherwise it
 * reuses the old view and sets viewInitialized, which stops onViewCreated from auto-opening a new
 * entry a second time. A fragment result can add or replace one entry decoded from JSON, replace
 * the whole list from a parcelable list, or open a new entry when only a position comes back. Each
 * change ends in refreshList, which pushes the items to the adapter and shows either the list or
 * the error message.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.flex_form.sub_form_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import app.cart.FormListAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider as ViewModelProviderFactory
import app.dashboard.DashboardMenuFragment
import bribenix.SubFormClickListener
import bribenix.SubFormListFragmentArgs
import bribenix.FragmentHolder
import bribenix.SubFormListViewModel
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R
import viewbinding.OtpBinding

class SubFormListFragment : DashboardMenuFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Holds the navigation arguments (formList, isEdit, openFormByDefault, subForm), not a view
     * model.
     */
    val formViewModel by navArgs<SubFormListFragmentArgs>()
    /**
     * Stays null until the first onCreateView, so every read goes through safe calls.
     */
    @JvmField var listViewModel: SubFormListViewModel? = null
    var binding: OtpBinding? = null
    /**
     * False right after a fresh view build and true when onCreateView returns the kept binding;
     * onViewCreated reads it to decide on auto-opening.
     */
    var viewInitialized = false
    /**
     * Created with the fragment rather than the view, so it keeps its items while the fragment
     * instance lives.
     */
    @JvmField val adapter = FormListAdapter(1)


    /**
     * The list and the error message are never shown together: false hides the list and shows the
     * message.
     */
    fun setListVisible(visible: Boolean) {

        binding?.recyclerView?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.errorMessage?.visibility = if (visible) View.GONE else View.VISIBLE
    }


    fun refreshList() {

        val items = listViewModel?.items

        adapter.setItems(items)
        // Visibility follows the adapter count after setItems, so an empty or null item list shows
        // the error message.
        setListVisible(adapter.itemCount > 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // When both already exist, the old view comes back unchanged, which skips re-seeding and
        // listener setup.
        if (binding == null || listViewModel == null) {

            listViewModel = ViewModelProviderFactory(this).get(SubFormListViewModel::class.java)

            // Items are seeded from the navigation arguments once per view model, so a rotation
            // does not add them again. Later changes arrive through the fragment result instead.
            if (listViewModel?.seeded == false) {
                listViewModel?.seeded = true
                listViewModel?.items?.addAll(formViewModel.formList.toList())
            }

            binding = OtpBinding.inflate(inflater, container, false).apply {
                recyclerView.apply {

                    adapter = this@SubFormListFragment.adapter
                }
            }

            // Reset so that onViewCreated treats this as a freshly built view.
            viewInitialized = false

            adapter.owner = FragmentHolder(this)

            setListVisible(adapter.itemCount > 0)

            // A new entry opens an empty copy of the sub form.
            binding?.addNewItem?.setOnClickListener(SubFormClickListener(this, 0))

            // In read-only mode both buttons are hidden and the continue listener is never
            // attached.
            if (formViewModel.isEdit.not()) {

                binding?.addNewItem?.visibility = View.GONE
                binding?.continueButton?.visibility = View.GONE
            }
            else {

                binding?.addNewItem?.visibility = View.VISIBLE
                binding?.continueButton?.visibility = View.VISIBLE
                // Continue takes the entries back to the form and closes the list.
                binding?.continueButton?.setOnClickListener(SubFormClickListener(this, 1))
            }

            refreshList()
        }
        else {

            // Marks the reused view so that onViewCreated does not click the add button again.
            viewInitialized = true
        }

        (activity as AppCompatActivity?)?.supportActionBar
            ?.setSubtitle(formViewModel.subForm.meta.formTitle ?:  getString(R.string.fill_form_data_camelcase))

        // Runs on both paths, whether the view is new or reused.
        updateDashboardMenu()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (formViewModel.isEdit) {

            try {

                // Auto-opening happens only in edit mode, only when the arguments ask for it, and
                // only on a fresh view. The click goes to the add listener set in onCreateView,
                // and any exception is printed and swallowed instead of failing view creation.
                if (formViewModel.openFormByDefault && viewInitialized.not()) {

                    binding?.addNewItem?.performClick()
                }
            }
            catch (e: Exception) {

                e.printStackTrace()
            }
        }

        setFragmentResultListener("sub_flex_form_listener"
        ) { _, result ->

            // A submitted entry comes back as JSON. Identifier -1 (a new entry) adds it; an
            // entry opened from the list carries its position and is replaced.
            if (result.getString("flex_form_listener_action") == "subForm") {

                val entry = Gson().fromJson(result.getString("flex_form_listener_value"), FormCoreData::class.java)
                // The identifier is read as a Long with -1 as default. With three items, 2
                // replaces the last entry, while -1 or 5 falls outside indices and is appended.
                val index = result.getLong("flex_form_listener_identifier", -1L).toInt()

                listViewModel?.items?.apply {
                    if (index in indices) set(index, entry) else add(entry)
                }

                refreshList()
                // The early return keeps a subForm result from also being handled as a list or
                // position result.
                return@setFragmentResultListener
            }

            // -2 is the default when the key is absent and means that no position was sent.
            val pos = result.getInt("position_key", -2)
            val formList = result.getParcelableArrayList<FormCoreData>("form_key")

            // A full list takes priority over a position, and clear followed by addAll replaces
            // the contents instead of merging them.
            if (formList != null) {

                listViewModel?.items?.apply {
                    clear()
                    addAll(formList.toList())
                }

                refreshList()
            }
            else if (pos != -2) {

                (activity as AppCompatActivity?)?.supportActionBar
                    ?.setSubtitle(formViewModel.subForm.meta.formTitle ?:  getString(R.string.fill_form_data_camelcase))

                // This always opens a new entry (identifier -1), as the add button does.
                SubFormClickListener(this, 0).onClick(binding?.root)
            }
        }
    }
}
