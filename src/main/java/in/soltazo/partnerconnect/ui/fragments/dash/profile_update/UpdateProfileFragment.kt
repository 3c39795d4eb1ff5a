/*
 * Shows the stored user's profile in an editable form and lets the user choose the address on a
 * map. onCreateView fills the form from the settings manager's user data and copies the profile
 * and its address into the view model, which then holds the address the form shows. Tapping the
 * address field asks the hosting activity for location permissions. openLocationPicker sends the
 * current address to SelectLocationActivity, and an OK result replaces the view model's address
 * and redraws the field.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.profile_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels

import app.callbacks3.BaseActivity
import app.dashboard.DashboardMenuFragment
import `in`.soltazo.partnerconnect.sukisaathi.databinding.FragmentUpdateProfileBinding
import extensions.bindErrorLayout
import helpers.getSettingsManager
import helpers.isValidCoordinates
import util.LocaleHelper
import app.profile.update.ProfileUpdateViewModel
import app.profile.update.UpdateProfileClickListener
import androidx.recyclerview.widget.k1_2
import android.app.Activity
import android.content.Intent
import `in`.soltazo.partnerconnect.models.AddressData
import `in`.soltazo.partnerconnect.ui.activity.SelectLocationActivity

import `in`.soltazo.partnerconnect.app.MyApplication

class UpdateProfileFragment : DashboardMenuFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: FragmentUpdateProfileBinding
    val viewModel by viewModels<ProfileUpdateViewModel>()

    /**
     * Does nothing unless hosted by a BaseActivity. It sets the activity's progressDialog to a
     * k1_2 built with this fragment, then launches the activity's notificationLauncher with the
     * location permissions; if that launcher is null, no request is made.
     */
    fun setupActivityCallback() {
        val activity = this.activity
        if (activity is BaseActivity) {
            activity.progressDialog = k1_2(7, this)
            val permissions = LocaleHelper.LOCATION_PERMISSIONS
            activity.notificationLauncher?.launch(permissions)
        }
    }

    private fun updateAddressText() {
        // An address whose geoLoc fails isValidCoordinates shows as an empty field. Example:
        // address "MG Road", city "Pune", state "MH", pin "411001" with valid coordinates gives
        // "MG Road" on the first line and "Pune | MH | 411001" on the second.
        if (viewModel.address?.geoLoc.isValidCoordinates()) {
            val address = "${viewModel.address?.address}\n${viewModel.address?.city} | ${viewModel.address?.state} | ${viewModel.address?.pinCode}"
            binding.addressET.setText(address)
        } else {
            binding.addressET.setText("")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateProfileBinding.inflate(inflater, container, false)

        binding.nameET.bindErrorLayout(binding.tilName)
        binding.emailET.bindErrorLayout(binding.tilEmail)

        binding.addressET.setOnClickListener {
            setupActivityCallback()
        }

        // Fires on every text change, including the setText calls in updateAddressText, so
        // handleAddressManualTyping also runs when the form is filled here or a picked address
        // comes back.
        binding.addressET.doAfterTextChanged { _ ->
            viewModel.handleAddressManualTyping()
        }

        binding.btnUpdate.setOnClickListener {
            UpdateProfileClickListener(this, 1).onClick(it)
        }

        // If the settings manager is null or no user data is stored, the form stays empty and the
        // view model keeps its defaults.
        val userData = MyApplication.instance.getSettingsManager()?.getUserData()
        userData?.let {
            viewModel.profile = it

            viewModel.address = it.addressData
            updateAddressText()

            binding.nameET.setText(it.name.orEmpty())
            binding.mobileET.setText(it.mobile.orEmpty())
            binding.emailET.setText(it.email.orEmpty())

            // Any gender other than exactly "F", null included, checks the male button.
            if (it.gender == "F") {
                binding.radioFemale.isChecked = true
            } else {
                binding.radioMale.isChecked = true
            }
        }

        updateDashboardMenu()

        return binding.root
    }

    /**
     * Asks for the location permissions again (the rationale dialog's positive button).
     */
    fun requestLocationPermission() {
        setupActivityCallback()
    }

    /**
     * Location access is in place: the map opens on the saved address, and the address picked there
     * comes back into the form.
     */
    fun openLocationPicker() {
        // Returns without opening the map when the host is not a BaseActivity, because
        // launchWithCallback is called on it.
        val activity = this.activity as? BaseActivity ?: return
        val intent = Intent(activity, SelectLocationActivity::class.java)
        intent.putExtra("has_loc_data", true)
        // Missing address parts are sent as empty strings rather than left out.
        intent.putExtra("address_geo_loc", viewModel.address?.geoLoc ?: "")
        intent.putExtra("address_line", viewModel.address?.address ?: "")
        intent.putExtra("address_city", viewModel.address?.city ?: "")
        intent.putExtra("address_state", viewModel.address?.state ?: "")
        intent.putExtra("address_ZIP", viewModel.address?.pinCode ?: "")
        activity.launchWithCallback(intent) { resultCode: Int, data: Intent? ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Builds a fresh AddressData from the result extras, so the old address is
                // replaced, not merged.
                viewModel.address = AddressData().update(data)
                updateAddressText()
            }
        }
    }
}
