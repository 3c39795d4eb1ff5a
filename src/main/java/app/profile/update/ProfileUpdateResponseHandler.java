/*
 * Handles the server reply to a profile update. On success it copies the typed name and email and
 * the picked address fields into the view model's profile, saves it through the settings store,
 * shows a success toast and navigates up. On failure it shows the server message or a generic
 * retry text. When the first argument is non-null, nothing happens at all. Exceptions in the
 * success path are printed and swallowed, so the screen stays open with no toast.
 */
package app.profile.update;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.util.Pair;

import app.callback.ResponseCallback;

import com.google.android.material.textfield.TextInputEditText;

import in.soltazo.partnerconnect.sukisaathi.databinding.FragmentUpdateProfileBinding;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.models.AddressData;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.PartnerProfileData;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.profile_update.UpdateProfileFragment;


import androidx.navigation.fragment.NavHostFragment;

import util.SettingsStore;

public final class ProfileUpdateResponseHandler implements ResponseCallback {
    public final UpdateProfileFragment fragment;

    public ProfileUpdateResponseHandler(UpdateProfileFragment updateProfileFragment) {
        this.fragment = updateProfileFragment;
    }

    @Override // app.callback.ResponseCallback
    public final void onResponse(Pair pair, Object obj) {
        GenericResponse genericResponse = (GenericResponse) obj;
        if (pair == null) {
            UpdateProfileFragment updateProfileFragment = this.fragment;
            // Success needs a non-null response with a non-null String payload; the payload's text
            // is never read, only its presence.
            if (genericResponse == null || ((String) genericResponse.getT()) == null) {
                String message = genericResponse != null ? genericResponse.getMessage() : null;
                if (message == null) {
                    // The fallback text is read through the binding's root view, so the binding
                    // must already be set when this failure path runs.
                    message = updateProfileFragment.binding.getRoot().getContext().getString(R.string.something_went_wrong_please_try_again);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.somet\u2026t_wrong_please_try_again)");
                }
                AppUtils.showToast(message);
                return;
            }
            try {
                int i = UpdateProfileFragment.DEFAULT_FLAG;
                // With no profile in the view model, the copy and save are skipped, but the
                // success toast and navigation still run.
                PartnerProfileData partnerProfileData = updateProfileFragment.getViewModel().profile;
                if (partnerProfileData != null) {
                    FragmentUpdateProfileBinding invoiceDetailLayoutBinding = updateProfileFragment.binding;
                    // A null binding makes the Kotlin helper throw; the catch below prints it, so
                    // neither the toast nor navigation happens.
                    if (invoiceDetailLayoutBinding != null) {
                        partnerProfileData.setName(AppUtils.textOf((TextInputEditText) invoiceDetailLayoutBinding.nameInput));
                        FragmentUpdateProfileBinding invoiceDetailLayoutBinding2 = updateProfileFragment.binding;
                        if (invoiceDetailLayoutBinding2 != null) {
                            partnerProfileData.setEmail(AppUtils.textOf((TextInputEditText) invoiceDetailLayoutBinding2.emailInput));
                            AddressData addressData = updateProfileFragment.getViewModel().address;
                            // A missing address object or any missing part becomes an empty
                            // string, so none of the five address fields is set to null.
                            String str = "";
                            String address = addressData != null ? addressData.getAddress() : null;
                            if (address == null) {
                                address = str;
                            }
                            partnerProfileData.setAddress(address);
                            AddressData addressData2 = updateProfileFragment.getViewModel().address;
                            String city = addressData2 != null ? addressData2.getCity() : null;
                            if (city == null) {
                                city = str;
                            }
                            partnerProfileData.setCity(city);
                            AddressData addressData3 = updateProfileFragment.getViewModel().address;
                            String state = addressData3 != null ? addressData3.getState() : null;
                            if (state == null) {
                                state = str;
                            }
                            partnerProfileData.setState(state);
                            AddressData addressData4 = updateProfileFragment.getViewModel().address;
                            String pinCode = addressData4 != null ? addressData4.getPinCode() : null;
                            if (pinCode == null) {
                                pinCode = str;
                            }
                            partnerProfileData.setPinCode(pinCode);
                            AddressData addressData5 = updateProfileFragment.getViewModel().address;
                            String geoLoc = addressData5 != null ? addressData5.getGeoLoc() : null;
                            // str is reused as the result here because no later field needs the
                            // empty default.
                            if (geoLoc != null) {
                                str = geoLoc;
                            }
                            partnerProfileData.setGeoLoc(str);
                            MyApplication myApplication = MyApplication.instance;
                            SettingsStore settingsManager = AppHelper.getSettingsManager();
                            // Without a settings store the profile is still changed in memory,
                            // since it is the view model's own object, but is not persisted.
                            if (settingsManager != null) {
                                settingsManager.saveUserData(partnerProfileData);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                AppUtils.showToast(updateProfileFragment.getString(R.string.profile_updated_successfully));
                // navigateUp runs after the toast, so if it throws, the toast has already shown
                // and the catch only prints the error.
                NavHostFragment.findNavController(updateProfileFragment).navigateUp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
