/*
 * Builds the sign-up address sheet from the activity-scoped SignupViewModel. On open it copies the
 * saved address into the fields and the coordinates into a local field. A map pick through
 * BaseActivity's callback overwrites both. Save runs the checks, writes everything back to the
 * model, refreshes the sign-up screen's summary, posts HideAddressDrawer and closes.
 */
package `in`.soltazo.partnerconnect.ui.fragments.auth.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import app.callbacks3.BaseActivity
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import helpers.isValidCoordinates
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.SelectLocationActivity
import viewmodel.SignupViewModel

/**
 * The sign-up address: the partner picks the place on the map (which fills the lines and the
 * coordinates) and may correct the lines. Saving needs the map's coordinates; the address goes
 * into the shared SignupViewModel and the sign-up screen shows its summary.
 */
class GenericAddressPickerSheet : BottomSheetDialogFragment() {

    private val viewModel: SignupViewModel by activityViewModels()
    /**
     * Held locally until save, so a map pick followed by closing the sheet leaves
     * viewModel.coordinates as it was.
     */
    private var coordinates: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_address_picker, container, false)
        val line1 = view.requireViewById<EditText>(R.id.address_line_1)
        val line2 = view.requireViewById<EditText>(R.id.address_line_2)
        val city = view.requireViewById<EditText>(R.id.address_city)
        val state = view.requireViewById<EditText>(R.id.address_state)
        val pincode = view.requireViewById<EditText>(R.id.address_pincode)
        // Prefilling from the model makes a reopened sheet show the last saved address, and that
        // address passes the coordinate check without a new map pick.
        coordinates = viewModel.coordinates
        line1.setText(viewModel.addressLine1)
        line2.setText(viewModel.addressLine2)
        city.setText(viewModel.city)
        state.setText(viewModel.state)
        pincode.setText(viewModel.pincode)

        view.requireViewById<Button>(R.id.select_on_map_button).setOnClickListener {
            // Without a BaseActivity host the tap does nothing.
            val activity = activity as? BaseActivity ?: return@setOnClickListener
            // SelectLocationActivity hands back the picked place as address_* extras.
            activity.launchWithCallback(Intent(activity, SelectLocationActivity::class.java)) { _: Any?, data: Any? ->
                if (data is Intent) {
                    coordinates = data.getStringExtra("address_geo_loc")
                    line1.setText(data.getStringExtra("address_line"))
                    city.setText(data.getStringExtra("address_city"))
                    state.setText(data.getStringExtra("address_state"))
                    pincode.setText(data.getStringExtra("address_ZIP"))
                }
                Unit
            }
        }

        view.requireViewById<Button>(R.id.save_address_button).setOnClickListener {
            if (!coordinates.isValidCoordinates()) {
                AppUtils.showToast(R.string.select_location_to_continue)
                return@setOnClickListener
            }
            if (AppUtils.isEmpty(line1)) {
                AppUtils.showToast(R.string.address_can_not_be_empty)
                return@setOnClickListener
            }
            // The model is written only after both checks pass, so a rejected save keeps the
            // previous address.
            viewModel.coordinates = coordinates
            viewModel.addressLine1 = AppUtils.textOf(line1)
            viewModel.addressLine2 = AppUtils.textOf(line2)
            viewModel.city = AppUtils.textOf(city)
            viewModel.state = AppUtils.textOf(state)
            viewModel.pincode = AppUtils.textOf(pincode)
            // The summary is refreshed only after the model holds the new values; with no
            // SignupFragment in parentFragmentManager, only the model changes.
            parentFragmentManager.fragments.filterIsInstance<SignupFragment>().firstOrNull()?.updateAddressSummary()
            viewModel.statusLiveData.value = Status.HideAddressDrawer
            // dismissAllowingStateLoss closes the sheet even after its state was saved, instead of
            // throwing.
            dismissAllowingStateLoss()
        }
        return view
    }

    companion object {
        const val TAG = "GenericAddressPickerSheet"
    }
}
