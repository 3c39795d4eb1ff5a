package `in`.soltazo.partnerconnect.ui.fragments.dash.profile_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels

import app.callbacks3.BaseActivity
import app.dashboard.DashboardMenuFragment
import app.binding.InvoiceDetailLayoutBinding
import extensions.bindErrorLayout
import extensions.nullToEmpty
import helpers.getSettingsManager
import helpers.isValidCoordinates
import util.LocaleHelper
import app.profile.update.ProfileUpdateViewModel

import `in`.soltazo.partnerconnect.app.MyApplication

class UpdateProfileFragment : DashboardMenuFragment() {
    private lateinit var binding: InvoiceDetailLayoutBinding
    private val viewModel by viewModels<ProfileUpdateViewModel>()

    private fun setupActivityCallback() {
        val activity = this.activity
        if (activity is BaseActivity) {
            activity.setProgressDialog { _ -> }
            val permissions = LocaleHelper.LOCATION_PERMISSIONS
            activity.notificationLauncher?.launch(permissions)
        }
    }

    /**
     * Shows the address, then city, state and pin code joined by " | " on a second line, only when
     * the coordinates are valid; otherwise the field is cleared.
     */
    private fun updateAddressText() {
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
        binding = InvoiceDetailLayoutBinding.inflate(inflater, container, false)

        binding.nameET.bindErrorLayout(binding.tilName)
        binding.emailET.bindErrorLayout(binding.tilEmail)

        binding.addressET.setOnClickListener {
            viewModel.setPageRedirectEvent()
        }

        // Registered before the stored data is loaded below, so the setText in updateAddressText
        // also fires this callback.
        binding.addressET.doAfterTextChanged { _ ->
            viewModel.handleAddressManualTyping()
        }

        binding.btnUpdate.setOnClickListener {
            viewModel.updateProfile()
        }

        // With no settings manager or no saved user, the form stays blank and the view model keeps
        // its defaults.
        val userData = MyApplication.instance.getSettingsManager()?.getUserData()
        userData?.let {
            viewModel.profile = it

            // Must be set before updateAddressText, which reads it.
            viewModel.address = it.addressData
            updateAddressText()

            binding.nameET.setText(it.name.nullToEmpty())
            binding.mobileET.setText(it.mobile.nullToEmpty())
            binding.emailET.setText(it.email.nullToEmpty())

            // Any value other than "F", including null, selects male.
            if (it.gender == "F") {
                binding.radioFemale.isChecked = true
            } else {
                binding.radioMale.isChecked = true
            }
        }

        updateDashboardMenu()

        return binding.root
    }
}
