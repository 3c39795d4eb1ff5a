/*
 * Handles clicks on the profile update screen; the position given at construction picks the
 * action. Position 0 asks the fragment to set up its activity callback. Any other position hides
 * the keyboard, then checks name, email and address in that order. The first failed check shows an
 * error and stops. Only a form that passes all three checks builds a CreatePartnerRequest and
 * sends it to ProfileService, and ProfileUpdateResponseHandler receives the result.
 */
package app.profile.update

import app.util.AppUtils
import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import `in`.soltazo.partnerconnect.rest.ProfileService
import `in`.soltazo.partnerconnect.rest.request.CreatePartnerRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.profile_update.UpdateProfileFragment

/**
 * position never changes after construction, so every click on one instance takes the same branch.
 */
class UpdateProfileClickListener(
    private val fragment: UpdateProfileFragment,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                fragment.setupActivityCallback()
            }
            else -> {
                // Hide keyboard
                val v = fragment.view
                // findFocus returns null when nothing in the fragment's view has focus, and then
                // no keyboard hide is attempted.
                var focusedView = v?.findFocus()
                if (focusedView != null) {
                    fragment.context?.let {
                        val inputMethodManager =
                            it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            focusedView.windowToken,
                            0
                        )
                    }
                }

                // The name is required; the error goes on the enclosing layout and focus moves to
                // the field.
                if (AppUtils.isEmpty(fragment.binding.nameInput as TextInputEditText)) {
                    (fragment.binding.nameLayout as TextInputLayout).error =
                        fragment.getString(R.string.enter_user_name)
                    (fragment.binding.nameInput as TextInputEditText).requestFocus()
                } else {
                    var email = AppUtils.textOf(fragment.binding.emailInput as TextInputEditText)
                    if (!AppUtils.isNullOrEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(
                            email
                        ).matches()
                    ) {

                        (fragment.binding.emailLayout as TextInputLayout).error =
                            fragment.getString(R.string.enter_valid_, fragment.getString(R.string.email))
                        (fragment.binding.emailInput as TextInputEditText).requestFocus()
                    } else if (fragment.viewModel.address == null) {
                        (fragment.binding.emailLayout as TextInputLayout).error =
                            fragment.getString(R.string.select_address_to_continue)
                    } else {
                        var createPartnerRequest = CreatePartnerRequest()
                        createPartnerRequest.setName(AppUtils.textOf(fragment.binding.nameInput as TextInputEditText))
                        createPartnerRequest.setEmail(AppUtils.textOf(fragment.binding.emailInput as TextInputEditText))
                        // "F" is sent only when the female radio is checked, and any other state,
                        // including neither radio checked, sends "M".
                        createPartnerRequest.setGender(if ((fragment.binding.femaleRadio as RadioButton).isChecked())
                            "F"
                        else
                            "M")
                        // Each address field that is null is sent as an empty string.
                        val address = fragment.viewModel.address
                        createPartnerRequest.setAddress(address?.address ?: "")
                        createPartnerRequest.setCity(address?.city ?: "")
                        createPartnerRequest.setState(address?.state ?: "")
                        createPartnerRequest.setZip(address?.pinCode ?: "")
                        createPartnerRequest.setGeoloc(address?.geoLoc ?: "")

                        // With no context, as when the fragment is detached, no request is sent
                        // and the click ends here.
                        fragment.context?.let {
                            ProfileService.INSTANCE.updatePartnerProfile(
                                it,
                                createPartnerRequest,
                                ProfileUpdateResponseHandler(fragment)
                            )
                        }
                    }
                }
            }
        }
    }
}
